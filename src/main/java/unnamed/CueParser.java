/*
 * Turns one WebVTT cue into a CueInfo. parseCue reads the text lines and the timing, and parseText
 * walks the markup, keeping open tags on a stack and turning each into spans when it closes. The
 * STYLE rules are applied through selects and applyStyle, to each element as it closes and then to
 * the whole cue.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads a WebVTT cue: its timing, its text and markup, and the STYLE rules that select it. */
public final class CueParser {
    /** A timing line: the start, "-->", the end, then optional settings. */
    public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
    /**
     * Hours are optional and of any length; minutes and seconds take two digits and milliseconds
     * three, as in 01:02.500.
     */
    private static final Pattern TIMESTAMP_PATTERN = Pattern.compile("(?:(\\d+):)?(\\d{2}):(\\d{2})\\.(\\d{3})");
    /**
     * Parallel to ENTITY_CHARACTERS: the entity at index n decodes to the character at n, so &lt;
     * becomes <.
     */
    private static final List<String> ENTITIES = Arrays.asList("amp", "lt", "gt", "nbsp");
    private static final String ENTITY_CHARACTERS = "&<>\u00A0";

    private CueParser() {
    }

    /**
     * Reads the cue's text lines up to the next empty line and returns the cue, or null when a
     * timestamp of the timing line is malformed.
     */
    public static CueInfo parseCue(String id, Matcher timing, ByteReader reader, List<CssStyle> styles) {
        StringBuilder markup = new StringBuilder();
        String line;
        // Reading stops at an empty line or at the end of data, where readLine returns null. The
        // text is read before the timing is checked, so the reader also moves past a cue that is
        // dropped.
        while (!TextUtils.isEmpty(line = reader.readLine(TextCharsets.DEFAULT))) {
            markup.append(markup.length() > 0 ? "\n" : "").append(line);
        }
        long startTimeUs = parseTimeUs(timing.group(1));
        long endTimeUs = parseTimeUs(timing.group(2));
        if (startTimeUs < 0 || endTimeUs < 0) {
            LogUtil.warn("WebvttCueParser", "Skipping cue with bad timing: " + timing.group());
            return null;
        }
        return new CueInfo(new Cue(parseText(id, markup.toString(), styles)), startTimeUs, endTimeUs);
    }

    /** mm:ss.ttt or hh:mm:ss.ttt in microseconds; -1 when malformed. */
    private static long parseTimeUs(String timestamp) {
        Matcher matcher = TIMESTAMP_PATTERN.matcher(timestamp);
        if (!matcher.matches()) {
            return -1;
        }
        long hours = matcher.group(1) == null ? 0 : Long.parseLong(matcher.group(1));
        // For 01:02:03.456, 1*3600 + 2*60 + 3 = 3723 s, then (3723*1000 + 456)*1000 = 3723456000
        // us.
        long seconds = hours * 3600 + Long.parseLong(matcher.group(2)) * 60 + Long.parseLong(matcher.group(3));
        return (seconds * 1000 + Long.parseLong(matcher.group(4))) * 1000;
    }

