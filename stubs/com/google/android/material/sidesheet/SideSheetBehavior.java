// Stand-in for the side sheet behavior, run through its edge delegate.
package com.google.android.material.sidesheet;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.SideSheetDragCallback;

public class SideSheetBehavior {
    public float k = 0.1f, slideOffset;
    public int l, m, n, o;
    public boolean hidden, dragging;
    public View sibling;
    public final SideSheetDragCallback delegate;
    int outerEdge;
    float lastX, xvel;
    long lastTime;

    public SideSheetBehavior(int gravity) {
        delegate = new SideSheetDragCallback(this, gravity == Gravity.LEFT ? 0 : 1);
    }

    public void layout(CoordinatorLayout parent, View child) {
        m = parent.getWidth();
        n = delegate.x(parent);
        l = child.getWidth();
        o = delegate.n((MarginLayoutParams) child.getLayoutParams());
        if (dragging) child.offsetLeftAndRight(outerEdge - delegate.w(child));
        else settle(child, hidden);
    }

    public boolean touch(View child, MotionEvent event) {
        float x = event.getRawX();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            xvel = (x - lastX) * 1000 / (event.getEventTime() - lastTime);
            dragging = true;
            move(child, Math.max(delegate.v(), Math.min(child.getLeft() + Math.round(x - lastX), delegate.u())));
        } else if (dragging && event.getActionMasked() != MotionEvent.ACTION_DOWN) release(child, xvel, 0);
        lastX = x;
        lastTime = event.getEventTime();
        return true;
    }

    public void release(View child, float xvel, float yvel) {
        dragging = false;
        settle(child, !delegate.I(xvel) && (delegate.L(xvel, yvel) ? delegate.e0(child, xvel) : delegate.K(child)));
    }

    void settle(View child, boolean hide) {
        hidden = hide;
        move(child, hide ? delegate.r() : delegate.q());
    }

    void move(View child, int left) {
        child.offsetLeftAndRight(left - child.getLeft());
        outerEdge = delegate.w(child);
        slideOffset = delegate.d(left);
        if (sibling == null) return;
        MarginLayoutParams params = (MarginLayoutParams) sibling.getLayoutParams();
        int margin = delegate.c(params);
        delegate.i0(params, left, child.getRight());
        if (delegate.c(params) != margin) sibling.requestLayout();
    }
}
