/*
 * Replacement for the maker's in-house helper (not served): number formatting for the measure screen.
 */
package lib.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class KeyboardUtils {

    /** value rounded half-up to the given number of decimals, trailing digits kept. */
    public static String formatDecimal(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
