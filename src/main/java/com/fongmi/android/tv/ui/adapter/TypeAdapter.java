package com.fongmi.android.tv.ui.adapter;

/**
 * Holds the Class items that HomeActivity.setTypes puts in; it draws them as ItemAdapter does.
 */
public class TypeAdapter extends ItemAdapter {}
