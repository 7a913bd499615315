// Stand-in for the media3 player control view.
package app.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.media.TrackParameters;
import app.ui.ClickListener;

import com.fongmi.android.tv.R;

import p0.v0_2;

public class ControlView extends FrameLayout {
    public Player player;
    public boolean fullscreen;
    public final PopupWindow popup;
    public final View settingsButton;
    public final TrackAdapter settingsAdapter, audioAdapter, textAdapter;
    public final ArrayAdapter<String> speedAdapter;

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        // Builds plain buttons labelled with each id's resource entry name, while media3's
        // PlayerControlView inflates its controls from a layout resource.
        for (int id : new int[]{R.id.fullscreen, R.id.settings, R.id.captions, R.id.play, R.id.pause}) {
            Button button = new Button(context);
            button.setId(id);
            button.setText(getResources().getResourceEntryName(id));
            bar.addView(button);
        }
        addView(bar);
        popup = new PopupWindow(new ListView(context), -2, -2, true);
        settingsAdapter = new TrackAdapter(this, 14, "1.0x", "Auto");
        speedAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"1.0x", "2.0x"});
        audioAdapter = new TrackAdapter(this, 13, "Auto");
        textAdapter = new TrackAdapter(this, 15, getResources().getString(R.string.setting_off));
        settingsButton = findViewById(R.id.settings);
        settingsButton.setOnClickListener(v -> showSettings(settingsAdapter, v));
        findViewById(R.id.captions).setOnClickListener(v -> showSettings(textAdapter, v));
        findViewById(R.id.fullscreen).setOnClickListener(new ClickListener(this, 12));
        new ControlsLayout(this);
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        findViewById(R.id.fullscreen).setSelected(fullscreen);
    }

    public void showSettings(ListAdapter adapter, View anchor) {
        if (player != null) {
            settingsAdapter.subtitles[0] = player.getSpeed() + "x";
            audioAdapter.setTracks(player.d0(), 1);
            textAdapter.setTracks(player.d0(), 3);
        }
        ((ListView) popup.getContentView()).setAdapter(adapter);
        popup.dismiss();
        popup.showAsDropDown(anchor);
    }

    public interface Player {
        boolean isCommandAvailable(int command);

        TrackParameters getTrackParameters();

        void setTrackParameters(TrackParameters parameters);

        float getSpeed();

        v0_2 d0();
    }
}
