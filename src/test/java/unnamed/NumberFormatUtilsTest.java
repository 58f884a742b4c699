/*
 * Plain JUnit tests without the Robolectric runner, calling the static formatters directly with
 * inputs chosen at rounding edges.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * The number formats of the statistics rows: US symbols whatever the locale, zero as "0"; the
 * timeline's minutes into a game.
 */
public class NumberFormatUtilsTest {

    @Test
    public void oneDecimalUsesPointAndShowsZeroBare() {
        Locale before = Locale.getDefault();
        // The German locale uses a comma as decimal separator, so "3.5" proves the format ignores
        // the default; finally restores it for later tests in the same JVM.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("3.5", NumberFormatUtils.formatOneDecimal(3.46));
            // Only an exact zero is bare: 0.04 still rounds to "0.0".
            assertEquals("0", NumberFormatUtils.formatOneDecimal(0.0f));
            assertEquals("0.0", NumberFormatUtils.formatOneDecimal(0.04));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void integerRoundsHalfUp() {
        // Half-even rounding would give "2" for 2.5; "3" shows half-up.
        assertEquals("3", NumberFormatUtils.formatInteger(2.5));
        assertEquals("2", NumberFormatUtils.formatInteger(2.49));
    }

    @Test
    public void aTimelineEventAfterTheHourKeepsAllItsMinutes() {
        // 62 min 5 s is 3,725,000 ms; the minutes are not folded into an hour field.
        assertEquals("62:05", TimeFormatUtil.formatDuration((62 * 60 + 5) * 1000L));
    }
}
