package unnamed;

import android.view.View;

public final class InsetsDispatcher {
    private InsetsDispatcher() {
    }

    /** Runs the view's own onApplyWindowInsets. */
    public static WindowInsetsInfo applyToView(View view, WindowInsetsInfo insets) {
        return new WindowInsetsInfo(view.onApplyWindowInsets(insets.impl.insets));
    }

    /** Dispatches the insets to a child, its listener and its own children. */
    public static WindowInsetsInfo dispatchToChild(View child, WindowInsetsInfo insets) {
        return new WindowInsetsInfo(child.dispatchApplyWindowInsets(insets.impl.insets));
    }
}
