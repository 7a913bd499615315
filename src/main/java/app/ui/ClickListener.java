/*
 * Routes clicks from many screens through one listener: the constructor stores a target object and
 * an integer kind, and onClick casts the target to the type that kind expects and runs that
 * screen's action. The kind must match the target's type, since each case casts without checking
 * and a mismatch throws ClassCastException only when the click happens. Any kind outside 0 to 18
 * falls to the default branch, which treats the target as a SortAdapter. The cases share no state
 * beyond the target; each reads and writes fields of the objects it reaches from it.
 */
package app.ui;

import app.config.DanmakuConfig;
import app.controls.ControlView;
import app.controls.ControlsLayout;
import app.controls.SettingHolder;
import app.controls.TrackAdapter;
import app.danmaku.DanmakuSettings;
import app.dialog.ConfirmDialog;
import app.dialog.LivePassDialog;
import app.dialog.MenuDialog;
import app.dialog.SearchDialog;
import app.dialog.TimerDialog;
import app.media.TrackParameters;
import app.net.Network;
import app.page.LocalPage;
import app.page.NasPage;
import app.player.PlayerManager;
import app.player2.DanmakuSource;
import app.setting.SettingsStore;
import app.textfield.ClearTextIcon;
import app.textfield.DropdownIcon;
import app.textfield.PasswordToggleIcon;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.LocalResourceActivity;
import com.fongmi.android.tv.ui.activity.NasEditActivity;
import com.fongmi.android.tv.ui.activity.PushActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.adapter.SortAdapter;
import com.github.catvod.Proxy;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import java.util.Iterator;

