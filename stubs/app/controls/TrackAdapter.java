// Stand-in for the control view's list adapters.
package app.controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.ui.ClickListener;

import java.util.ArrayList;
import java.util.Arrays;

import p0.u0_2;
import p0.v0_2;

public class TrackAdapter extends ArrayAdapter<String> {
    public final ControlView controlView;
    public final String[] subtitles;
    final int kind;

    public TrackAdapter(ControlView controlView, int kind, String... rows) {
        super(controlView.getContext(), android.R.layout.simple_list_item_1, kind == 14 ? Arrays.asList(rows) : new ArrayList<>(Arrays.asList(rows)));
        this.controlView = controlView;
        this.kind = kind;
        subtitles = rows;
    }

    void setTracks(v0_2 tracks, int type) {
        String first = getItem(0);
        clear();
        add(first);
        for (Object item : tracks.a) {
            u0_2 group = (u0_2) item;
            // Rows show each format's codecs, where media3 shows names from its track name
            // provider.
            if (group.b.c == type) for (int i = 0; i < group.a; i++) add(group.a(i).codecs);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View row = super.getView(position, null, parent);
        if (kind == 14) row.setOnClickListener(new ClickListener(new SettingHolder(controlView, position), 14));
        else if (position == 0) row.setOnClickListener(new ClickListener(this, kind));
        return row;
    }
}
