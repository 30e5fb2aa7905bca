package unnamed;

/** A view controller component that follows the display state. */
public interface StateAware {
    void applyState(DisplayState state);
}
