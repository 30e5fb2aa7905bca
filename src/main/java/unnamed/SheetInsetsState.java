package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A bottom sheet's behaviour and whether it follows the gesture insets. */
public class SheetInsetsState {
    public final BottomSheetBehavior behavior;
    public final boolean gestureInsetsEnabled;

    public SheetInsetsState(BottomSheetBehavior behavior, boolean gestureInsetsEnabled) {
        this.behavior = behavior;
        this.gestureInsetsEnabled = gestureInsetsEnabled;
    }
}
