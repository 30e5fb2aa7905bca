/*
 * Tells whether a view's resolved layout direction is right-to-left.
 */
package unnamed;

import android.view.View;

public final class ViewLayoutUtil {
    private ViewLayoutUtil() {
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
