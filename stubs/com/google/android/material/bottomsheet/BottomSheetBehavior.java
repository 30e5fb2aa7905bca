package com.google.android.material.bottomsheet;

/**
 * Stand-in (stubs/) for the Material bottom sheet behaviour: the insets it was last given, and
 * whether the sheet's padding and margins follow the system window insets.
 */
public class BottomSheetBehavior {
    public int gestureInsetBottom;
    public int insetBottom;
    public int insetTop;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;

    /** Recomputes the sheet's peek height from the insets in the real behaviour; there is no sheet to size here. */
    public void updatePeekHeight() {
    }
}
