/*
 * extractThrowable returns the very instance the lambda supplies.
 */
package app.util2;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ThrowableUtilTest {

    @Test
    public void extractsTheHeldThrowable() {
        IllegalStateException failure = new IllegalStateException("failed");
        assertSame(failure, ThrowableUtil.extractThrowable(() -> failure));
    }
}
