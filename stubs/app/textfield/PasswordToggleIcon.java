// Stand-in for the text field's password-toggle end icon.
package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.ui.ClickListener;

public class PasswordToggleIcon {
    public final EditText editText;
    final View icon;

    public PasswordToggleIcon(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        icon.setOnClickListener(new ClickListener(this, 3));
        refreshIconState();
    }

    public void refreshIconState() {
        icon.setSelected(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