public final class ClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; 0 through 18 each have a case and every other value runs the
     * episode-sort branch.
     */
    public final int kind;
    /**
     * Its required type depends on kind, for example a LivePassDialog for 8 and a SideDialog for
     * 0.
     */
    public final Object target;

	@Override public void onClick(View v) {
		
    switch (kind) {
        default:
            // Flips the reverse-sort flag on the activity's history first, then calls
            // refreshEpisodes(false), so the refresh runs with the new flag.
            VideoActivity videoActivity = (VideoActivity) ((SortAdapter) target).listener;
            History history = videoActivity.history;
            history.setRevSort(!history.isRevSort());
            videoActivity.refreshEpisodes(false);
            break;
        case 18: 
            PushActivity pushActivity = (PushActivity) target;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The tab defaults to 3 when the launching intent carries no "tab" extra.
            int tab = pushActivity.getIntent().getIntExtra("tab", 3);
            String address = "http://" + Network.getAddress() + ":" + Proxy.getPort();
            intent.setData(Uri.parse(address + "?tab=" + tab));
            pushActivity.startActivity(intent);
            break;
        case 17: 
            LocalPage page =  (LocalPage) target;
    
            ((LocalResourceActivity) page.activity).getClass();
            break;
        case 16: 
            ControlsLayout controls =  (ControlsLayout) target;
    
            // Timers are cancelled on every click; views other than play or pause only cancel them
            // and start no animator.
            controls.cancelTimers();
            if (v.getId() == R.id.play) 
                controls.showAnimator.start();
            else if (v.getId() == R.id.pause) 
                controls.hideAnimator.start();
            break;
        case 15: 
            TrackAdapter pane =  (TrackAdapter) target;
            var   player = pane.controlView.player;
            // Without a player or without command 29 the click does nothing and the popup stays
            // open.
            if ((player!=null) && player.isCommandAvailable(29)) {
                TrackParameters parameters = player.getTrackParameters();
                // Clears overrides of type 3 and resets text preferences, language and flags in
                // one rebuilt parameter set, then closes the popup.
                player.setTrackParameters(parameters
                        .toBuilder()
                        .clearOverrides(3)
                        .resetTextPreferences()
                        .setTextLanguage(null)
                        .clearTextFlags()
                        .build());
                pane.controlView.popup.dismiss();
            }
            break;
        case 14: 
            SettingHolder holder =  (SettingHolder) target;
            ControlView panel = holder.controlView;
            // The adapter position picks the sub-menu: row 0 opens speed, row 1 audio, and any
            // other row, including a negative one, just dismisses the popup.
            int    row   = holder.getBindingAdapterPosition();
            View anchor = panel.settingsButton;
            if (row == 0)             panel.showSettings(panel.speedAdapter, anchor);
            else if (row == 1)        panel.showSettings(panel.audioAdapter, anchor);
            else                      panel.popup.dismiss();
            break;
        case 13: 
            pane = (TrackAdapter) target;
            player = pane.controlView.player;
            if ((player!=null) && player.isCommandAvailable(29)) {
                TrackParameters parameters = player.getTrackParameters();
                // Clears overrides of type 1, re-enables that type, and sets the second subtitles
                // label to the "auto" string before closing.
                player.setTrackParameters(parameters
                        .toBuilder()
                        .clearOverrides(1)
                        .setTypeDisabled(1, false)
                        .build());
                pane.controlView.settingsAdapter.subtitles[1] = pane.controlView.getResources().getString(R.string.setting_auto);
                pane.controlView.popup.dismiss();
            }
            break;
        case 12: 
            panel =  (ControlView) target;
            panel.setFullscreen(!panel.fullscreen);
            break;
        case 11: 
            Activity host = ((NasPage) target).getActivity();
            host.startActivity(new Intent(host, NasEditActivity.class));
            break;
        case 10: 
            TimerDialog timer =  (TimerDialog) target;
            // Both bounds are zeroed before refresh so refresh reads the cleared range.
            timer.start = 0L;
            timer.end = 0L;
            timer.refresh();
            break;
        case 9: 
            ConfirmDialog confirmDialog =  (ConfirmDialog) target;
            confirmDialog.close(false,false);
            break;
        case 8: 
            LivePassDialog passDialog =  (LivePassDialog) target;

            // The input is trimmed; an empty password skips the group search, but the dialog is
            // still dismissed below.
            String password = passDialog.binding.input.getText().toString().trim();
            if (!password.isEmpty()) {
                // True only until the first matching group, so only that group is selected and
                // opened; later matches are just appended.
                boolean selection = true;
                LiveActivity liveActivity = (LiveActivity) passDialog.getOwner();
                // The size before any insertion, which is where the first match lands. With 5
                // visible groups and two hidden ones sharing the password, they go to 5 and 6 and
                // position 5 is selected.
                int  index     = liveActivity.groupAdapter.items.size();
                Iterator iterator = liveActivity.hiddenGroups.iterator();
                while (iterator.hasNext()) {
                    Group item = (Group) iterator.next();
                    // Groups with a different password stay hidden; a null pass never equals the
                    // non-empty input.
                    if (!password.equals(item.getPass())) 
                        continue;
                    int position = liveActivity.groupAdapter.items.size();
                    // Appends at the end and reports just that insertion to the adapter instead of
                    // a full refresh.
                    liveActivity.groupAdapter.items.add(position, item);
                    liveActivity.groupAdapter.notifyItemInserted(position);
                    if (selection) 
                        liveActivity.binding.groupList.setSelectedPosition(index);
                    if (selection) {
                        liveActivity.currentGroup = item;
                        liveActivity.selectGroup(item);
                    }
                    // Removing through the iterator keeps the loop valid while matched groups
                    // leave hiddenGroups.
                    iterator.remove();
                    selection = false;
                }
            }
            // Runs whether or not any group matched.
            passDialog.dismiss();
            break;
        case 7: 
            DanmakuSettings info     =  (DanmakuSettings) target;
            PlayerManager  playerManager = info.player;
            DanmakuSource source = (DanmakuSource) info.binding;
            // Mode 1 resets the secondary slider and tertiary label; every other mode resets the
            // url slider and drm label, each to 0 with the label text from
            // DanmakuSettings.format(0).
            var   mode     = info.mode;
            ((Slider) (mode == 1 ? source.secondary : source.url)).setValue(0);
            ((MaterialTextView) (mode == 1 ? source.tertiary : source.drm)).setText(DanmakuSettings.format(0));
            if (mode == 3) {
                playerManager.getClass();
                try {
                    playerManager.controller.getClass();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mode == 1) {
       
                playerManager.getClass();
                try {
                    playerManager.controller.getClass();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        case 6: 
            DanmakuSettings settings =  (DanmakuSettings) target;
            // Each mode restores its own group of settings, refreshes that group's controls, then
            // applies; modes outside 0 to 3 change nothing.
            switch (settings.mode) {
            default:
                break;
            case 0:    
                // put takes the value first and the key second. Some defaults here, such as
                // transparency 0.2 and color mode 1, are literals rather than
                // DanmakuConfig.DEFAULT fields.
                SettingsStore.put(DanmakuConfig.DEFAULT.textScale,"danmaku_text_scale");
                SettingsStore.put(0.2F,"danmaku_transparency");
                SettingsStore.put(DanmakuConfig.DEFAULT.textBold,"danmaku_text_bold");
                SettingsStore.put(0,"danmaku_style_mode");
                SettingsStore.put(DanmakuConfig.DEFAULT.shadowTransparency,"danmaku_shadow_transparency");
                SettingsStore.put(DanmakuConfig.DEFAULT.strokeWidthMultiplier,"danmaku_stroke_width_multiplier");
                SettingsStore.put(DanmakuConfig.DEFAULT.projectionOffsetX,"danmaku_projection_offset_x");
                SettingsStore.put(DanmakuConfig.DEFAULT.projectionOffsetY,"danmaku_projection_offset_y");
                SettingsStore.put(DanmakuConfig.DEFAULT.projectionTransparency,"danmaku_projection_transparency");
                SettingsStore.put(1,"danmaku_color_mode");
                settings.refreshStyle();
                settings.apply();
                break;
            case 1:
                SettingsStore.put(DanmakuConfig.DEFAULT.duration,"danmaku_duration");
                SettingsStore.put(DanmakuConfig.DEFAULT.fixedDuration,"danmaku_fixed_duration");
                SettingsStore.put(DanmakuConfig.DEFAULT.timeOffset,"danmaku_time_offset");
                settings.refreshTiming();
                settings.apply();
                break;
            case 2:
                // Screen count 80, line spacing 1.5 and 3 scroll lines are literals; the rest come
                // from DanmakuConfig.DEFAULT.
                SettingsStore.put(80,"danmaku_max_on_screen");
                SettingsStore.put(DanmakuConfig.DEFAULT.scrollAreaRatio,"danmaku_scroll_area_ratio");
                SettingsStore.put(DanmakuConfig.DEFAULT.scrollGapRatio,"danmaku_scroll_gap_ratio");
                SettingsStore.put(1.5F,"danmaku_line_spacing");
                SettingsStore.put(3,"danmaku_max_scroll_lines");
                SettingsStore.put(DanmakuConfig.DEFAULT.maxTopLines,"danmaku_max_top_lines");
                SettingsStore.put(DanmakuConfig.DEFAULT.maxBottomLines,"danmaku_max_bottom_lines");
                settings.refreshLayout();
                settings.apply();
                break;
            case 3:
                SettingsStore.put(DanmakuConfig.DEFAULT.showScroll,"danmaku_show_scroll");
                SettingsStore.put(DanmakuConfig.DEFAULT.showTop,"danmaku_show_top");
                SettingsStore.put(DanmakuConfig.DEFAULT.showBottom,"danmaku_show_bottom");
                SettingsStore.put(DanmakuConfig.DEFAULT.showReverse,"danmaku_show_reverse");
                SettingsStore.put(DanmakuConfig.DEFAULT.showPositioned,"danmaku_show_positioned");
                SettingsStore.put(DanmakuConfig.DEFAULT.showSubtitle,"danmaku_show_subtitle");
                SettingsStore.put(DanmakuConfig.DEFAULT.showSpecial,"danmaku_show_special");
                settings.refreshFilters();
                // Only the filter group calls updateFilters before apply.
                settings.updateFilters();
                settings.apply();
                break;
            }
            break;      
        case 5: 
            SearchDialog searchDialog =  (SearchDialog) target;
            // Blank or whitespace-only input does not confirm, and nothing here closes the dialog.
            if (!searchDialog.binding.input.getText().toString().trim().isEmpty()) 
                searchDialog.confirm();
            break;
        case 4: 
            HomeActivity activity = (HomeActivity) target;
            // A new MenuDialog is built on each click.
            new MenuDialog().show(activity);
            break;
        case 3: 
            PasswordToggleIcon toggle =  (PasswordToggleIcon) target;
            TextView tv = toggle.editText;
            if (tv != null) {
                // The cursor end is saved before the switch and put back afterward, but only when
                // non-negative, since getSelectionEnd returns -1 when there is no selection.
                int tmpCursor = tv.getSelectionEnd();
                // Masking is removed when a PasswordTransformationMethod is active; otherwise it
                // is applied, so each click toggles visibility.
                if (toggle.editText != null &&  toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod)
                    toggle.editText.setTransformationMethod(null);
                else
                    toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                if (tmpCursor >= 0) 
                    toggle.editText.setSelection(tmpCursor);
                toggle.refreshIconState();
            }
            break;
        case 2: 
            DropdownIcon dropdown =  (DropdownIcon) target;
            dropdown.toggleDropdown();
            break;
        case 1: 
            ClearTextIcon clearIcon =  (ClearTextIcon) target;
            EditText  editText = clearIcon.editText;
            if (editText != null) {
                Editable text = editText.getText();
                // Focus moves to the field only if the clicked view held focus; the text is
                // cleared in place and the icon state is refreshed after.
                if (v.hasFocus()) clearIcon.editText.requestFocus(); 
                if (text != null) text.clear();
                clearIcon.refreshIconState();
            }
            break;
        case 0: 
            SideDialog dialog =  (SideDialog) target;
            // Only a cancelable dialog that is showing reacts. The windowCloseOnTouchOutside theme
            // value, true when absent, is read once and cached, and cancelOnTouchOutsideSet stops
            // later reads.
            if (dialog.cancelable && dialog.isShowing()) {
                if (!dialog.cancelOnTouchOutsideSet) {
                    TypedArray a = dialog
                            .getContext()
                            .obtainStyledAttributes(new int[] {android.R.attr.windowCloseOnTouchOutside});
                    dialog.cancelOnTouchOutside = a.getBoolean(0, true);
                    // TypedArray must be recycled once its values are read.
                    a.recycle();
                    dialog.cancelOnTouchOutsideSet = true;
                }
                if (dialog.cancelOnTouchOutside) 
                    dialog.cancel();
            }
            break;
}


		
	}

	/**
	 * Always sets kind 17, so onClick takes the LocalPage branch.
	 */
	public ClickListener(LocalPage local, com.fongmi.android.tv.bean.Class vodRef) 
    {
 		kind = 17;
        target = local;
    }

    /**
     * kind must match the target type that its case in onClick casts to.
     */
    public ClickListener(Object target, int kind) 
    {
        this.kind   = kind;
        this.target = target;
    }
		
}
