// Stand-in for the material side sheet dialog.
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class SideDialog extends Dialog {
    public boolean cancelable = true, cancelOnTouchOutsideSet, cancelOnTouchOutside = true;
    public final CoordinatorLayout container;
    public final FrameLayout sheet;
    public final SideSheetBehavior behavior;

    /**
     * The int sets which screen edge the sheet sits on, unlike material's SideSheetDialog, whose
     * int argument is a theme resource.
     */
    public SideDialog(Context context, int gravity) {
        super(context);
        container = new CoordinatorLayout(context);
        container.setOnClickListener(new ClickListener(this, 0));
        container.addView(sheet = new FrameLayout(context), -2, -1);
        behavior = new SideSheetBehavior(gravity);
        sheet.setOnTouchListener(behavior::touch);
        sheet.addOnLayoutChangeListener((v, a, b, c, d, e, f, g, h) -> behavior.layout(container, v));
        setContentView(container);
        getWindow().setLayout(-1, -1);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        cancelable |= cancel;
        cancelOnTouchOutside = cancel;
        cancelOnTouchOutsideSet = true;
    }
}
