package unnamed;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/** Controls one view of an ad: its display state and the components that follow it. */
public class ViewController {
    public DisplayState state;
    public final View view;
    public final Map components = new LinkedHashMap();

    public ViewController(View view) {
        this.view = view;
    }

    /** Lays the view out again at the given size. */
    public void layout(int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }
}
