// Stand-in for the side sheet behavior, run through its edge delegate.
package com.google.android.material.sidesheet;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.SideSheetDragCallback;

/**
 * This stub is not a CoordinatorLayout.Behavior and uses no ViewDragHelper. The dialog's own touch
 * and layout listeners drive it, whereas material's SideSheetBehavior is attached through the
 * child's layout params and reads the sheet's edge from its layout gravity.
 */
public class SideSheetBehavior {
    public float hideFriction = 0.1f, slideOffset;
    public int childWidth, parentWidth, parentInnerEdge, innerMargin;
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
        parentWidth = parent.getWidth();
        parentInnerEdge = delegate.getParentInnerEdge(parent);
        childWidth = child.getWidth();
        innerMargin = delegate.calculateInnerMargin((MarginLayoutParams) child.getLayoutParams());
        if (dragging) child.offsetLeftAndRight(outerEdge - delegate.getOuterEdge(child));
        else settle(child, hidden);
    }

    public boolean touch(View child, MotionEvent event) {
        float x = event.getRawX();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            xvel = (x - lastX) * 1000 / (event.getEventTime() - lastTime);
            dragging = true;
            move(child, Math.max(delegate.getMinViewDragRange(), Math.min(child.getLeft() + Math.round(x - lastX), delegate.getMaxViewDragRange())));
        } else if (dragging && event.getActionMasked() != MotionEvent.ACTION_DOWN) release(child, xvel, 0);
        lastX = x;
        lastTime = event.getEventTime();
        return true;
    }

    public void release(View child, float xvel, float yvel) {
        dragging = false;
        settle(child, !delegate.isExpandingOutwards(xvel) && (delegate.isSwipeSignificant(xvel, yvel) ? delegate.shouldHide(child, xvel) : delegate.isReleasedCloseToOriginEdge(child)));
    }

    void settle(View child, boolean hide) {
        hidden = hide;
        move(child, hide ? delegate.getHiddenOffset() : delegate.getExpandedOffset());
    }

    void move(View child, int left) {
        child.offsetLeftAndRight(left - child.getLeft());
        outerEdge = delegate.getOuterEdge(child);
        slideOffset = delegate.calculateSlideOffset(left);
        if (sibling == null) return;
        MarginLayoutParams params = (MarginLayoutParams) sibling.getLayoutParams();
        int margin = delegate.getCoplanarSiblingAdjacentMargin(params);
        delegate.updateCoplanarSiblingLayoutParams(params, left, child.getRight());
        if (delegate.getCoplanarSiblingAdjacentMargin(params) != margin) sibling.requestLayout();
    }
}
