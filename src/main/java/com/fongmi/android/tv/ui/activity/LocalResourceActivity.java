package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import app.page.LocalPage;
import base.BaseActivity;

public class LocalResourceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) u0().beginTransaction().add(android.R.id.content, new LocalPage()).commit();
    }
}
