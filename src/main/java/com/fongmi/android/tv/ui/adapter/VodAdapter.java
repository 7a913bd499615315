package com.fongmi.android.tv.ui.adapter;

/**
 * Adds nothing to ItemAdapter; each item shows as its String.valueOf text.
 */
public class VodAdapter extends ItemAdapter {}
