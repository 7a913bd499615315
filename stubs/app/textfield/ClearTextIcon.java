// Stand-in for the text field's clear-text end icon.
package app.textfield;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.ui.ClickListener;

public class ClearTextIcon implements TextWatcher {
    public final EditText editText;
    final View icon;

    public ClearTextIcon(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ClickListener(this, 1));
        editText.addTextChangedListener(this);
        refreshIconState();
    }

    public void refreshIconState() {
        // Shows the icon whenever text is present; Material's clear-text icon also needs the field
        // focused.
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshIconState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
