package unnamed;

import android.graphics.Color;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ColorParser {
    private static final Pattern RGB_PATTERN = Pattern.compile("rgba?\\((\\d+),(\\d+),(\\d+)(?:,([\\d.]+))?\\)");

    private ColorParser() {
    }

    /**
     * Parses #rgb, #rrggbb, #rrggbbaa, rgb(), rgba() or a colour name to an Android colour; with
     * alphaIsFraction, the alpha of rgba() is a fraction from 0 to 1, else from 0 to 255.
     * Throws IllegalArgumentException for anything else.
     */
    public static int parseCssColor(String value, boolean alphaIsFraction) {
        String color = TextUtil.toLowerInvariant(value);
        if (color.length() == 4 && color.charAt(0) == '#') {
            color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3);
        } else if (color.length() == 9 && color.charAt(0) == '#') {
            color = "#" + color.substring(7) + color.substring(1, 7);
        }
        Matcher matcher = RGB_PATTERN.matcher(color);
        if (!matcher.matches()) {
            return Color.parseColor(color);
        }
        String alpha = matcher.group(4);
        int alphaValue = alpha == null ? 255 : alphaIsFraction ? (int) (255 * Float.parseFloat(alpha)) : Integer.parseInt(alpha);
        return Color.argb(alphaValue, Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)));
    }
}
