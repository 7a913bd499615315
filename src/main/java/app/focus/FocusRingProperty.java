/*
 * Exposes the float field u of a FocusRingDrawable as an animatable property: get boxes the field,
 * and setValue writes it and then invalidates the drawable so the new value is redrawn.
 */
package app.focus;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingProperty extends FloatProperty {
    @Override // android.util.Property
    public final Object get(Object obj) {
        return Float.valueOf(((FocusRingDrawable) obj).u);
    }

    @Override // android.util.FloatProperty
    public final void setValue(Object obj, float value) {
        FocusRingDrawable focusRingDrawable = (FocusRingDrawable) obj;
        focusRingDrawable.u = value;
        focusRingDrawable.invalidateSelf();
    }

    public FocusRingProperty(String name) {
        super(name);
    }
}
