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


	@Override  public int  C() 
    {
    switch (kind) {
        default:
            return 0;
        case 0: 
            return 1;
        }
    }
	@Override  public boolean   I(float xvel) 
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
	@Override  public boolean   K(View child) 
    {
    switch (kind) {
        default:
            // The child's edge is compared with the midpoint of q() and sheet.m. With q()=400 and
            // m=1000 the midpoint is 700.
            return child.getLeft() > (q() + sheet.m) / 2;
        case 0: 
            return child.getRight() < (q() - r()) / 2;
        }
    }
    @Override  public boolean   L(float xvel, float yvel) 
    {
    switch (kind) {
        default:
            // Both sides require a mostly horizontal fling with a speed above 500.
            return Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500;
        case 0: 
            return Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500;
        }
    }
	@Override  public int  w(View child) 
    {
    switch (kind) {
        default:
            return child.getLeft() - sheet.o;
        case 0: 
            return child.getRight() + sheet.o;
        }
    }
    @Override  public int  x(CoordinatorLayout parent) 
    {
    switch (kind) {
        default:
            return parent.getRight();
        case 0: 
            return parent.getLeft();
        }
    }
	@Override  public int  u() 
	{ 
    switch (kind) {
        default:
            return sheet.m; 
        case 0: 
            return sheet.o; 
        }
    }
	@Override  public int  v() 
    { 
    switch (kind) {
        default:
            return q(); 
        case 0: 
            return -sheet.l; 
        }
    }
	@Override  public int  q() 
    { 
    switch (kind) {
        default:
            // Clamped at 0 so the offset is never negative. With m=1080, l=900 and o=200 this
            // gives max(0, -20) = 0.
            return Math.max(0, sheet.m - sheet.l - sheet.o); 
        case 0: 
            return Math.max(0, sheet.n + sheet.o); 
        }
    }
	@Override  public int  r() 
    {
    switch (kind) {
        default:
            return sheet.m;
        case 0: 
            return -sheet.l - sheet.o;
        }
    }
	@Override  public int  c(ViewGroup.MarginLayoutParams params) 
    {
    switch (kind) {
        default:
            return params.rightMargin;
        case 0: 
            return params.leftMargin;
        }
    }
	@Override  public int  n(ViewGroup.MarginLayoutParams params) 
    {
    switch (kind) {
        default:
            return params.rightMargin;
        case 0: 
            return params.leftMargin;
        }
    }
	@Override  public void h0(ViewGroup.MarginLayoutParams params, int margin) 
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
	@Override  public void i0(ViewGroup.MarginLayoutParams params, int margin, int param2) 
    {
    switch (kind) {
        default:
            // The margin is only written while margin stays at most sheet.m. Larger values leave
            // it unchanged.
            if ((margin <= this.sheet.m)) 
                params.rightMargin = this.sheet.m - margin;
            break;
        case 0: 
            if ((margin <= this.sheet.m)) 
                params.leftMargin = param2;
            break;
        }
    }
	@Override  public float d(int offset) 
	{
    
    switch (kind) {
        default:
            // Fraction of the way from m toward q(). With m=1000, q()=400 and offset=700 this
            // gives 0.5. If m equals q(), the float division gives NaN or Infinity and does not
            // throw.
            return ((float) sheet.m - offset) / ((float) sheet.m - q());
        case 0: 
            // Fraction from r() toward q(). With r()=-300, q()=0 and offset=-150 this gives 0.5.
            return (offset - (float) r()) / (q() - (float) r());
        }

	}	
	@Override  public boolean   e0(View child, float offset) 
    {
    switch (kind) {
        default:
           // The edge plus offset times sheet.k must differ from zero by more than half a pixel to
           // return true.
           return Math.abs(child.getLeft() + offset * sheet.k) > 0.5f;
        case 0: 
           return Math.abs(child.getRight() + offset * sheet.k) > 0.5f;
        }
    }

	public SideSheetDragCallback(SideSheetBehavior sheet, int kind) 
    {
        super();
        this.kind  = kind;
        this.sheet = sheet;
	}
	
}
