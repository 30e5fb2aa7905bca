package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** The Android insets behind a {@link WindowInsetsInfo}. */
public final class InsetsImpl {
    public final WindowInsets insets;

    InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    /** The insets of the given WindowInsets.Type mask. */
    public EdgeInsets getInsets(int typeMask) {
        Insets edges = insets.getInsets(typeMask);
        return new EdgeInsets(edges.left, edges.top, edges.right, edges.bottom);
    }
}
