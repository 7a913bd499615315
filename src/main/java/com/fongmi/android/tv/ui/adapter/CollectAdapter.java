/*
 * Adds nothing to ItemAdapter, so each item shows as its String.valueOf text.
 */
package com.fongmi.android.tv.ui.adapter;

public class CollectAdapter extends ItemAdapter {}
