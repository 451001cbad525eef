/*
 * Checks CardExpiry.isValid on a two-digit year, month and day. 29 February is accepted only in a
 * year divisible by 4, and months keep their real lengths. A zero year, month or day, or month 13,
 * is refused.
 */
package com.sylatix.bytes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardExpiryTest {

    @Test
    public void acceptsARealCalendarDate() {
        assertTrue(new CardExpiry(24, 2, 29).isValid());
        assertTrue(new CardExpiry(47, 12, 31).isValid());
    }

    @Test
    public void rejectsDatesThatDoNotExist() {
        // 23 is not divisible by 4, unlike 24 above, so 29 February is refused here.
        assertFalse(new CardExpiry(23, 2, 29).isValid());
        // April has 30 days, so day 31 is refused.
        assertFalse(new CardExpiry(25, 4, 31).isValid());
        assertFalse(new CardExpiry(25, 4, 0).isValid());
        assertFalse(new CardExpiry(25, 0, 10).isValid());
        assertFalse(new CardExpiry(25, 13, 10).isValid());
        assertFalse(new CardExpiry(0, 6, 10).isValid());
    }
}
