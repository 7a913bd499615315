/*
 * Holds the shareable configuration that FocusRingDrawable instances are built from through
 * newDrawable. Numeric fields start at Integer.MIN_VALUE or Float.NaN sentinels until assigned.
 * The copy constructor clones another state, giving its own copies of the shape appearance,
 * padding and state set. getChangingConfigurations combines this state's bits with those of a
 * wrapped base state.
 */
package app.focus;

import shape.ShapeAppearance;
import shape.ShapeAppearanceFill;
import shape.ShapeAppearancePath;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {

    /**
     * Constant state of a wrapped drawable; when non-null, its changing configurations are merged
     * into this state's.
     */
    public Drawable.ConstantState baseState;

    /**
     * Configuration bits owned by this state itself, ORed with baseState's bits in
     * getChangingConfigurations.
     */
    public int changingConfigurations = 0;

    public boolean ringEnabled = false;

    public int ringColor = Integer.MIN_VALUE;

    public boolean innerRingEnabled = false;

    public int innerRingColor = Integer.MIN_VALUE;

    public int ringWidth = Integer.MIN_VALUE;

    public int innerRingWidth = Integer.MIN_VALUE;

    public int ringGap = Integer.MIN_VALUE;

    /**
     * Each inset pairs a fraction with a pixel value; fractions start as NaN and pixel values as
     * Integer.MIN_VALUE.
     */
    public float insetFraction = Float.NaN;

    public int inset = Integer.MIN_VALUE;

    public float insetLeftFraction = Float.NaN;

    public int insetLeft = Integer.MIN_VALUE;

    public float insetTopFraction = Float.NaN;

    public int insetTop = Integer.MIN_VALUE;

    public float insetRightFraction = Float.NaN;

    public int insetRight = Integer.MIN_VALUE;

    public float insetBottomFraction = Float.NaN;

    public int insetBottom = Integer.MIN_VALUE;

    public ShapeAppearance shapeAppearance = null;

    public int width = Integer.MIN_VALUE;

    public int height = Integer.MIN_VALUE;

    public Rect padding = null;

    /**
     * Starts as the shared FocusRingDrawable.A array; the copy constructor gives every copy its
     * own array so changes do not leak between states.
     */
    public int[] stateSet = FocusRingDrawable.A;

    public FocusRingState(FocusRingState focusRingState) {
        // A null source leaves every field at its default, which gives a fresh state.
        if (focusRingState == null) {
            return;
        }
        this.baseState = focusRingState.baseState;
        this.changingConfigurations = focusRingState.changingConfigurations;
        this.ringEnabled = focusRingState.ringEnabled;
        this.ringColor = focusRingState.ringColor;
        this.innerRingEnabled = focusRingState.innerRingEnabled;
        this.innerRingColor = focusRingState.innerRingColor;
        this.ringWidth = focusRingState.ringWidth;
        this.innerRingWidth = focusRingState.innerRingWidth;
        this.ringGap = focusRingState.ringGap;
        this.insetFraction = focusRingState.insetFraction;
        this.inset = focusRingState.inset;
        this.insetLeftFraction = focusRingState.insetLeftFraction;
        this.insetLeft = focusRingState.insetLeft;
        this.insetTopFraction = focusRingState.insetTopFraction;
        this.insetTop = focusRingState.insetTop;
        this.insetRightFraction = focusRingState.insetRightFraction;
        this.insetRight = focusRingState.insetRight;
        this.insetBottomFraction = focusRingState.insetBottomFraction;
        this.insetBottom = focusRingState.insetBottom;
        this.width = focusRingState.width;
        this.height = focusRingState.height;
        // Shape appearances are copied through their builders so the new state owns its own instance.
        ShapeAppearance shapeAppearance = focusRingState.shapeAppearance;
        if (shapeAppearance instanceof ShapeAppearancePath) {
            this.shapeAppearance = ((ShapeAppearancePath) shapeAppearance).toBuilder().build();
        } else if (shapeAppearance instanceof ShapeAppearanceFill) {
            this.shapeAppearance = ((ShapeAppearanceFill) shapeAppearance).toBuilder().build();
        } else {
            // Other shape types, and null, are shared by reference rather than rebuilt.
            this.shapeAppearance = shapeAppearance;
        }
        // Padding goes into a new Rect so that changing one state's padding leaves the other
        // state's untouched.
        if (focusRingState.padding != null) {
            this.padding = new Rect(focusRingState.padding);
        }
        // The source's stateSet must be non-null; reading length on a null array throws
        // NullPointerException.
        int[] states = focusRingState.stateSet;
        this.stateSet = Arrays.copyOf(states, states.length);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // The base state's bits count as zero when there is no base state; for example, base 0x4
        // and own 0x200 give 0x204.
        int configurations;
        Drawable.ConstantState constantState = this.baseState;
        if (constantState != null) {
            configurations = constantState.getChangingConfigurations();
        } else {
            configurations = 0;
        }
        return configurations | this.changingConfigurations;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // Both overloads hand this state to FocusRingDrawable; this one passes no Resources.
        return new FocusRingDrawable(this, null, null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources, null);
    }
}
