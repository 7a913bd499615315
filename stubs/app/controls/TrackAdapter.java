// Stand-in for the control view's list adapters.
package app.controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.ui.ClickListener;

public class TrackAdapter extends ArrayAdapter<String> {
    public final ControlView controlView;
    public final String[] subtitles;
    final int kind;

    public TrackAdapter(ControlView controlView, int kind, String... rows) {
        super(controlView.getContext(), android.R.layout.simple_list_item_1, rows);
        this.controlView = controlView;
        this.kind = kind;
        subtitles = rows;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View row = super.getView(position, null, parent);
        if (kind == 14) row.setOnClickListener(new ClickListener(new SettingHolder(controlView, position), 14));
        else if (position == 0) row.setOnClickListener(new ClickListener(this, kind));
        return row;
    }
}
