/*
 * Checks that ConditionalTarget keeps an item only when canAccept passes it. A String item returns
 * true and becomes target; an Integer item returns false and leaves target as it was.
 */
package ui.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import g0.a_2;

import org.junit.Test;

public class ConditionalTargetTest {

    private static final class WordTarget extends ConditionalTarget<String, a_2<String>> {
        @Override
        public boolean canAccept(a_2<?> item) {
            return item.getData() instanceof String;
        }
    }

    @Test
    public void keepsOnlyAcceptedItems() {
        WordTarget target = new WordTarget();
        a_2<String> word = new a_2<>("apple");
        assertTrue(target.acceptItem(word));
        assertFalse(target.acceptItem(new a_2<>(7)));
        assertSame(word, target.target);
    }
}
