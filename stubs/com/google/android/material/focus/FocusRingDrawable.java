// Stand-in for the material focus-ring drawable: a ring whose width follows the fraction u.
package com.google.android.material.focus;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import app.focus.FocusRingState;

public class FocusRingDrawable extends Drawable {
    public static int[] A = {android.R.attr.state_focused};
    public float u;
    FocusRingState state;
    boolean mutated;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusRingDrawable(FocusRingState state, Resources res, Resources.Theme theme) {
        this.state = state;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        if (state.ringEnabled && u > 0) {
            paint.setColor(state.ringColor);
            paint.setStrokeWidth(state.ringWidth * u);
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public Drawable mutate() {
        if (!mutated && super.mutate() == this) {
            state = new FocusRingState(state);
            mutated = true;
        }
        return this;
    }
}
