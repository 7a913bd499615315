/*
 * An activity with no behaviour of its own beyond BaseActivity.
 */
package com.fongmi.android.tv.ui.activity;

import base.BaseActivity;

public class NasEditActivity extends BaseActivity {}
