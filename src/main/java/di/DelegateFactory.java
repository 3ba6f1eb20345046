/*
 * Breaks a provider cycle: one side receives this factory first, and setDelegatedProvider later
 * points it at the real provider, to which every get is passed on. Calling get before the provider
 * is set, or setting it twice, throws IllegalStateException.
 */
package di;

import javax.inject.Provider;

/**
 * A factory whose provider is set after it is created, for cycles in the graph.
 */
public final class DelegateFactory implements Factory {
  private Provider delegate;

  @Override
  public Object get() {
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }

  public void setDelegatedProvider(Provider delegate) {
    if (this.delegate != null) {
      throw new IllegalStateException();
    }
    Preconditions.checkNotNull(delegate);
    this.delegate = delegate;
  }
}
