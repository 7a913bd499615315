// Stand-in for the control view's layout manager.
package app.controls;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import app.ui.ClickListener;

import com.fongmi.android.tv.R;

public class ControlsLayout {
    public final ValueAnimator showAnimator, hideAnimator;
    final View view;
    final Runnable hide;

    public ControlsLayout(ControlView view) {
        this.view = view;
        showAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1);
        hideAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0);
        hide = hideAnimator::start;
        view.findViewById(R.id.play).setOnClickListener(new ClickListener(this, 16));
        view.findViewById(R.id.pause).setOnClickListener(new ClickListener(this, 16));
        // Hides after a fixed 5000 ms; media3 uses the view's configurable timeout.
        view.postDelayed(hide, 5000);
    }

    public void cancelTimers() {
        view.removeCallbacks(hide);
    }
}
