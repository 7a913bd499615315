/*
 * Shows the span between start and end, both in milliseconds, as elapsed time. Callers set the
 * fields and call refresh() to update the label. A reset button's clicks go to a shared click
 * listener with kind 10.
 */
package app.dialog;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ClickListener;

import base.BaseDialog;

public class TimerDialog extends BaseDialog {
    public long start, end;
    final TextView time;

    public TimerDialog(Context context) {
        super(context);
        Button reset = new Button(context);
        reset.setOnClickListener(new ClickListener(this, 10));
        LinearLayout layout = new LinearLayout(context);
        layout.addView(time = new TextView(context));
        layout.addView(reset);
        setContentView(layout);
        // Both fields are still 0 here, so the label starts at 00:00.
        refresh();
    }

    public void refresh() {
        // Integer division drops the milliseconds: 3725400 ms becomes 3725 s and shows as 1:02:05.
        time.setText(DateUtils.formatElapsedTime((end - start) / 1000));
    }
}
