/*
 * Exercises custom UI controls under Robolectric: a side sheet dialog dragged by synthetic touch
 * events, helpers that attach icon actions to text fields, confirm and timer dialogs, danmaku
 * setting sliders, the player control view's settings popups, list dialogs that restore their
 * selected row, and a cancellation callback. Each test instance has one Activity and one
 * PlaybackService. The video helper can bind VideoActivity to that same service, so a test can
 * prepare player state on the service and read it back after clicking through the activity. Posted
 * layout, animation and timer work runs only when idle advances the main looper, so assertions
 * follow an idle call.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import app.controls.*;
import app.setting.SettingsStore;
import app.textfield.*;
import com.fongmi.android.tv.service.PlaybackService;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import common.TrackGroup;
import O4.a0_2;
import p0.*;
import org.robolectric.shadows.*;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.*;
import com.google.android.material.slider.Slider;
import data.*;
import dialog.*;
import java.util.*;
import model.Option;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /**
     * JUnit builds a new instance per test method, so every test gets its own set-up Activity to
     * host dialogs and views.
     */
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Advances the main looper by s seconds and runs every message due in that window; idle(0)
     * runs only work that is already due, such as a pending layout pass.
     */
    static void idle(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(s));
    }

    /**
     * Reaches row i as the i-th child of the first view under the dialog's content frame, so the
     * dialog's layout must be a single ViewGroup whose rows are its direct children.
     */
    static View row(Dialog d, int i) {
        return ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
    }

    /**
     * Sends one MotionEvent per action code. Code 0 (ACTION_DOWN) is always sent at time 0 and x
     * 0. Any positive code (2 move, 1 up) is sent at time t and position x, so DOWN then MOVE is a
     * drag of x pixels over t ms; for example touch(v, 1000, 75, 0, 2) is a slow 75px drag to the
     * right.
     */
    static void touch(View v, int t, int x, int... actions) {
        for (int k : actions) v.dispatchTouchEvent(MotionEvent.obtain(0, k > 0 ? t : 0, k, k > 0 ? x : 0, 0, 0));
    }

    /**
     * Clicks the dimmed area around the sheet and returns whether the dialog survived, so true
     * means the outside tap did not dismiss it.
     */
    static boolean tap(SideDialog d) {
        d.container.performClick(); return d.isShowing();
    }

    @Test
    public void sideSheet() {
        // Gravity 5 is RIGHT and 3 is LEFT, so the same sequence runs for a sheet on each edge.
        for (int g : new int[]{5, 3}) {
            var d = new SideDialog(a, g); var b = d.behavior; var p = new FrameLayout.LayoutParams(-1, -1); var v = d.sheet;
            // The sibling is placed under the sheet with margins that track how much of the 100px
            // sheet is visible. While the sheet is fully shown they add up to its width.
            v.getLayoutParams().width = 100; d.container.addView(b.sibling = new View(a), 0, p); d.show(); idle(0);
            // q is the shown left edge, r is the left edge once the sheet is hidden just off
            // screen, and o is the sign of an outward drag. With a right sheet and parentWidth
            // 1000: q = 900, r = 1000, o = 1.
            int q = g == 5 ? b.parentWidth - 100 : 0, r = g == 5 ? b.parentWidth : -100, o = g == 5 ? 1 : -1;
            assertEquals(q, v.getLeft()); assertEquals(100, p.leftMargin + p.rightMargin);
            // A slow 75px outward drag without release moves the sheet 75px. After relayout the
            // sibling margins shrink from 100 to 25, and slideOffset 0.25 is the visible share
            // 25/100.
            touch(v, 1000, 75 * o, 0, 2); d.container.requestLayout(); idle(0);
            assertEquals(q + 75 * o, v.getLeft()); assertEquals(25, p.leftMargin + p.rightMargin); assertEquals(.25, b.slideOffset, .01);
            // Releasing after that slow drag past half the width settles the sheet to the hidden
            // edge and clears the sibling margins.
            touch(v, 1000, 75 * o, 1); assertEquals(r, v.getLeft()); assertEquals(0, p.leftMargin + p.rightMargin);
            // Fast 20px flicks over 10 ms: an inward flick brings the sheet back, and an outward
            // flick hides it again. The flick direction decides the result, although the distance
            // is short.
            touch(v, 10, -20 * o, 0, 2, 1); assertEquals(q, v.getLeft());
            touch(v, 10, 20 * o, 0, 2, 1); assertEquals(r, v.getLeft());
            // Only the combination of cancelable and canceled-on-touch-outside lets an outside tap
            // dismiss the dialog.
            d.setCancelable(false); assertTrue(tap(d));
            d.setCanceledOnTouchOutside(false); d.setCancelable(true); assertTrue(tap(d));
            d.setCanceledOnTouchOutside(true); assertFalse(tap(d));
        }
        // A left sheet whose 105px left margin is wider than the sheet itself: even a 5px outward
        // flick over 5 ms leaves the behavior hidden.
        var d = new SideDialog(a, 3); var m = (ViewGroup.MarginLayoutParams) d.sheet.getLayoutParams(); m.width = 100; m.leftMargin = 105;
        d.show(); idle(0);
        touch(d.sheet, 5, -5, 0, 2, 1); assertTrue(d.behavior.hidden);
    }

    @Test
    public void textIcons() {
        var l = new LinearLayout(a);
        EditText e = new EditText(a), p = new EditText(a); var t = new AutoCompleteTextView(a);
        View i = new View(a), j = new View(a), k = new View(a);
        for (View x : new View[]{e, p, t, i, j, k}) l.addView(x);
        i.setFocusable(true); a.setContentView(l);
        // The constructors wire the icon views to their fields: i clears e, j toggles t's
        // dropdown, and k toggles p's password masking.
        new ClearTextIcon(e, i); new DropdownIcon(t, j); new PasswordToggleIcon(p, k);
        t.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, List.of("x")));
        // The clear icon held focus, yet after the click focus is back on the field, and the icon
        // hides because the field is now empty.
        e.setText("ab"); i.requestFocus(); i.performClick();
        assertTrue(e.hasFocus()); assertEquals(View.INVISIBLE, i.getVisibility());
        j.performClick(); assertTrue(t.isPopupShowing());
        j.performClick(); assertFalse(t.isPopupShowing());
        p.setText("secret"); p.setSelection(3);
        // Each toggle keeps the cursor at 3. The first click unmasks the text (null
        // transformation, icon selected) and the second masks it again.
        for (int n = 0; n < 2; n++) {
            k.performClick(); assertEquals(3, p.getSelectionEnd()); assertEquals(n < 1, k.isSelected());
            assertEquals(n < 1, p.getTransformationMethod() == null);
        }
    }

    @Test
    public void confirmTimer() {
        // Assert::fail as the confirm action means that clicking row 1 must dismiss the dialog
        // without running the action.
        var c = new app.dialog.ConfirmDialog(a, "m", Assert::fail);
        c.show(); row(c, 1).performClick(); assertFalse(c.isShowing());
        // end = 60000 ms is shown as "01:00". Clicking row 1 resets both start and end to 0, and
        // the text becomes "00:00".
        var t = new app.dialog.TimerDialog(a); t.end = 60000; t.refresh();
        var v = (TextView) row(t, 0); assertEquals("01:00", "" + v.getText());
        row(t, 1).performClick(); assertEquals(0, t.start + t.end); assertEquals("00:00", "" + v.getText());
    }

    /**
     * Shared with video(true), so player state set here is what a bound VideoActivity sees.
     */
    PlaybackService s = Robolectric.buildService(PlaybackService.class).create().get();

    VideoActivity video(boolean bound) {
        // Registers s's binder for bindService on the application. An unbound launch gets no
        // service and falls back to default player values.
        if (bound) shadowOf(a.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(s, PlaybackService.class), s.onBind(null));
        return Robolectric.setupActivity(VideoActivity.class);
    }

    @Test
    public void danmakuSettings() {
        // Expected values of the row's two sliders after its default button is clicked, indexed by
        // row 0 to 3.
        float[] v1 = {1, 0, 1, 1}, v2 = {0, 8, 3, 1};
        // Stores 1.04, a value off every default, so each reset is visible in the sliders.
        for (String k : new String[]{"text_scale", "time_offset", "duration"}) SettingsStore.put(1.04f, "danmaku_" + k);
        SettingsStore.put(false, "danmaku_show_scroll");
        video(true).findViewById(R.id.danmakuSettings).performClick();
        var p = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // In each of the four rows, child 3 zeroes one slider and its label (s1 in row 1, s2 in
        // the others), and child 0 restores both sliders to their defaults.
        for (int m = 0; m < 4; m++) {
            var b = (ViewGroup) ((ViewGroup) p.getChildAt(m)).getChildAt(0);
            Slider s1 = (Slider) b.getChildAt(1), s2 = (Slider) b.getChildAt(5);
            b.getChildAt(3).performClick(); assertEquals("0.0", (m == 1 ? s1 : s2).label);
            assertEquals("0.0", "" + ((TextView) b.getChildAt(m == 1 ? 2 : 6)).getText());
            b.getChildAt(0).performClick(); assertEquals(v1[m], s1.value, 0); assertEquals(v2[m], s2.value, 0);
        }
        // After the dialog's interactions the service's danmaku controller has scrolling danmaku
        // on, although false was stored before launch.
        assertTrue(s.playback.manager.controller.showScroll);
    }

    @Test
    public void controlView() {
        // A three-format group with the second track selected and speed 2. Command 29 is removed
        // so that the player lacks it until the last pass.
        var o = s.playback.player; var tp = o.trackParameters; var g = new TrackGroup(new Format("a"), new Format("b"), new Format("c")); g.c = 1;
        o.tracks = new v0_2(new a0_2(List.of(new u0_2(g, new boolean[]{false, true, false})))); o.speed = 2; o.commands.remove(29);
        tp.overrides.put(1, 1); tp.overrides.put(3, 3); tp.disabledTypes.add(1); tp.textLanguage = "en";
        // Pass k = 0 is unbound and shows defaults. Pass k = 1 is bound but still lacks command
        // 29. Pass k = 2 is bound and has command 29.
        for (int k = 0; k < 3; k++) {
            if (k > 1) o.commands.add(29);
            var v = video(k > 0); ControlView c = v.findViewById(R.id.control); var lv = (ListView) c.popup.getContentView();
            c.findViewById(R.id.fullscreen).performClick(); assertTrue(c.fullscreen);
            // Settings row 0 shows the playback speed. The bound player's speed 2 reads "2.0x",
            // and the unbound default reads "1.0x".
            c.settingsButton.performClick(); assertEquals(k > 0 ? "2.0x" : "1.0x", lv.getItemAtPosition(0));
            c.settingsAdapter.getView(0, null, lv).performClick(); assertSame(c.speedAdapter, lv.getAdapter());
            // Key 14 on a holder at position -1 closes the popup.
            new ClickListener(new SettingHolder(c, -1), 14).onClick(c); assertFalse(c.popup.isShowing());
            // When bound, the audio list has four rows, the three formats plus one more. Unbound,
            // it has a single row.
            c.settingsAdapter.getView(1, null, lv).performClick(); assertEquals(k > 0 ? 4 : 1, lv.getCount());
            c.audioAdapter.getView(0, null, lv).performClick(); assertEquals("Auto", c.settingsAdapter.subtitles[1]);
            // The popup is still showing after the text choice on the passes without command 29;
            // on k = 2 the choice closes it.
            c.findViewById(R.id.captions).performClick(); c.textAdapter.getView(0, null, lv).performClick(); assertEquals(k < 2, c.popup.isShowing());
            // Two overrides plus one disabled type make 3. They stay in place until command 29 is
            // allowed; then the text choice clears them all.
            tp = o.trackParameters; assertEquals(k < 2 ? 3 : 0, tp.overrides.size() + tp.disabledTypes.size());
            // The tracks dialog opens with row 1 selected, which matches the group's selected
            // second track.
            if (k == 1) { v.findViewById(R.id.tracks).performClick(); idle(0); assertEquals(1, ((ServiceTask) ShadowDialog.getLatestDialog()).binding.recycler.getSelectedItemPosition()); }
            // Six seconds after play the controls are still fully opaque; one second after pause
            // their alpha has dropped to 0.
            c.findViewById(R.id.play).performClick(); idle(6); assertEquals(1, c.getAlpha(), 0);
            c.findViewById(R.id.pause).performClick(); idle(1); assertEquals(0, c.getAlpha(), 0);
        }
        // The text choice on the last pass also clears the preferred text language.
        assertNull(tp.textLanguage);
    }

    @Test
    public void listsScroll() {
        // A loader built with null whose danmaku list backs DanmakuDialog.
        var pl = new app.player.DrawableLoader(null);
        var l = new ArrayList<>(); var os = new ArrayList<Option>(); var ds = new ArrayList<Danmaku>();
        for (int i = 0; i < 5; i++) { l.add(i); os.add(new Option()); ds.add(new Danmaku()); }
        pl.danmakuList.value = ds;
        (EntryHolder.instance = new EntryHolder()).items.addAll(l);
        // n takes the values 0 and 2. On 0 nothing is marked. On 2 item 2 is marked in every
        // source, and each dialog must scroll its recycler to that position.
        for (int n = 0; n < 3; n += 2) {
            os.get(2).selected = ds.get(2).selected = n > 0;
            EntryHolder.instance.current = n > 0 ? n : null;
            var ld = new ListDialog(a, l); ld.adapter.selectedPosition = n;
            for (var d : new ListDialog[]{ld, new EntryDialog(a), new OptionDialog(a, os)}) {
                d.show(); idle(0); assertEquals(n, d.binding.recycler.getSelectedItemPosition());
            }
            var dd = new DanmakuDialog(); dd.player = pl;
            dd.show(a.getFragmentManager()); idle(0); assertEquals(n, dd.binding.recycler.getSelectedItemPosition());
        }
        // Showing ActionDialog notifies its adapter's observers exactly once.
        int[] c = {0}; var ad = new ActionDialog(a, l);
        ad.adapter.registerDataSetObserver(new android.database.DataSetObserver() { public void onChanged() { c[0]++; } });
        ad.show(); idle(0); assertEquals(1, c[0]);
    }

    @Test
    public void cancel() {
        int[] n = {0}; var s = new CancellationSignal();
        // Key 0 makes MultiCallback act as the signal's cancel listener by forwarding to the
        // Cancelable, so one cancel increments n once.
        s.setOnCancelListener(new app.tv.dispatch.MultiCallback((cancel.Cancelable) () -> n[0]++, 0));
        s.cancel(); assertEquals(1, n[0]);
    }
}
