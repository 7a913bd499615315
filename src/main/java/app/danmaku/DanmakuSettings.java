/*
 * Builds a settings panel of seven views in a vertical box. Depending on mode, it loads a fresh
 * DanmakuConfig and shows one pair of its values on the two sliders and their labels. Mode 0 shows
 * textScale and projectionOffsetX, mode 1 shows timeOffset and duration, and mode 2 shows
 * scrollAreaRatio and maxTopLines. Any other mode shows showScroll and showTop as 1 or 0. apply()
 * and updateFilters() hand the loaded config to the player manager.
 */
package app.danmaku;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.Binding;
import app.config.DanmakuConfig;
import app.player.PlayerManager;
import app.player2.DanmakuSource;
import app.tv.dispatch.MultiCallback;
import app.ui.ClickListener;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import java.util.Locale;
import java.util.function.Function;

public class DanmakuSettings {
    public final int mode;
    public final PlayerManager player;
    public final Binding binding;
    /**
     * Each refresh method replaces this with a new load, so edits made to an earlier instance are
     * lost.
     */
    public DanmakuConfig config;
    final View[] views;

    public DanmakuSettings(Context context, PlayerManager player, int mode) {
        this.mode = mode;
        this.player = player;
        // Mode 1 roots the panel in a RelativeLayout; every other mode uses a LinearLayoutCompat.
        ViewGroup root = mode == 1 ? new RelativeLayout(context) : new LinearLayoutCompat(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        root.addView(box);
        // Index order matters: show() writes to views 1, 2, 5 and 6, and the constructor attaches
        // click listeners to views 0, 3 and 4.
        views = new View[]{new Button(context), new Slider(context, null), new MaterialTextView(context, null), new Button(context), new Button(context), new Slider(context, null), new MaterialTextView(context, null)};
        for (View view : views) box.addView(view);
        binding = new DanmakuSource(root, views[0], views[1], views[2], views[3], views[4], views[5], views[6], mode);
        views[0].setOnClickListener(new ClickListener(this, 6));
        views[3].setOnClickListener(new ClickListener(this, 7));
        views[4].setOnClickListener(new ClickListener(this, 7));
        Function<Float, String> label = DanmakuSettings::format;
        ((Slider) views[1]).setLabelFormatter(new MultiCallback(label, 0));
        ((Slider) views[5]).setLabelFormatter(new MultiCallback(label, 0));
        // Exactly one refresh runs, chosen by mode, so config is always set once construction
        // ends.
        if (mode == 0) refreshStyle();
        else if (mode == 1) refreshTiming();
        else if (mode == 2) refreshLayout();
        else refreshFilters();
    }

    /**
     * Locale.ROOT keeps a period as the decimal sign in every locale and one digit after it, so 8
     * becomes "8.0".
     */
    public static String format(float value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /**
     * Sets the first slider and its label, then the second pair, from the same values so each
     * label matches its slider.
     */
    void show(float first, float second) {
        ((Slider) views[1]).setValue(first);
        ((TextView) views[2]).setText(format(first));
        ((Slider) views[5]).setValue(second);
        ((TextView) views[6]).setText(format(second));
    }

    public void refreshStyle() {
        config = DanmakuConfig.load();
        show(config.textScale, config.projectionOffsetX);
    }

    public void refreshTiming() {
        config = DanmakuConfig.load();
        show(config.timeOffset, config.duration);
    }

    public void refreshLayout() {
        config = DanmakuConfig.load();
        // maxTopLines is an int and widens to float here, so 3 shows as "3.0".
        show(config.scrollAreaRatio, config.maxTopLines);
    }

    public void refreshFilters() {
        config = DanmakuConfig.load();
        // Booleans are shown as 1 for true and 0 for false.
        show(config.showScroll ? 1 : 0, config.showTop ? 1 : 0);
    }

    public void updateFilters() {
        // Only replaces a config the manager already holds; when it holds none, nothing changes.
        if (player.controller != null) player.controller = config;
    }

    public void apply() {
        // Hands over this very instance, so the manager sees any later change made to it.
        player.controller = config;
    }
}
