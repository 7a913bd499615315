package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.f_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Kind 0 works against the parent's left edge, using the left margin and the child's right edge.
 * Any other kind mirrors this on the right side.
 */
public final class SideSheetDragCallback extends f_2 {
    public final int kind;
    public final SideSheetBehavior sheet;


	@Override  public int  getSheetEdge() 
    {
    switch (kind) {
        default:
            return 0;
        case 0: 
            return 1;
        }
    }
	@Override  public boolean   isExpandingOutwards(float xvel) 
    {
    switch (kind) {
        default:
            return xvel < 0;
        case 0: 
            // The fling sign flips with the side: kind 0 needs a positive velocity, the other
            // kinds a negative one.
            return xvel > 0;
        }
    }    
	@Override  public boolean   isReleasedCloseToOriginEdge(View child) 
    {
    switch (kind) {
        default:
            // The child's edge is compared with the midpoint of the expanded offset and the parent
            // width. With 400 and 1000 the midpoint is 700.
            return child.getLeft() > (getExpandedOffset() + sheet.parentWidth) / 2;
        case 0: 
            return child.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
        }
    }
    @Override  public boolean   isSwipeSignificant(float xvel, float yvel) 
    {
    switch (kind) {
        default:
            // Both sides require a mostly horizontal fling with a speed above 500.
            return Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500;
        case 0: 
            return Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500;
        }
    }
	@Override  public int  getOuterEdge(View child) 
    {
    switch (kind) {
        default:
            return child.getLeft() - sheet.innerMargin;
        case 0: 
            return child.getRight() + sheet.innerMargin;
        }
    }
    @Override  public int  getParentInnerEdge(CoordinatorLayout parent) 
    {
    switch (kind) {
        default:
            return parent.getRight();
        case 0: 
            return parent.getLeft();
        }
    }
	@Override  public int  getMaxViewDragRange() 
	{ 
    switch (kind) {
        default:
            return sheet.parentWidth; 
        case 0: 
            return sheet.innerMargin; 
        }
    }
	@Override  public int  getMinViewDragRange() 
    { 
    switch (kind) {
        default:
            return getExpandedOffset(); 
        case 0: 
            return -sheet.childWidth; 
        }
    }
	@Override  public int  getExpandedOffset() 
    { 
    switch (kind) {
        default:
            // Clamped at 0 so the offset is never negative. With parentWidth=1080, childWidth=900
            // and innerMargin=200 this gives max(0, -20) = 0.
            return Math.max(0, sheet.parentWidth - sheet.childWidth - sheet.innerMargin); 
        case 0: 
            return Math.max(0, sheet.parentInnerEdge + sheet.innerMargin); 
        }
    }
	@Override  public int  getHiddenOffset() 
    {
    switch (kind) {
        default:
            return sheet.parentWidth;
        case 0: 
            return -sheet.childWidth - sheet.innerMargin;
        }
    }
	@Override  public int  getCoplanarSiblingAdjacentMargin(ViewGroup.MarginLayoutParams params) 
    {
    switch (kind) {
        default:
            return params.rightMargin;
        case 0: 
            return params.leftMargin;
        }
    }
	@Override  public int  calculateInnerMargin(ViewGroup.MarginLayoutParams params) 
    {
    switch (kind) {
        default:
            return params.rightMargin;
        case 0: 
            return params.leftMargin;
        }
    }
	@Override  public void updateCoplanarSiblingAdjacentMargin(ViewGroup.MarginLayoutParams params, int margin) 
    {
    switch (kind) {
        default:
            params.rightMargin = margin;
            break;
        case 0: 
            params.leftMargin  = margin;
            break;
        }
    }
	@Override  public void updateCoplanarSiblingLayoutParams(ViewGroup.MarginLayoutParams params, int margin, int sheetRight) 
    {
    switch (kind) {
        default:
            // The margin is only written while margin stays at most sheet.parentWidth. Larger
            // values leave it unchanged.
            if ((margin <= this.sheet.parentWidth)) 
                params.rightMargin = this.sheet.parentWidth - margin;
            break;
        case 0: 
            if ((margin <= this.sheet.parentWidth)) 
                params.leftMargin = sheetRight;
            break;
        }
    }
	@Override  public float calculateSlideOffset(int offset) 
	{
    
    switch (kind) {
        default:
            // Fraction of the way from the parent width toward the expanded offset. With 1000, 400
            // and offset=700 this gives 0.5. If the two are equal, the float division gives NaN or
            // Infinity and does not throw.
            return ((float) sheet.parentWidth - offset) / ((float) sheet.parentWidth - getExpandedOffset());
        case 0: 
            // Fraction from the hidden offset toward the expanded offset. With -300, 0 and
            // offset=-150 this gives 0.5.
            return (offset - (float) getHiddenOffset()) / (getExpandedOffset() - (float) getHiddenOffset());
        }

	}	
	@Override  public boolean   shouldHide(View child, float velocity) 
    {
    switch (kind) {
        default:
           // The edge plus velocity times sheet.hideFriction must differ from zero by more than half a
           // pixel to return true.
           return Math.abs(child.getLeft() + velocity * sheet.hideFriction) > 0.5f;
        case 0: 
           return Math.abs(child.getRight() + velocity * sheet.hideFriction) > 0.5f;
        }
    }

	public SideSheetDragCallback(SideSheetBehavior sheet, int kind) 
    {
        super();
        this.kind  = kind;
        this.sheet = sheet;
	}
	
}
