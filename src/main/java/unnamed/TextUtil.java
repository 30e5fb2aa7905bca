/*
 * Lowercases text under Locale.US, so the device locale never changes the result.
 */
package unnamed;

import java.util.Locale;

public final class TextUtil {
    private TextUtil() {
    }

    public static String toLowerInvariant(String text) {
        return text.toLowerCase(Locale.US);
    }
}
