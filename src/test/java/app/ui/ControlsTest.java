package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import A0.O_2;
import android.app.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import app.controls.*;
import app.setting.SettingsStore;
import app.textfield.*;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.*;
import com.google.android.material.slider.Slider;
import data.*;
import dialog.*;
import java.util.*;
import model.Option;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    static void idle(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(s));
    }

    static View row(Dialog d, int i) {
        return ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
    }

    @Test
    public void sideSheet() {
        for (int g : new int[]{5, 3}) {
            var d = new SideDialog(a, g); var b = d.behavior; var p = new FrameLayout.LayoutParams(-1, -1);
            var v = d.sheet;
            v.getLayoutParams().width = 100; d.container.addView(b.sibling = new View(a), p); d.show(); idle(0);
            int q = g == 5 ? b.m - 100 : 0, r = g == 5 ? b.m : -100;
            assertEquals(q, v.getLeft()); assertEquals(100, p.leftMargin + p.rightMargin);
            b.drag(v, 999); assertEquals(Math.max(q, r), v.getLeft());
            b.drag(v, -999); assertEquals(Math.min(q, r), v.getLeft());
            b.drag(v, (q + r) / 2); assertEquals(.5, b.slideOffset, .01);
            b.release(v, 9 * (r - q), 0); assertEquals(r, v.getLeft()); assertEquals(0, p.leftMargin + p.rightMargin);
            b.release(v, 9 * (q - r), 0); assertEquals(q, v.getLeft());
            b.drag(v, q + (r - q) * 4 / 5); b.release(v, 0, 0); assertTrue(b.hidden);
            d.setCancelable(false); d.container.performClick(); assertTrue(d.isShowing());
            d.setCancelable(true); d.container.performClick(); assertFalse(d.isShowing());
        }
    }

    @Test
    public void textIcons() {
        var l = new LinearLayout(a);
        EditText e = new EditText(a), p = new EditText(a); var t = new AutoCompleteTextView(a);
        View i = new View(a), j = new View(a), k = new View(a);
        for (View x : new View[]{e, p, t, i, j, k}) l.addView(x);
        i.setFocusable(true); a.setContentView(l);
        new ClearTextIcon(e, i); new DropdownIcon(t, j); new PasswordToggleIcon(p, k);
        t.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, List.of("x")));
        e.setText("ab"); i.requestFocus(); i.performClick();
        assertTrue(e.hasFocus()); assertEquals(View.INVISIBLE, i.getVisibility());
        j.performClick(); assertTrue(t.isPopupShowing());
        j.performClick(); assertFalse(t.isPopupShowing());
        p.setText("secret"); p.setSelection(3);
        for (int n = 0; n < 2; n++) {
            k.performClick(); assertEquals(3, p.getSelectionEnd()); assertEquals(n < 1, k.isSelected());
            assertEquals(n < 1, p.getTransformationMethod() == null);
        }
    }

    @Test
    public void searchConfirmTimer() {
        var got = new ArrayList<String>(); var s = new app.dialog.SearchDialog(a, got::add); s.show();
        for (String q : new String[]{" ", " tv "}) {
            s.binding.input.setText(q); s.binding.search.performClick(); assertEquals(q.isBlank(), s.isShowing());
        }
        var c = new app.dialog.ConfirmDialog(a, "m", () -> got.add("ok"));
        c.show(); row(c, 1).performClick(); assertFalse(c.isShowing()); assertEquals(List.of("tv"), got);
        var t = new app.dialog.TimerDialog(a); t.end = 60000; t.refresh();
        var v = (TextView) row(t, 0); assertEquals("01:00", "" + v.getText());
        row(t, 1).performClick(); assertEquals(0, t.start + t.end); assertEquals("00:00", "" + v.getText());
    }

    @Test
    public void danmakuSettings() {
        float[] v1 = {1, 0, 1, 1}, v2 = {0, 8, 3, 1};
        for (int m = 0; m < 4; m++) {
            for (String k : new String[]{"text_scale", "time_offset", "duration"}) SettingsStore.put(1.04f, "danmaku_" + k);
            SettingsStore.put(false, "danmaku_show_scroll");
            var pm = new app.player.PlayerManager(); var d = new app.danmaku.DanmakuSettings(a, pm, m);
            var b = (app.player2.DanmakuSource) d.binding;
            Slider s1 = (Slider) b.secondary, s2 = (Slider) b.url, s = m == 1 ? s1 : s2;
            assertEquals(m == 1, b.getRoot() instanceof RelativeLayout);
            if (m < 1) assertEquals("1.0", s1.label);
            ((View) b.quaternary).performClick(); assertEquals("0.0", s.label);
            assertEquals("0.0", "" + ((TextView) (m == 1 ? b.tertiary : b.drm)).getText());
            ((View) b.comments).performClick(); assertSame(d.config, pm.controller);
            assertEquals(v1[m], s1.value, 0); assertEquals(v2[m], s2.value, 0);
        }
    }

    @Test
    public void controlView() {
        var c = new ControlView(a, null); a.setContentView(c);
        View f = c.findViewById(R.id.fullscreen);
        f.performClick(); assertTrue(c.fullscreen);
        var lv = (ListView) c.popup.getContentView();
        c.settingsAdapter.getView(0, null, lv).performClick(); assertSame(c.speedAdapter, lv.getAdapter());
        c.settingsAdapter.getView(1, null, lv).performClick(); assertSame(c.audioAdapter, lv.getAdapter());
        new ClickListener(new SettingHolder(c, -1), 14).onClick(f); assertFalse(c.popup.isShowing());
        var o = new O_2(); var tp = o.trackParameters; o.commands.remove(29);
        tp.overrides.put(1, 1); tp.overrides.put(3, 3); tp.disabledTypes.add(1); tp.textLanguage = "en";
        for (int k = 0; k < 3; k++) {
            if (k > 0) c.player = o;
            if (k > 1) o.commands.add(29);
            for (TrackAdapter t : new TrackAdapter[]{c.audioAdapter, c.textAdapter}) {
                c.showSettings(t, f); t.getView(0, null, lv).performClick(); assertEquals(k < 2, c.popup.isShowing());
            }
            tp = o.trackParameters; assertEquals(k < 2 ? 3 : 0, tp.overrides.size() + tp.disabledTypes.size());
        }
        assertNull(tp.textLanguage); assertEquals("Off", c.settingsAdapter.subtitles[1]);
        c.findViewById(R.id.play).performClick(); idle(6); assertEquals(1, c.getAlpha(), 0);
        c.findViewById(R.id.pause).performClick(); idle(1); assertEquals(0, c.getAlpha(), 0);
    }

    @Test
    public void listsScroll() {
        var pl = new app.player.DrawableLoader(null);
        var l = new ArrayList<>(); var os = new ArrayList<Option>(); var ts = new ArrayList<Track>(); var ds = new ArrayList<Danmaku>();
        for (int i = 0; i < 5; i++) { l.add(i); os.add(new Option()); ts.add(new Track()); ds.add(new Danmaku()); }
        pl.danmakuList.value = ds;
        (GroupHolder.instance = new GroupHolder()).groups.addAll(l);
        (EntryHolder.instance = new EntryHolder()).items.addAll(l);
        for (int n = 0; n < 3; n += 2) {
            os.get(2).selected = ts.get(2).selected = ds.get(2).selected = n > 0;
            GroupHolder.instance.current = EntryHolder.instance.current = n > 0 ? n : null;
            var ld = new ListDialog(a, l); ld.adapter.selectedPosition = n;
            for (var d : new ListDialog[]{ld, new GroupDialog(a), new EntryDialog(a), new OptionDialog(a, os), new ServiceTask(a, ts)}) {
                d.show(); idle(0); assertEquals(n, d.binding.recycler.getSelectedItemPosition());
            }
            var dd = new DanmakuDialog(); dd.player = pl;
            dd.show(a.getFragmentManager()); idle(0); assertEquals(n, dd.binding.recycler.getSelectedItemPosition());
        }
        int[] c = {0}; var ad = new ActionDialog(a, l);
        ad.adapter.registerDataSetObserver(new android.database.DataSetObserver() { public void onChanged() { c[0]++; } });
        ad.show(); idle(0); assertEquals(1, c[0]);
    }

    @Test
    public void cancel() {
        int[] n = {0}; var s = new CancellationSignal();
        s.setOnCancelListener(new app.tv.dispatch.MultiCallback((cancel.Cancelable) () -> n[0]++, 0));
        s.cancel(); assertEquals(1, n[0]);
    }
}
