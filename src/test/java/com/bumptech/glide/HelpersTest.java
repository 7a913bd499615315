/*
 * Checks many small helpers, mostly statics of f_2 pulled in by static import, and MultiCallback
 * and DispatchRunnable, which pick a behavior from an integer key. Most tests gather several
 * results into one expected string through is, so a single mismatch prints every value side by
 * side. The cases cover danmaku parsing, text and number helpers, GlideModule loading, keyframe
 * decoding, node filtering, bitmap sizing, window insets, emoji font loading, spring animation
 * scheduling, lifecycle dispatch, deferred tasks and copying of focus ring state.
 */
package com.bumptech.glide;

import static com.bumptech.glide.f_2.*;
import static java.math.RoundingMode.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.GradientDrawable;
import android.view.*;
import anim.*;
import app.focus.*;
import app.runnable.DispatchRunnable;
import app.tv.dispatch.*;
import com.fongmi.android.tv.App;
import com.google.android.material.focus.FocusRingDrawable;
import java.io.*;
import java.util.*;
import nodes.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import reader.*;
import render.*;
import source.CollectionSource;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Renders a with deepToString and turns each ", " into one space, so nested arrays read "[1 2
     * 3]". Strings that contain ", " are rewritten the same way.
     */
    static void is(String s, Object... a) {
        assertEquals(s, Arrays.deepToString(a).replace(", ", " "));
    }

    @Test
    public void danmaku() {
        // Attributes are comma separated: time in seconds, type, size and color.
        // "12.5,1,25,16777215" gives 12500 ms and type 1, and the 24-bit white 16777215 becomes
        // the opaque argb -1. Type 7 carries a JSON array in its text that sets position and a 2.5
        // s duration. Types 4 and 5 give 12.0 and 18.0 for sizes 10 and 40, and a color list skips
        // its unparsable entry.
        var c = parseDanmaku("12.5,1,25,16777215", "a"); var p = parseDanmaku("2,7,25,255", "[672,219,0,2.5,40,0,\"t\"]"); var x = parseDanmaku("0,4,10,0", ""); var y = parseDanmaku("0,5,40,0", "");
        is("[a 12500 1 -1 0.0 t 7 18.0 1.0 0.5 2500 4 12.0 5 18.0 6 [-65536 -16711936] 5 -16711936]", c.text, c.timeMs, c.type, c.argb, c.textSize, p.text, p.type, p.textSize, p.x, p.y, p.durationMs,
                x.type, x.textSize, y.type, y.textSize, parseDanmaku("0,6,25,0", "").type, parseDanmaku("0,1,25,0,0,0,0,0,FF0000:bad:00FF00", "").colors, parseColor(5, "#FFF"), parseColor(0, " #00ff00 "));
        // Null is returned for type 9, for fewer than four fields, for a non-numeric time, and for
        // type 7 with text that is not JSON.
        for (String s : new String[]{"0,9,25,0", "1,1,25", "x,1,25,0", "0,7,25,0"}) assertNull(parseDanmaku(s, "{"));
    }

    @Test
    public void text() throws Exception {
        // g0 writes ARGB as CSS rgba with alpha 128/255 rounded to 0.502. b0 drops the UTF-8 BOM
        // and keeps 508 of the 601 characters.
        is("[rgba(255,0,0,0.502) \u00e9" + "a".repeat(507) + "]", g0(0x80FF0000), b0(new BufferedInputStream(new ByteArrayInputStream(("\uFEFF\u00e9" + "a".repeat(600)).getBytes("UTF-8")))));
    }

    @Test
    public void glide() {
        // N memoizes its supplier: two getValue calls run it once, so n is 1.
        var k = kotlin.jvm.JvmClassMappingKt.getKotlinClass(int.class); int[] n = {0}; var v = N(() -> ++n[0]);
        is("[int class java.lang.Integer 1 1 1]", s(k), t(k), v.getValue(), v.getValue(), n[0]);
        var r = "";
        // Each failure has its own message: a missing class, Integer with no no-argument
        // constructor, and an ArrayList that is not a GlideModule.
        for (String c : new String[]{"no.Such", "java.lang.Integer", "java.util.ArrayList"}) try { X(c); } catch (RuntimeException e) { r += e.getMessage() + ";"; }
        assertEquals("Unable to find GlideModule implementation;Unable to instantiate GlideModule implementation for class java.lang.Integer;Expected instanceof GlideModule, but found: [];", r);
        var c = App.instance; int id = com.fongmi.android.tv.R.drawable.placeholder; var g = new c_2(); var m = "com.bumptech.glide.integration.okhttp3.OkHttpGlideModule";
        // X makes a new instance on every call, and o returns a GradientDrawable for the
        // placeholder with or without a theme.
        assertTrue(X(m) != X(m) && o(c, c, id, null) instanceof GradientDrawable && o(c, c, id, c.getTheme()) instanceof GradientDrawable && ((b_2) new MultiCallback(g, 0).get()).glide == g);
    }

    /**
     * Unwraps CurvePoints to their positions array so that is prints plain numbers.
     */
    static Object p(Object x) {
        return x instanceof curve.CurvePoints ? ((curve.CurvePoints) x).positions : x;
    }

    static Object k(animatable.FrameResult r) {
        var p = (keyframe.CurvePair) r.keyframes.get(0); return new Object[]{r.kind, p(p.first), p(p.second)};
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xhdpi")
    public void keyframes() throws Exception {
        var o = new composition.DecodeOptions(); var b = new FrameSourceB("{k:2}");
        // Each triple is the kind, then the first and second value. "{k:2.5}" gives kind 0 and
        // 2.5. W turns 1.6 into 2. Under xhdpi (density 2) R with true scales 2 to 4.0, while
        // false keeps 2.0. S reads the curve with 3 points.
        is("[[0 2.5 2.5] [2 2 2] [3 [2.0 4.0] [2.0 4.0]] [0 4.0 4.0] [0 2.0 2.0] [1 [0.0 0.5 1.0] [0.0 0.5 1.0]]]", k(Q(new FrameSourceA("{k:2.5}"), o)), k(W(new FrameSourceB("{k:1.6}"), o)),
                k(Z(new FrameSourceA("{k:[1,2]}"), o)), k(R(b, o, true)), k(R(b, o, false)), k(S(new FrameSourceA("{k:[{s:[0,1,0,0,1,0,0,1],e:[0,1,0,0,0.5,0,1,0,1,0,0,1]}]}"), o, 3)));
    }

    @Test
    public void selection() {
        // s matches tags case-sensitively, so only "p"; l ignores case and also takes "P". The
        // text node "p" is never matched, and neither filter counts hits.
        CollectionSource r = new CollectionSource("div"), a = new CollectionSource("p"), b = new CollectionSource("P");
        r.children.addAll(List.of(a, b, new TextNode("p"))); var s = new filter.FilterInput("p", true); var l = new filter.FilterInput("p", false);
        assertTrue(e(s, r).equals(List.of(a)) && e(l, r).equals(List.of(a, b)) && s.hits + l.hits == 0);
    }

    @Test
    public void numbers() {
        // h divides with the given rounding: 7/2 half-even is 4 and -7/2 floor is -4. i(12,18)
        // gives 6. d0 multiplies and saturates at the long range, so MAX*2 stays MAX and -MAX*2
        // becomes MIN. f concatenates the arrays, and g converts 2 seconds to 2000 ms.
        is("[4 -4 6 12 9223372036854775807 -9223372036854775808 1 [1 2 3] false true 2000]", h(7, 2, HALF_EVEN), h(-7, 2, FLOOR), i(12, 18), d0(3, 4), d0(Long.MAX_VALUE, 2), d0(-Long.MAX_VALUE, 2), b(2, 1, 1),
                f(new long[]{1}, new long[]{2, 3}), J((byte) 0xBF), J((byte) 0xC0), g(2, time.TimeUnitInfo.SECONDS, time.TimeUnitInfo.MILLISECONDS));
        // Division by zero throws whatever the rounding mode.
        assertThrows(ArithmeticException.class, () -> h(1, 0, DOWN));
    }

    /**
     * Applies the transform chosen by key k to a fresh w×h bitmap and reports its resulting size.
     */
    static String wh(Object o, int k, int w, int h) {
        var b = (Bitmap) new MultiCallback(o, k).apply(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)); return b.getWidth() + "x" + b.getHeight();
    }

    @Test
    public void bitmaps() {
        var t = new thumbnail.ThumbnailLoader(512);
        // A 512 limit scales 2048×1024 to 512×256 and keeps the aspect ratio. 100×50 is already
        // inside the limit, and key 4 of the size rule trims 101×51 to 100×50.
        is("[100x50 512x256 100x50]", wh(new loader.LoaderTask(new size.SizeRule(), 0), 4, 101, 51), wh(t, 0, 2048, 1024), wh(t, 0, 100, 50));
    }

    @Test
    public void callbacks() throws Exception {
        // With 44100 Hz and 100000 samples, 1.5 s (1500000 µs) maps to sample 66150. Negative
        // times clamp to 0 and times past the end clamp to 99999.
        var l = new okhttp3.EventListener() {}; MultiCallback m = new MultiCallback(l, 0), a = new MultiCallback(new flac.StreamMetadata(44100, 100000), 0);
        var sb = new StringBuilder();
        // Text, data and comment nodes append their content, the element adds nothing, and the
        // buffer ends up "abc".
        for (Node n : List.of(new TextNode("a"), new CollectionSource("x"), new DataNode("b"), new CommentNode("c"))) new MultiCallback(sb, 0).appendSpan(n, 0);
        // The result has two entries, and entry 1 holds track index 1 with support value 3, the
        // second element of the support array.
        var t = new MultiCallback(null, 0).createTrackGroups(1, new common.TrackGroup("a", "b"), new int[]{4, 3}); var i = (trackselection.TrackInfo) t.get(1);
        is("[[]  true 66150 0 99999 abc 2 1 3]", new MultiCallback(ArrayList.class.getDeclaredConstructor(), 20).construct(), new MultiCallback(StringBuilder.class, 0).construct(),
                m.create(new okhttp3.Call() {}) == l, a.toSampleIndex(1_500_000), a.toSampleIndex(-5), a.toSampleIndex(10_000_000), sb, t.size(), i.trackIndex, i.support);
        var d = new insets.InsetsDispatcher(); m = new MultiCallback(d, 0);
        var w = new viewcompat.WindowInsetsWrapper(new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 10, 0, 20)).build());
        // The first dispatch stores system-bar insets of 10 top and 20 bottom plus stable insets.
        // A repeat with the same insets keeps the stored object, and the call returns its input.
        var r = m.onApplyWindowInsets(null, w); Object s = d.insets; m.onApplyWindowInsets(null, w);
        assertTrue(r == w && s.equals(new graphics.Insets(0, 10, 0, 20)) && d.stableInsets != null && d.insets == s);
    }

    /**
     * Runs the DispatchRunnable branch that key k selects on o.
     */
    static void run(Object o, int k) {
        new DispatchRunnable(o, k).run();
    }

    @Test
    public void emoji() throws Exception {
        var f = File.createTempFile("emoji", ".ttf");
        // A 60-byte temp file laid out so that a successful load yields metadata whose first int
        // is 7.
        new FileOutputStream(f).write(java.nio.ByteBuffer.allocate(60).putShort(4, (short) 1).putInt(12, 0x6D657461).putInt(20, 28).putInt(40, 1).putInt(44, 0x456D6A69).putInt(48, 28).putInt(52, 4).putInt(56, 7).array());
        var r = new ArrayList<>();
        var cb = new loader.LoadCallback() { public void onLoaded(repo.EmojiMetadata m) { r.add(m.metadata.getInt(0)); } public void onFailed(Throwable t) { r.add(t.getMessage()); } };
        // Each fetch returns the file with result code n*2, so the first fetch reports 0 and the
        // second reports 2, which the loader rejects with "(2)".
        int[] n = {0}; var t = new emoji.FontLoaderTask(App.instance, c -> new font.FontResult(android.net.Uri.fromFile(f), n[0]++ * 2), cb);
        // The first run loads and clears the callback, so null is recorded. With the callback
        // restored, the second run fails. The third run has no callback and fetches nothing, which
        // leaves n at 2.
        run(t, 25); r.add(t.callback); t.callback = cb; run(t, 25); run(t, 25);
        is("[[7 null fetchFonts result is not OK. (2)] null 2]", r, t.callback, n[0]);
    }

    /**
     * Unlike idle in ControlsTest, this version counts milliseconds, so idle(16) is about one
     * frame.
     */
    static void idle(int ms) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    @Test
    public void spring() {
        // a starts at 99.5, close to its target of 100, so m settles within two frames. Its end
        // listener then sets the full loading bar to INVISIBLE (4).
        var p = new FocusRingProperty("u"); FocusRingDrawable a = new FocusRingDrawable(null, null, null), b = new FocusRingDrawable(null, null, null); a.u = 99.5f;
        SpringMotion m = new SpringMotion(a, p, 100), d = new SpringMotion(b, p, 50); var bar = new progress.LoadingBar(App.instance);
        bar.getProgressDrawable().setLevel(10000); m.endListeners.add(new progress.AnimationEndListener(bar)); var s = SpringMotion.getScheduler();
        // While the Choreographer is paused, frames advance only as the looper idles. d is queued
        // with a 1000 ms delay, so it has not moved and stays in the scheduler.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); m.start(); s.add(d, 1000); idle(16); idle(16);
        is("[100.0 0.0 [" + d + "] 4]", a.u, b.u, s.animations, bar.getVisibility());
        idle(1000); idle(16);
        // After the delay d has moved. A durationScale of 0 then jumps it to its 50 target and
        // empties the scheduler.
        assertTrue(b.u > 0); s.durationScale = 0; idle(16);
        is("[50.0 []]", b.u, s.animations);
    }

    @Test
    public void background() {
        // The first pass, with l = 1, emits nothing. Once l is 0, each posted key-27 run emits
        // pause and stop.
        var o = new androidx.lifecycle.ProcessLifecycleOwner(); var e = new ArrayList<>(); o.p.state = 3; o.p.observers.add(e::add); o.l = 1; o.m = false;
        for (int i = 0; i < 3; i++, o.l = 0) {
            App.post(new DispatchRunnable(o, 27)); idle(0);
            assertEquals(i > 0 ? "[ON_PAUSE, ON_STOP]" : "[]", e.toString());
        }
    }

    @Test
    public void deferred() {
        var l = new ArrayList<>(); var a = new pending.PendingAction(() -> l.add(0)); var g = new android.widget.FrameLayout(App.instance);
        var v = new View(App.instance); var h = new RenderHost(); var c = new RefCounter(); var r = new RenderState(); g.addView(v); h.renderer.frames.add(1);
        // Keys 1, 2 and 3 run a release, a lock and a dispatch. LockHolder adds nothing, so l
        // records 1 and then 3.
        r.requested = 5; run((ReleasableResource) () -> l.add(1), 1); run(new LockHolder(), 2); run((DispatchTask) () -> l.add(3), 3);
        new DispatchRunnable((task.TaskFunction) () -> l.add(26)).run();
        // Key 99 runs the pending action once and clears it, so the second run adds nothing. Key
        // 13 detaches v from its parent.
        for (int i = 0; i < 2; i++) { run(a, 99); run(new attach.ViewEntry(v), 13); }
        // Key 20 clears the renderer's frames, key 21 leaves pendingCount at -1, and key 22 copies
        // requested 5 into current.
        run(h, 20); run(c, 21); run(r, 22);
        is("[[1 3 26 0] null null [] -1 5]", l, a.action, v.getParent(), h.renderer.frames, c.pendingCount, r.current);
    }

    @Test
    public void focus() {
        FocusRingState s = new FocusRingState(null), base = new FocusRingState(null); base.changingConfigurations = 1; s.changingConfigurations = 4; s.baseState = base;
        s.shapeAppearance = new shape.ShapeAppearancePath(); s.padding = new Rect(1, 2, 3, 4); int[] n = {0};
        var d = new FocusRingDrawable(s, null, null) { public void invalidateSelf() { n[0]++; } };
        // Setting the property invalidates once. mutate yields a copied state: configurations
        // combine to 4|1 = 5, and the shape appearance, padding and state set are new objects with
        // equal content, while baseState is shared.
        var p = new FocusRingProperty("u"); p.setValue(d, 0.5f); var c = (FocusRingState) d.mutate().getConstantState();
        is("[0.5 1 true false Rect(1 2 - 3 4) false [16842908] false true 5 true]", p.get(d), n[0], c.shapeAppearance instanceof shape.ShapeAppearancePath, c.shapeAppearance == s.shapeAppearance,
                c.padding, c.padding == s.padding, c.stateSet, c.stateSet == s.stateSet, c.baseState == base, c.getChangingConfigurations(), c.newDrawable().getConstantState() == c);
    }
}
