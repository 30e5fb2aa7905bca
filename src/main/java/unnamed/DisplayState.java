package unnamed;

/** The state in which an ad is displayed, compared by its mode. */
public final class DisplayState {
    public final int mode;

    public DisplayState(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DisplayState && ((DisplayState) other).mode == mode;
    }

    @Override
    public int hashCode() {
        return mode;
    }
}
