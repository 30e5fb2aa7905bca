/*
 * Robolectric tests of TaggedHolder(9).decodeWebVtt, which decodes a slice of bytes as WebVTT and
 * calls back once per time span with the cues active in it. The tests cover slice bounds, header
 * and NOTE or STYLE block rules, CSS selectors and properties from STYLE blocks, cue timing,
 * markup tags and character entities. The helpers at the end gather the spans and check that
 * exactly one text span of a type covers a given range.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebVttDecodeTest {
    /**
     * Two overlapping cues, 1 to 4 s and 2.5 to 5 s, with the first cue having the id "intro".
     */
    private static final String SAMPLE = "WEBVTT - sample\n\nNOTE two lines\nof comment\n\nSTYLE\n"
            + "::cue { color: yellow; background-color: rgba(0,0,0,0.5) }\n"
            + "::cue(#intro) { font-weight: bold; font-size: 120% }\n"
            + "::cue(.loud) { text-decoration: underline }\n"
            + "::cue(v[voice=\"Ann\"]) { font-style: italic }\n\n"
            + "intro\n00:00:01.000 --> 00:00:04.000 line:90%\nHello <c.loud>world</c> &amp; all\n\n"
            + "00:00:02.500 --> 00:00:05.000\n<v Ann>Second</v> cue\n";

    /**
     * One callback call: its start, its duration and the cues it holds.
     */
    record Span(long startUs, long durationUs, List<Cue> cues) {
        Spanned text(int cue) {
            return (Spanned) cues.get(cue).text;
        }
    }

    @Test
    public void decodesTheSampleFromItsSlice() {
        // All characters are ASCII, so offset 2 and SAMPLE.length() bytes cover exactly the
        // sample, and the extra cue at 9 s is never reported.
        byte[] bytes = ("xx" + SAMPLE + "\n00:00:09.000 --> 00:00:10.000\nbeyond the slice\n").getBytes(UTF_8);
        List<Span> spans = new ArrayList<>();
        new TaggedHolder(9).decodeWebVtt(bytes, 2, SAMPLE.length(), new OutputOptions(),
                (cues, startUs, durationUs) -> spans.add(new Span(startUs, durationUs, cues)));

        // The overlap splits the timeline at every cue edge: 1.0 to 2.5, 2.5 to 4.0 and 4.0 to 5.0
        // s.
        assertEquals(List.of(1_000_000L, 2_500_000L, 4_000_000L), spans.stream().map(Span::startUs).toList());
        assertEquals(List.of(1_500_000L, 1_500_000L, 1_000_000L), spans.stream().map(Span::durationUs).toList());
        // Tags are stripped and &amp; becomes &.
        assertEquals(List.of("Hello world & all"), texts(spans.get(0)));
        assertEquals(List.of("Hello world & all", "Second cue"), texts(spans.get(1)));
        assertEquals(List.of("Second cue"), texts(spans.get(2)));
        Spanned first = spans.get(0).text(0);
        // The plain ::cue rule covers the whole 17-character text, and the alpha of 0.5 becomes
        // 127.
        assertEquals(Color.YELLOW, only(first, ForegroundColorSpan.class, 0, 17).getForegroundColor());
        assertEquals(Color.argb(127, 0, 0, 0), only(first, BackgroundColorSpan.class, 0, 17).getBackgroundColor());
        // #intro matches the cue id, giving bold and 120%, which is a relative size of 1.2.
        assertEquals(Typeface.BOLD, only(first, StyleSpan.class, 0, 17).getStyle());
        assertEquals(1.2f, only(first, RelativeSizeSpan.class, 0, 17).getSizeChange(), 1e-6);
        // The .loud class on the c tag underlines only "world", which spans 6 to 11.
        only(first, UnderlineSpan.class, 6, 11);
        Spanned second = spans.get(2).text(0);
        only(second, ForegroundColorSpan.class, 0, 10);
        // The Ann voice rule italicizes only "Second", which spans 0 to 6.
        assertEquals(Typeface.ITALIC, only(second, StyleSpan.class, 0, 6).getStyle());
    }

    @Test
    public void headerAndBlockRules() {
        // A header word followed by a character other than a space or tab fails, and the
        // ParsingException arrives wrapped in IllegalArgumentException.
        IllegalArgumentException badHeader = assertThrows(IllegalArgumentException.class,
                () -> decode("WEBVTTX\n\n00:00.000 --> 00:01.000\na\n"));
        assertTrue(badHeader.getCause() instanceof ParsingException);
        // A BOM, a tab before the title, CRLF line ends and a header line are all accepted, and a
        // NOTE block is skipped whole even when it holds a timing line.
        List<Span> spans = decode("\uFEFFWEBVTT\tTitle\r\nKind: captions\r\n\r\nNOTE\r\n00:00.000 --> 00:01.000\r\nnot a cue\r\n\r\n"
                + "00:02.000 --> 00:03.000\r\nb\r\n");
        assertEquals(1, spans.size());
        assertEquals(2_000_000L, spans.get(0).startUs());
        assertEquals(List.of("b"), texts(spans.get(0)));
        // A STYLE block after a cue is rejected.
        assertThrows(IllegalArgumentException.class,
                () -> decode("WEBVTT\n\n00:00.000 --> 00:01.000\na\n\nSTYLE\n::cue { color: red }\n"));
    }

    @Test
    public void styleSelectorsAndProperties() {
        // Cue one's text is B, AB, A, V, W, I, U, C, one character each except AB, so its
        // positions run from 0 to 9.
        List<Span> spans = decode("WEBVTT\n\nSTYLE\n"
                + "::cue(#one) { color: #0f0 }\n"
                + "::cue(b) { background-color: #11223344 }\n"
                + "::cue(c.a.b) { font-size: 2px }\n"
                + "::cue(v[voice=\"Bo\"]) { font-size: 1.5em }\n"
                + "::cue(i) { color: rgb(1, 2, 3); font-size: 12pt }\n"
                + "/* comment */ ::cue(u) { font-family: Serif; color: red }\n"
                + "::cue(.cut) { color: blue\n\n"
                + "one\n00:00.000 --> 00:01.000\n<b>B</b><c.a.b>AB</c><c.a>A</c><v Bo>V</v><v Al>W</v><i>I</i><u>U</u><c.cut>C</c>\n\n"
                + "two\n00:01.000 --> 00:02.000\nx\n");
        Spanned one = spans.get(0).text(0);
        // #0f0 expands to opaque green across cue one, and cue two gets no color because the rule
        // names id one.
        assertEquals(0xFF00FF00, only(one, ForegroundColorSpan.class, 0, 9).getForegroundColor());
        assertEquals(0, spans.get(1).text(0).getSpans(0, 1, ForegroundColorSpan.class).length);
        // The eight-digit hex color is read as RRGGBBAA, so #11223344 becomes ARGB 0x44112233.
        assertEquals(0x44112233, only(one, BackgroundColorSpan.class, 0, 1).getBackgroundColor());
        // c.a.b needs both classes, so only "AB" (1 to 3) gets 2px, and "A" with one class gets no
        // size.
        assertEquals(2, only(one, AbsoluteSizeSpan.class, 1, 3).getSize());
        assertEquals(1, one.getSpans(0, 9, AbsoluteSizeSpan.class).length);
        // Only voice Bo's "V" (4 to 5) gets 1.5em; voice Al gets nothing.
        assertEquals(1.5f, only(one, RelativeSizeSpan.class, 4, 5).getSizeChange(), 1e-6);
        assertEquals(1, one.getSpans(0, 9, RelativeSizeSpan.class).length);
        // rgb(1, 2, 3) is opaque, while 12pt adds no size span and is logged under
        // WebvttCssParser.
        assertEquals(0xFF010203, only(one, ForegroundColorSpan.class, 6, 7).getForegroundColor());
        assertTrue(ShadowLog.getLogsForTag("WebvttCssParser").get(0).msg.contains("12pt"));
        // The comment before the rule is skipped, and the font family comes out lowercased.
        assertEquals("serif", only(one, TypefaceSpan.class, 7, 8).getFamily());
        assertEquals(Color.RED, only(one, ForegroundColorSpan.class, 7, 8).getForegroundColor());
        // The three colors come from #one, i and u, so the unclosed .cut rule sets none.
        assertEquals(3, one.getSpans(0, 9, ForegroundColorSpan.class).length);
    }

    @Test
    public void cueRules() {
        // The first cue has a malformed timestamp and is dropped; hour fields count, so
        // 01:00:00.000 is 3,600,000,000 us.
        List<Span> spans = decode("WEBVTT\n\n00:0x.000 --> 00:01.000\ndropped\n\n"
                + "01:00:00.000 --> 01:00:01.500\n<b>bold</b> <i>it</i> <u>un</u> &lt;&gt;&nbsp;&foo;\nsecond line\n\n"
                + "01:00:03.000 --> 01:00:04.000 align:start\n<b>open\n");
        // The gap from 1.5 to 3.0 s between the two cues becomes its own span.
        assertEquals(List.of(3_600_000_000L, 3_601_500_000L, 3_603_000_000L), spans.stream().map(Span::startUs).toList());
        // &lt;, &gt; and &nbsp; decode to <, > and U+00A0, the unknown &foo; stays literal, and
        // the second text line follows a newline.
        assertEquals(List.of("bold it un <>\u00A0&foo;\nsecond line"), texts(spans.get(0)));
        // The gap span carries no cues.
        assertEquals(List.of(), texts(spans.get(1)));
        Spanned text = spans.get(0).text(0);
        assertEquals(Typeface.BOLD, only(text, StyleSpan.class, 0, 4).getStyle());
        assertEquals(Typeface.ITALIC, only(text, StyleSpan.class, 5, 7).getStyle());
        only(text, UnderlineSpan.class, 8, 10);
        // An unclosed <b> runs to the end of the text, which is "open", 0 to 4.
        assertEquals(Typeface.BOLD, only(spans.get(2).text(0), StyleSpan.class, 0, 4).getStyle());
    }

    private static List<Span> decode(String vtt) {
        byte[] bytes = vtt.getBytes(UTF_8);
        List<Span> spans = new ArrayList<>();
        // The whole array is decoded, and every callback becomes one Span in order.
        new TaggedHolder(9).decodeWebVtt(bytes, 0, bytes.length, new OutputOptions(),
                (cues, startUs, durationUs) -> spans.add(new Span(startUs, durationUs, cues)));
        return spans;
    }

    private static List<String> texts(Span span) {
        // toString drops the styling, leaving plain text to compare.
        return span.cues().stream().map(cue -> cue.text.toString()).toList();
    }

    /** The one span of that type over exactly start to end. */
    private static <T> T only(Spanned text, Class<T> type, int start, int end) {
        // Only spans that start and end exactly at the given positions count, and the message
        // names the type and range when the count isn't 1.
        List<T> found = new ArrayList<>();
        for (T span : text.getSpans(0, text.length(), type)) {
            if (text.getSpanStart(span) == start && text.getSpanEnd(span) == end) {
                found.add(span);
            }
        }
        assertEquals(type.getSimpleName() + " over " + start + ".." + end, 1, found.size());
        return found.get(0);
    }
}
