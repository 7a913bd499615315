// Stand-in for the material Slider.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import label.Loader;

public class Slider extends View {
    public float value;
    public String label;
    public Loader labelFormatter;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelFormatter(Loader formatter) {
        labelFormatter = formatter;
    }

    /**
     * This only stores the value and formats the label, without notifying change listeners, unlike
     * material's Slider.
     */
    public void setValue(float value) {
        this.value = value;
        label = labelFormatter == null ? String.valueOf(value) : labelFormatter.formatLabel(value);
    }
}
