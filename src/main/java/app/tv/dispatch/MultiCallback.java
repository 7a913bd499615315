/*
 * One class stands in for many small callback objects: each instance pairs a captured target with
 * a kind number, and each interface method reads target as the type its callback expects. Where
 * several behaviours share one method, such as result delivery, bitmap transforms, object
 * construction or activity results, a switch on kind picks the branch. The remaining methods serve
 * a single use each, among them session command interception, FLAC seek mapping, node text
 * gathering, track group building, window insets and controller extras. A target whose type does
 * not match what the called method expects fails at its cast with a ClassCastException.
 */
package app.tv.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Cache;
import com.fongmi.android.tv.bean.Collect;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Sub;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.CinemaHomeActivity;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.adapter.CollectAdapter;
import com.fongmi.android.tv.ui.adapter.TypeAdapter;
import com.fongmi.android.tv.ui.adapter.VodAdapter;
import com.fongmi.android.tv.utils.FileUtil;
import com.fongmi.android.tv.utils.ResUtil;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import activityresult.ActivityResult;
import activityresult.Listener;
import base.TrackProvider;
import callback.Callback;
import cancel.Cancelable;
import check.Preconditions;
import collect.ArrayImmutableList;
import collect.ImmutableList;
import collect.ListBuilder;
import common.TrackGroup;
import concurrent.DoneFuture;
import config.VodConfig;
import dialog.ConfigDialog;
import dialog.DanmakuDialog;
import dialog.SubtitleDialog;
import flac.Extractor;
import flac.StreamMetadata;
import fragment.CollectFragment;
import fragment.TypeFragment;
import graphics.Insets;
import handler.ResultHandler;
import imaging.BitmapUtil;
import insets.InsetsDispatcher;
import insets.InsetsEntry;
import label.Loader;
import listener.ConfigListener;
import loader.LoaderTask;
import nodes.CommentNode;
import nodes.DataNode;
import nodes.Node;
import nodes.TextNode;
import observe.Observer;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;
import pager.PagerAdapter;
import select.Timer;
import size.SizeRule;
import app.setting.SettingsStore;
import thumbnail.ThumbnailLoader;
import trackselection.SelectorParameters;
import trackselection.TrackFactory;
import trackselection.TrackInfo;
import util.Consumer;
import util.StringConstants;
import viewcompat.InsetsImpl;
import viewcompat.ViewCallback;
import viewcompat.WindowInsetsWrapper;

public final class MultiCallback implements StateListener, EventDispatcher, ChainHandler, TrackProvider, Listener, Callback, ViewCallback, androidx.lifecycle.B_2, TrackFactory, Observer, ResultHandler, ObjectConstructor, Loader, Extractor, Timer, EventListener.Factory {

    // Selects which of the captured callbacks this instance runs.
    public final int kind;
    /**
     * The captured object; its type depends on kind and on the method called, e.g. a HomeActivity
     * for the default branch of s.
     */
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the kind-1 variant whose intercept forwards the stored command to
     * handleCustomCommand.
     */
    public MultiCallback(boolean flag, SessionCommand command, Bundle extras) {
        this.kind = 1;
        this.target = command;
    }

    /**
     * Kind 1 returns whatever the session produces for the custom command; other kinds run the
     * wrapped handler and return the already-done future.
     */
    @Override
    public final Object intercept(SessionImpl session, ControllerInfo controller, int sequence) {
        switch (kind) {
            case 1:
                return session.handleCustomCommand(controller, (SessionCommand) this.target);
            default:
                ChainHandler chainHandler = (ChainHandler) this.target;
                // A released session gets no event and no result, yet the caller still receives a
                // completed future; a live one gets the event and a SessionResult with code 0 for
                // this sequence.
                if (!session.isReleased()) {
                    chainHandler.dispatchEvent(session.playerWrapper, controller);
                    SessionStub.sendSessionResult(session, controller, sequence, new SessionResult(0));
                }
                return DoneFuture.INSTANCE;
        }
    }

