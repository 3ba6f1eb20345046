/*
 * Wraps a Provider so that the first value its delegate produces is cached and returned on every
 * later get. wrap avoids stacking wrappers. get does a lock-free volatile read, then re-checks
 * under the monitor before calling the delegate. checkRecursiveResult rejects the case where the
 * delegate's own get re-entered this wrapper and stored a different value first.
 */
package di;

import javax.inject.Provider;

/**
 * Provider that caches the value of its delegate, using the double-check idiom.
 */
public final class DoubleCheck implements Provider {
  /**
   * Sentinel that no other object equals, so a null result can be cached and an identity check can
   * still detect the unset state.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider delegate;
  /**
   * Written only inside the lock. It is volatile so that a thread on the lock-free fast path in
   * get sees the fully published value.
   */
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(Provider<Object> delegate) {
      this.delegate = delegate;
  }

  /**
     * Returns a {@link Provider} that caches the value from the given delegate provider.
     */
  public static Provider wrap(Provider provider) {
    Preconditions.checkNotNull(provider);
    // Wrapping a DoubleCheck again would only add a second lock and cache layer, so it is returned
    // unchanged.
    if(provider instanceof DoubleCheck) {
        return provider;
    }
    return new DoubleCheck(provider);
  }

  /**
   * Verify that the given old and new values match.
   *
   * @throws IllegalStateException if the old and new values do not match.
   */
  public static Object checkRecursiveResult(Object oldValue, Object newValue) {

    // Passes when nothing was stored yet, when the stored value is a DelegateFactory, or when the
    // recursive call stored this same object. For example, stored A and new A returns A, while
    // stored A and new B throws.
    if (oldValue != UNINITIALIZED && !(oldValue instanceof DelegateFactory)
        && oldValue != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + oldValue
              + " & "
              + newValue
              + ". This is likely due to a "
              + "circular dependency.");
    }
    return newValue;
  }

  @Override
  public Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock because another thread may have filled the cache between the
        // first read and taking the monitor.
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // Passes instance, not result, because delegate.get may have recursed into this get on
          // the same thread and already stored a value.
          instance = checkRecursiveResult(instance, result);

          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          delegate = null;
        }
      }
    }
    return result;
  }
}
