package unnamed;

/** One subtitle cue: its text, with styles as Android spans. */
public class Cue {
    /** Marks a span of the timeline with no cue. */
    public static final Cue EMPTY = new Cue("");

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
