/*
 * Shows one empty TextView as the whole screen; tapping it goes to a ClickListener of kind 18 on
 * this activity.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.TextView;
import app.ui.ClickListener;
import base.BaseActivity;

public class PushActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView link = new TextView(this);
        link.setOnClickListener(new ClickListener(this, 18));
        setContentView(link);
    }
}