    private static SpannableStringBuilder parseText(String id, String markup, List<CssStyle> styles) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Open elements, innermost on top; each one records where its text starts in the output.
        ArrayDeque<Element> open = new ArrayDeque<>();
        int i = 0;
        while (i < markup.length()) {
            char c = markup.charAt(i);
            // end is the '>' that closes a tag or the ';' that closes an entity. With neither, or
            // for any other character, the character is copied as text, so a lone < or an unknown
            // &x; stays literal.
            int end = c == '<' ? markup.indexOf('>', i) : c == '&' ? markup.indexOf(';', i) : -1;
            int entity = c == '&' && end != -1 ? ENTITIES.indexOf(markup.substring(i + 1, end)) : -1;
            if (c == '<' && end != -1) {
                String tag = markup.substring(i + 1, end);
                if (tag.startsWith("/")) {
                    String name = tag.substring(1).trim();
                    boolean isOpen = false;
                    // A closing tag with no open element of that name is dropped; otherwise, for
                    // <b><i>x</b>, i and then b are popped, each covering x.
                    for (Element element : open) {
                        isOpen |= element.name.equals(name);
                    }
                    // Closes the innermost element of that name and those opened inside it.
                    while (isOpen) {
                        Element element = open.pop();
                        applyElement(text, element, id, styles);
                        isOpen = !element.name.equals(name);
                    }
                } else if (!tag.isEmpty() && !Character.isDigit(tag.charAt(0))) {
                    // Timestamp tags such as <00:01.000> are left out.
                    open.push(new Element(tag, text.length()));
                }
                i = end + 1;
            } else if (entity != -1) {
                text.append(ENTITY_CHARACTERS.charAt(entity));
                i = end + 1;
            } else {
                text.append(c);
                i++;
            }
        }
        // Tags left open at the end are closed innermost first, over all text from their start.
        while (!open.isEmpty()) {
            applyElement(text, open.pop(), id, styles);
        }
        // Rules with no tag, class or voice then style the whole cue, after every element span.
        for (CssStyle style : styles) {
            if (selects(style, id, null)) {
                applyStyle(text, style, 0, text.length());
            }
        }
        return text;
    }

    private static void applyElement(SpannableStringBuilder text, Element element, String id, List<CssStyle> styles) {
        // The element covers the text appended since it opened; with nothing in between, its spans
        // are empty.
        int end = text.length();
        if (element.name.equals("b")) {
            setSpan(text, new StyleSpan(Typeface.BOLD), element.start, end);
        } else if (element.name.equals("i")) {
            setSpan(text, new StyleSpan(Typeface.ITALIC), element.start, end);
        } else if (element.name.equals("u")) {
            setSpan(text, new UnderlineSpan(), element.start, end);
        }
        for (CssStyle style : styles) {
            if (selects(style, id, element)) {
                applyStyle(text, style, element.start, end);
            }
        }
    }

    /**
     * A rule with no tag, class or voice selects the whole cue (element null); one with any of
     * them selects the elements that match. An id must be the cue's id.
     */
    private static boolean selects(CssStyle style, String id, Element element) {
        boolean targetsElement = !style.targetTag.isEmpty() || !style.targetClasses.isEmpty() || !style.targetVoice.isEmpty();
        // The target fields must not be null; unset ones are empty. The rule fails if it sets an
        // id that differs from the cue's, or if its kind does not fit whether an element is given.
        if ((!style.targetId.isEmpty() && !style.targetId.equals(id)) || targetsElement != (element != null)) {
            return false;
        }
        // An element may carry more classes than the rule names, but it must carry each of them.
        return element == null
                || ((style.targetTag.isEmpty() || style.targetTag.equals(element.name))
                && element.classes.containsAll(style.targetClasses)
                && (style.targetVoice.isEmpty() || style.targetVoice.equals(element.voice)));
    }

    private static void applyStyle(SpannableStringBuilder text, CssStyle style, int start, int end) {
        if (style.hasFontColor) {
            setSpan(text, new ForegroundColorSpan(style.fontColor), start, end);
        }
        if (style.hasBackgroundColor) {
            setSpan(text, new BackgroundColorSpan(style.backgroundColor), start, end);
        }
        if (style.bold == 1) {
            setSpan(text, new StyleSpan(Typeface.BOLD), start, end);
        }
        if (style.italic == 1) {
            setSpan(text, new StyleSpan(Typeface.ITALIC), start, end);
        }
        if (style.underline == 1) {
            setSpan(text, new UnderlineSpan(), start, end);
        }
        if (style.fontFamily != null) {
            setSpan(text, new TypefaceSpan(style.fontFamily), start, end);
        }
        if (style.fontSizeUnit == 1) {
            // A px size is cast to int, so 12.7 becomes 12, and is taken as device-independent
            // pixels; em is a multiplier, and % is divided by 100, so 150% scales by 1.5.
            setSpan(text, new AbsoluteSizeSpan((int) style.fontSize, true), start, end);
        } else if (style.fontSizeUnit == 2) {
            setSpan(text, new RelativeSizeSpan(style.fontSize), start, end);
        } else if (style.fontSizeUnit == 3) {
            setSpan(text, new RelativeSizeSpan(style.fontSize / 100), start, end);
        }
    }

    private static void setSpan(SpannableStringBuilder text, Object span, int start, int end) {
        // Exclusive at both ends, so text appended after the span is set does not widen it.
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** An open markup tag: its name, classes and voice, and where its text starts. */
    private static final class Element {
        final String name;
        final Set<String> classes;
        final String voice;
        final int start;

        Element(String tag, int start) {
            // For the tag c.loud Bob, the name is c, the classes are {loud} and the voice is Bob;
            // a tag with no space has an empty voice.
            int space = tag.indexOf(' ');
            String[] nameAndClasses = (space == -1 ? tag : tag.substring(0, space)).split("\\.");
            this.name = nameAndClasses[0];
            this.classes = new HashSet<>(Arrays.asList(nameAndClasses).subList(1, nameAndClasses.length));
            this.voice = space == -1 ? "" : tag.substring(space + 1).trim();
            this.start = start;
        }
    }
}
