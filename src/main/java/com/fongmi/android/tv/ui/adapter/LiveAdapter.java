/*
 * Shows a Group or a Channel by its name.
 */
package com.fongmi.android.tv.ui.adapter;

import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Group;

public class LiveAdapter extends ItemAdapter {

    @Override
    protected String text(Object item) {
        // Any item that is not a Group is cast to Channel.
        return item instanceof Group ? ((Group) item).name : ((Channel) item).name;
    }
}
