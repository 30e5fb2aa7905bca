package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A FrameLayout that passes on the per-edge minimum of the insets its children leave. */
public class InsetsFrameLayout extends FrameLayout {
    public InsetsFrameLayout(Context context) {
        super(context);
        InsetsListener listener = new TaggedHolder(this);
        setOnApplyWindowInsetsListener((view, insets) -> listener.onApplyWindowInsets(view, new WindowInsetsInfo(insets)).impl.insets);
    }
}
