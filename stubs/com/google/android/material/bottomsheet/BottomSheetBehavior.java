package com.google.android.material.bottomsheet;

/**
 * Stand-in (stubs/) for the Material bottom sheet behaviour, under the shrunk names that the
 * code uses: l the gesture inset bottom, u the inset bottom, v the inset top; n, o, p whether
 * the bottom, left and right padding follow the insets; r, s, t whether the left, right and top
 * margins do.
 */
public class BottomSheetBehavior {
    public int l;
    public int u;
    public int v;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean r;
    public boolean s;
    public boolean t;

    /** Recomputes the sheet's peek height from the insets in the real behaviour; there is no sheet to size here. */
    public void G() {
    }
}
