/*
 * Binds the danmaku dialog's file button and recycler list, looked up once from the inflated root.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.binding.Binding;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public final class DialogDanmakuBinding implements Binding {
    public final View root;
    public final Button file;
    public final CustomRecyclerView recycler;

    private DialogDanmakuBinding(View root) {
        this.root = root;
        file = root.findViewById(R.id.file);
        recycler = root.findViewById(R.id.recycler);
    }

    public static DialogDanmakuBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the dialog that shows it attaches the view returned by
        // getRoot.
        return new DialogDanmakuBinding(inflater.inflate(R.layout.dialog_danmaku, null));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
