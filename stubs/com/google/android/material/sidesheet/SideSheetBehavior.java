// Stand-in for the side sheet behavior, run through its edge delegate.
package com.google.android.material.sidesheet;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.SideSheetDragCallback;

public class SideSheetBehavior {
    public float k = 0.1f, slideOffset;
    public int l, m, n, o;
    public boolean hidden;
    public View sibling;
    public final SideSheetDragCallback delegate;

    public SideSheetBehavior(int gravity) {
        delegate = new SideSheetDragCallback(this, gravity == Gravity.LEFT ? 0 : 1);
    }

    public void layout(CoordinatorLayout parent, View child) {
        m = parent.getWidth();
        n = delegate.x(parent);
        l = child.getWidth();
        o = delegate.n((MarginLayoutParams) child.getLayoutParams());
        settle(child, hidden);
    }

    public void drag(View child, int left) {
        move(child, Math.max(delegate.v(), Math.min(left, delegate.u())));
    }

    public void release(View child, float xvel, float yvel) {
        settle(child, !delegate.I(xvel) && (delegate.L(xvel, yvel) ? delegate.e0(child, xvel) : delegate.K(child)));
    }

    void settle(View child, boolean hide) {
        hidden = hide;
        move(child, hide ? delegate.r() : delegate.q());
    }

    void move(View child, int left) {
        child.offsetLeftAndRight(left - child.getLeft());
        slideOffset = delegate.d(left);
        if (sibling == null) return;
        delegate.i0((MarginLayoutParams) sibling.getLayoutParams(), left, child.getRight());
        sibling.requestLayout();
    }
}
