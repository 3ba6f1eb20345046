/*
 * Checks that DoubleCheck.wrap makes a provider call its delegate once and return that same object
 * afterwards, and that wrapping an already wrapped provider returns it unchanged.
 */
package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.inject.Provider;

import org.junit.Test;

/** A scoped provider as generated component code uses it. */
public class DoubleCheckTest {

    @Test
    public void createsTheInstanceOnceAndIsNotWrappedTwice() {
        int[] calls = {0};
        Provider<Object> scoped = DoubleCheck.wrap(() -> {
            calls[0]++;
            return new Object();
        });
        Object first = scoped.get();
        assertSame(first, scoped.get());
        assertEquals(1, calls[0]);
        assertSame(scoped, DoubleCheck.wrap(scoped));
    }
}
