/*
 * Binds the live password dialog's text input and confirm button to fields, looked up once from
 * the inflated root.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import app.binding.Binding;
import com.fongmi.android.tv.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogLivePassBinding implements Binding {
    public final View root;
    public final TextInputEditText input;
    public final Button confirm;

    private DialogLivePassBinding(View root) {
        this.root = root;
        input = root.findViewById(R.id.input);
        confirm = root.findViewById(R.id.confirm);
    }

    public static DialogLivePassBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the dialog that shows it attaches the view returned by
        // getRoot.
        return new DialogLivePassBinding(inflater.inflate(R.layout.dialog_live_pass, null));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
