package unnamed;

/** A view's padding as it was first set, by start, end and bottom. */
public class RelativePadding {
    public final int start;
    public final int end;
    public final int bottom;

    public RelativePadding(int start, int end, int bottom) {
        this.start = start;
        this.end = end;
        this.bottom = bottom;
    }
}
