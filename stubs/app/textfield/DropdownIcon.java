// Stand-in for the text field's dropdown end icon.
package app.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.ui.ClickListener;

public class DropdownIcon {
    final AutoCompleteTextView editText;

    public DropdownIcon(AutoCompleteTextView editText, View icon) {
        this.editText = editText;
        icon.setOnClickListener(new ClickListener(this, 2));
    }

    public void toggleDropdown() {
        if (editText.isPopupShowing()) editText.dismissDropDown();
        else editText.showDropDown();
    }
}
