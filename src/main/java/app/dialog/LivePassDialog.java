/*
 * Inflates the live password layout as its content and sends the confirm button's clicks to a
 * shared click listener with kind 8. getOwner returns the activity the dialog was built with.
 */
package app.dialog;

import android.app.Activity;
import app.ui.ClickListener;
import base.BaseDialog;
import com.fongmi.android.tv.databinding.DialogLivePassBinding;

public class LivePassDialog extends BaseDialog {
    public final DialogLivePassBinding binding;
    /**
     * Kept separately from the dialog's context so callers get back the exact activity passed in.
     */
    private final Activity owner;

    public LivePassDialog(Activity owner) {
        super(owner);
        this.owner = owner;
        binding = DialogLivePassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.confirm.setOnClickListener(new ClickListener(this, 8));
    }

    public Activity getOwner() {
        return owner;
    }
}
