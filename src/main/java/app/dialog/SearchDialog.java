/*
 * Collects a search term in a text field and, on confirm(), passes it trimmed to the listener and
 * closes. Views builds the field and a button in one LinearLayout. The button's clicks go to a
 * shared click listener with kind 5.
 */
package app.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.ClickListener;

import base.BaseDialog;

import com.fongmi.android.tv.ui.custom.CustomEditText;

import java.util.function.Consumer;

public class SearchDialog extends BaseDialog {
    public final Views binding;
    final Consumer<String> listener;

    public SearchDialog(Context context, Consumer<String> listener) {
        super(context);
        this.listener = listener;
        binding = new Views(context);
        binding.search.setOnClickListener(new ClickListener(this, 5));
        setContentView(binding.root);
    }

    public void confirm() {
        // Leading and trailing spaces are dropped, so input made only of spaces reaches the
        // listener as an empty string. The listener runs before dismiss.
        listener.accept(binding.input.getText().toString().trim());
        dismiss();
    }

    /**
     * Holds the layout built in code, with input placed before search in the row.
     */
    public static class Views {
        public final LinearLayout root;
        public final CustomEditText input;
        public final Button search;

        Views(Context context) {
            root = new LinearLayout(context);
            root.addView(input = new CustomEditText(context, null));
            root.addView(search = new Button(context));
            // Labelled with the platform's search_go string.
            search.setText(android.R.string.search_go);
        }
    }
}
