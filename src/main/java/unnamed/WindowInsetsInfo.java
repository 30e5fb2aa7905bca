package unnamed;

import android.view.WindowInsets;

/** Wraps Android's WindowInsets; {@code impl.insets} gives them back. */
public final class WindowInsetsInfo {
    public final InsetsImpl impl;

    public WindowInsetsInfo(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    /** The system window insets. */
    public int left() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int top() {
        return impl.insets.getSystemWindowInsetTop();
    }

    public int right() {
        return impl.insets.getSystemWindowInsetRight();
    }

    public int bottom() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    /** The same insets with the given system window insets. */
    public WindowInsetsInfo inset(int left, int top, int right, int bottom) {
        return new WindowInsetsInfo(impl.insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
