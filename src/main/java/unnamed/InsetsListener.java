package unnamed;

import android.view.View;

/** Applies window insets to a view and returns what it passes on. */
public interface InsetsListener {
    WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo insets);
}