    /**
     * Receives a loaded Result and updates the screen held in target; kind 11 is the collect
     * fragment, 12 the type fragment, 15 cinema home, 16 the collect activity, and any other value
     * the home activity.
     */
    @Override
    public final void s(Object obj) {
        boolean hadHome = false;
        boolean firstPage = true;
        switch (kind) {
            case 11:
                // Kind 11 passes the result to the page loader and appends its videos with no
                // empty check.
                CollectFragment collectFragment = (CollectFragment) this.target;
                Result result = (Result) obj;
                collectFragment.pageLoader.update(result);
                collectFragment.addVideos(result.getList());
                return;
            case 12:
                TypeFragment typeFragment = (TypeFragment) this.target;
                Result result2 = (Result) obj;
                // firstPage stays true only on page 1; ANDed with an empty filter set it becomes
                // the second argument of showContent, e.g. page 1 without filters gives true, page
                // 2 gives false.
                if (typeFragment.pageLoader.page != 1) {
                    firstPage = false;
                }
                boolean empty = typeFragment.filters.isEmpty();
                int size = result2.getList().size();
                typeFragment.binding.progressLayout.showContent(size, firstPage & empty);
                typeFragment.binding.swipeLayout.setRefreshing(false);
                typeFragment.pageLoader.update(result2);
                // An empty page adds nothing and never triggers loadMore.
                if (size > 0) {
                    // Style order: the site's own style; if null, a list style when "folder" is
                    // set, otherwise the site's style resolved against the stored "style"
                    // parcelable; result2.getStyle then gets the final say.
                    Style style = VodConfig.instance.getSite(typeFragment.q.getString("key")).getStyle();
                    if (style == null) {
                        style = typeFragment.q.getBoolean("folder") ? Style.list() : VodConfig.instance.getSite(typeFragment.q.getString("key")).getStyle((Style) typeFragment.q.getParcelable("style"));
                    }
                    Style style2 = result2.getStyle(style);
                    if (style2.isList()) {
                        ArrayObjectAdapter rowAdapter = typeFragment.adapter;
                        rowAdapter.addAll(rowAdapter.size(), result2.getList());
                    } else {
                        typeFragment.addRows(result2.getList(), style2);
                    }
                    // Keeps loading while more pages exist and the adapter holds fewer than 5
                    // rows, so a short first page of 3 rows pulls the next page at once.
                    if (typeFragment.pageLoader.hasMore && typeFragment.adapter.size() < 5) {
                        typeFragment.pageLoader.loadMore();
                    }
                }
                return;
            case 15:
                CinemaHomeActivity cinemaHomeActivity = (CinemaHomeActivity) this.target;
                Result result3 = (Result) obj;
                // The error view is hidden first so a good load clears an earlier error; a null
                // result, null list or empty list shows the empty message and hides the content
                // instead.
                cinemaHomeActivity.binding.errorLayout.setVisibility(View.GONE);
                if (result3 == null || result3.getList() == null || result3.getList().isEmpty()) {
                    cinemaHomeActivity.binding.errorLayout.setVisibility(View.VISIBLE);
                    cinemaHomeActivity.binding.errorText.setText(R.string.error_empty);
                    cinemaHomeActivity.binding.contentLayout.setVisibility(View.GONE);
                    return;
                }
                cinemaHomeActivity.homeResult = result3;
                VodAdapter vodAdapter = cinemaHomeActivity.vodAdapter;
                List<Vod> list = result3.getList();
                ArrayList items = vodAdapter.items;
                items.clear();
                if (list != null) {
                    items.addAll(list);
                }
                vodAdapter.notifyDataSetChanged();
                List<com.fongmi.android.tv.bean.Class> types = result3.getTypes();
                if (types == null || types.isEmpty()) {
                    cinemaHomeActivity.binding.typeList.setVisibility(View.GONE);
                } else {
                    // The type row always starts with a built-in entry with id "home", followed by
                    // the site's types, so 4 types give 5 items.
                    ArrayList typeList = new ArrayList();
                    com.fongmi.android.tv.bean.Class home = new com.fongmi.android.tv.bean.Class();
                    home.setTypeName(ResUtil.getString(R.string.home));
                    home.setTypeId("home");
                    typeList.add(home);
                    typeList.addAll(types);
                    TypeAdapter typeAdapter = cinemaHomeActivity.typeAdapter;
                    ArrayList typeItems = typeAdapter.items;
                    typeItems.clear();
                    typeItems.addAll(typeList);
                    typeAdapter.notifyDataSetChanged();
                    cinemaHomeActivity.binding.typeList.setVisibility(View.VISIBLE);
                }
                if (!result3.getList().isEmpty()) {
                    // Selects type index 0 and moves focus to the video list.
                    cinemaHomeActivity.selectType(0);
                    cinemaHomeActivity.binding.vodList.requestFocus();
                }
                Cache.clear().put(result3);
                return;
            case 16:
                CollectActivity collectActivity = (CollectActivity) this.target;
                Result result4 = (Result) obj;
                int current = CollectActivity.current;
                // Only a non-empty result is shown: its videos go to the fragment at pager
                // position 0, and a Collect built from them is appended to the collect adapter,
                // notifying just the inserted index.
                if (!result4.getList().isEmpty()) {
                    ((CollectFragment) collectActivity.binding.pager.getAdapter().instantiateItem(collectActivity.binding.pager, 0)).addVideos(result4.getList());
                    CollectAdapter collectAdapter = collectActivity.collectAdapter;
                    Collect collect = Collect.create(result4.getList());
                    ArrayList collectItems = collectAdapter.items;
                    collectItems.add(collect);
                    collectAdapter.notifyItemInserted(collectItems.size() - 1);
                    PagerAdapter adapter = collectActivity.binding.pager.getAdapter();
                    // The pager's own observer is notified under the adapter's lock, then its
                    // observable, the two notifications a data-set change makes.
                    synchronized (adapter) {
                        DataSetObserver observer = adapter.pagerObserver;
                        if (observer != null) {
                            observer.onChanged();
                        }
                    }
                    adapter.observable.notifyChanged();
                    return;
                }
                return;
            default:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Result result5 = (Result) obj;
                // The progress row is removed whatever the result holds.
                homeActivity.adapter.remove("progress");
                // hasResult needs a non-null, non-empty list; hadHome records whether an earlier
                // home result already had items.
                boolean hasResult = result5 != null && result5.getList() != null && !result5.getList().isEmpty();
                Result result6 = homeActivity.homeResult;
                if (result6 != null && result6.getList() != null && !homeActivity.homeResult.getList().isEmpty()) {
                    hadHome = true;
                }
                if (hasResult) {
                    // Rows after the recommend header are dropped before new ones are added; if
                    // the header is absent, indexOf gives -1, index becomes 0 and every row is
                    // removed.
                    int index = homeActivity.adapter.indexOf(Integer.valueOf(R.string.home_recommend)) + 1;
                    if (homeActivity.adapter.size() > index) {
                        ArrayObjectAdapter homeAdapter = homeActivity.adapter;
                        homeAdapter.removeItems(index, homeAdapter.size() - index);
                    }
                    homeActivity.homeResult = result5;
                    homeActivity.addRecommend(result5);
                    Cache.clear().put(result5);
                    homeActivity.setTypes(result5.getTypes());
                    Result result7 = new Result();
                    result7.setList(result5.getList());
                    // A copy holding only the list is saved under a key built from the home site's
                    // key, e.g. site key "abc" gives "home_recommend_abc".
                    SettingsStore.save(result7.toString(), "home_recommend_" + HomeActivity.getHome().getKey());
                    return;
                }
                // An empty result never wipes shown recommendations; its types are applied only
                // when no earlier home result had items and the result is non-null.
                if (hadHome || result5 == null) {
                    return;
                }
                homeActivity.setTypes(result5.getTypes());
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                // When the rule flags the longer side, each flagged dimension loses one pixel,
                // e.g. a flagged width of 301 becomes 300, and the rescaled bitmap is prepared;
                // unflagged bitmaps return as they are, without prepare.
                LoaderTask task = (LoaderTask) this.target;
                Bitmap bitmap = (Bitmap) obj;
                int maxSide = Math.max(bitmap.getHeight(), bitmap.getWidth());
                SizeRule rule = (SizeRule) task.target;
                if (rule.isOdd(maxSide)) {
                    int height = bitmap.getHeight();
                    int newHeight = height;
                    if (rule.isOdd(height)) {
                        newHeight--;
                    }
                    int width = bitmap.getWidth();
                    int newWidth = width;
                    if (rule.isOdd(width)) {
                        newWidth--;
                    }
                    bitmap = BitmapUtil.prepare(Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true));
                }
                return bitmap;
            default:
                // Bitmaps larger than maxSize on either side shrink by the smaller of the two
                // ratios, keeping aspect; maxSize 512 and 2048x1024 give min(0.25, 0.5) = 0.25, so
                // 512x256; every result goes through prepare.
                ThumbnailLoader loader = (ThumbnailLoader) this.target;
                Bitmap bitmap2 = (Bitmap) obj;
                int maxSize = loader.maxSize;
                if (bitmap2.getWidth() > maxSize || bitmap2.getHeight() > maxSize) {
                    float srcWidth = bitmap2.getWidth();
                    float srcHeight = bitmap2.getHeight();
                    float scale = Math.min(maxSize / srcWidth, maxSize / srcHeight);
                    bitmap2 = Bitmap.createScaledBitmap(bitmap2, (int) (srcWidth * scale), (int) (srcHeight * scale), true);
                }
                return BitmapUtil.prepare(bitmap2);
        }
    }

    /**
     * Kind 20 reads target as a Constructor, any other kind as a Class, each passed to its
     * ConstructorConstructor helper.
     */
    @Override
    public final Object construct() {
        switch (this.kind) {
            case 20:
                return ConstructorConstructor.e((Constructor) this.target);
            default:
                return ConstructorConstructor.a((Class) this.target);
        }
    }

    /**
     * Passes the captured EventListener and the call to an OkHttp internal helper and returns what
     * it builds.
     */
    @Override
    public final EventListener create(Call call) {
        return _UtilJvmKt.b((EventListener) this.target, call);
    }

    /**
     * Each call builds a new object from the captured target; nothing is cached.
     */
    @Override
    public final Object get() {
        com.bumptech.glide.c_2 glide = (com.bumptech.glide.c_2) this.target;
        return new com.bumptech.glide.b_2(glide);
    }

    /**
     * Maps microseconds to a sample index as sampleRate * timeUs / 1,000,000, bounded by 0 and
     * totalSamples - 1; 44100 Hz at 500000 us gives 22050.
     */
    @Override
    public final long toSampleIndex(long timeUs) {
        StreamMetadata metadata = (StreamMetadata) this.target;
        return StringConstants.constrainValue((metadata.sampleRate * timeUs) / 1000000, 0L, metadata.totalSamples - 1);
    }

    /**
     * Appends the raw text of text, data and comment nodes to the captured builder; other node
     * types add nothing, and depth is not used.
     */
    @Override
    public final void appendSpan(Node node, int depth) {
        StringBuilder sb = (StringBuilder) this.target;
        if (node instanceof TextNode) {
            sb.append(((TextNode) node).getText());
        } else if (node instanceof DataNode) {
            sb.append(((DataNode) node).getText());
        } else if (node instanceof CommentNode) {
            sb.append(((CommentNode) node).getText());
        }
    }

    /**
     * Builds one TrackInfo per track in the group, pairing track i with support[i], so support
     * must hold at least group.length entries.
     */
    @Override
    public final ArrayImmutableList createTrackGroups(int rendererIndex, TrackGroup group, int[] support) {
        SelectorParameters parameters = (SelectorParameters) this.target;
        ListBuilder builder = ImmutableList.builder();
        for (int i = 0; i < group.length; i++) {
            builder.add(new TrackInfo(rendererIndex, group, i, parameters, support[i]));
        }
        return builder.build();
    }

    /**
     * Visible and visibility-ignoring insets are each the per-side maximum of two inset types;
     * only when either differs from the stored values are both stored and the entries walked from
     * last to first. The insets passed in are returned as given.
     */
    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        InsetsDispatcher dispatcher = (InsetsDispatcher) this.target;
        ArrayList entries = dispatcher.entries;
        InsetsImpl impl = insets.impl;
        Insets visible = Insets.max(impl.getInsets(519), impl.getInsets(64));
        Insets stable = Insets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        if (!visible.equals(dispatcher.insets) || !stable.equals(dispatcher.stableInsets)) {
            dispatcher.insets = visible;
            dispatcher.stableInsets = stable;
            for (int size = entries.size() - 1; size >= 0; size--) {
                ArrayList listeners = ((InsetsEntry) entries.get(size)).listeners;
                int last = listeners.size() - 1;
                if (last >= 0) {
                    throw androidx.leanback.widget.a_2.f(last, listeners);
                }
            }
        }
        return insets;
    }

    /**
     * The controller is ignored; only the player reaches the captured consumer.
     */
    @Override
    public final void dispatchEvent(PlayerWrapper player, ControllerInfo controller) {
        ((Consumer) this.target).accept(player);
    }

    /**
     * The float is boxed and passed to the captured function; a result that is not a String fails
     * the cast.
     */
    @Override
    public final String formatLabel(float f) {
        return (String) ((Function) this.target).apply(f);
    }

    /**
     * All three kinds act only on RESULT_OK with an intent carrying a data URI; cancelled or empty
     * results leave the dialog unchanged.
     */
    @Override
    public final void onActivityResult(Object value) {
        switch (kind) {
            case 6:
                ConfigDialog configDialog = (ConfigDialog) target;
                ActivityResult activityResult = (ActivityResult) value;
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    Intent intent = activityResult.data;
                    if (intent != null && intent.getData() != null) {
                        ((ConfigListener) configDialog.N()).setConfig(Config.find("file:/" + FileUtil.getPath(intent.getData()).replace(Environment.getExternalStorageDirectory().getAbsolutePath(), ""), configDialog.type));
                        configDialog.U(false, false);
                    }
                }
                break;
            case 7:
                DanmakuDialog danmakuDialog = (DanmakuDialog) target;
                ActivityResult activityResult2 = (ActivityResult) value;
                if (activityResult2.resultCode == Activity.RESULT_OK) {
                    Intent intent2 = activityResult2.data;
                    if (intent2 != null && intent2.getData() != null) {
                        // The chosen file's path becomes the player's danmaku before the dialog is
                        // closed via Y.
                        danmakuDialog.player.setDanmaku(Danmaku.from(FileUtil.getPath(intent2.getData())));
                        danmakuDialog.Y();
                    }
                }
                break;
            default:
                SubtitleDialog subtitleDialog = (SubtitleDialog) target;
                ActivityResult activityResult3 = (ActivityResult) value;
                if (activityResult3.resultCode == Activity.RESULT_OK) {
                    Intent intent3 = activityResult3.data;
                    if (intent3 != null && intent3.getData() != null) {
                        // Same flow as the danmaku case, but the path becomes the player's
                        // subtitle.
                        subtitleDialog.player.setSubtitle(Sub.from(FileUtil.getPath(intent3.getData())));
                        subtitleDialog.Y();
                    }
                }
                break;
        }
    }

    @Override
    public final void onCancel() {
        Cancelable cancelable = (Cancelable) this.target;
        cancelable.cancel();
    }

    /**
     * Applies new session extras to a connected controller: stores them, re-resolves button
     * preferences and custom layout from current commands, and calls onButtonsChanged only if the
     * preferences changed; disconnected controllers are left untouched.
     */
    @Override
    public final void onStateChanged(ControllerImpl impl) {
        Bundle extras = (Bundle) this.target;
        if (!impl.isConnected()) {
            return;
        }
        ArrayImmutableList oldPreferences = impl.buttonPreferences;
        impl.sessionExtras = extras;
        ArrayImmutableList preferences = ControllerImpl.resolveButtonPreferences(impl.buttonSource, impl.sessionCommands, impl.playerCommands, impl.availableCommands, extras);
        impl.buttonPreferences = preferences;
        ArrayImmutableList layout = ControllerImpl.resolveCustomLayout(preferences, impl.sessionCommands, impl.sessionExtras, impl.playerCommands, impl.availableCommands, impl.getIntersectedCommands());
        impl.customLayout = layout;
        boolean unchanged = impl.buttonPreferences.equals(oldPreferences);
        SessionController controller = impl.controller;
        // Must run on the controller's application looper; checkState fails otherwise, after the
        // fields are already updated.
        Preconditions.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
        LayoutListener listener = controller.listener;
        if (!unchanged) {
            listener.onButtonsChanged();
        }
    }
}
