/*
 * Runs one of many small jobs chosen by the kind code given at construction, casting the stored
 * target to the type that job expects. Most kinds are single UI adjustments such as scrolling a
 * list to its selected row, refreshing a controller, detaching a view or clearing a pending
 * action. Kind 23 steps every scheduled spring animation by one frame and posts itself again
 * through the choreographer while any animation remains. Kind 24 detaches and releases a video
 * surface, and kind 25 builds the emoji typeface and reports the result to a callback. The target
 * must match the kind, otherwise the cast in that branch throws ClassCastException.
 */
package app.runnable;

import listener.PlayerListener;

import app.tv.dispatch.DispatchTask;
import app.tv.dispatch.LockHolder;
import app.tv.dispatch.ReleasableResource;

import dialog.DanmakuDialog;
import dialog.GroupDialog;
import dialog.EntryDialog;
import dialog.ListDialog;
import dialog.OptionDialog;
import dialog.ActionDialog;
import dialog.ServiceTask;

import notice.ErrorNotice;

import render.RenderHost;
import render.RenderState;
import render.RefCounter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import anim.AnimationScheduler;
import anim.FrameCallbackAdapter;
import anim.MotionState;
import anim.SpringModel;
import anim.SpringMotion;

import attach.ViewEntry;

import base.BaseActivity;
import base.BaseDialog;

import cache.ResourceCache;

import collection.CompactMap;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.utils.ScreenUtil;

import controller.ViewController;

import data.EntryHolder;
import data.GroupHolder;

import emoji.FontLoaderTask;

import font.FontResult;

import fragment.GridFragment;

import frame.FrameCallbackProvider;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function0;

import loader.LoadCallback;

import metadata.MetadataReader;

import model.Option;

import overlay.OverlayController;

import pending.PendingAction;

import playback.PlaybackController;

import progress.AnimationEndListener;
import progress.HideTask;
import progress.LoadingBar;

import provider.FontProvider;

import repo.EmojiMetadata;

import task.TaskFunction;

import typeface.TypefaceLoader;

import video.VideoSurfaceOwner;

/**
 * A single Runnable type shared by unrelated jobs: the kind code picks the branch in run, and the
 * target object supplies the state that branch reads and changes.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; codes 0 to 28 have their own cases and any other value falls to
     * the default branch, which treats the target as a PendingAction.
     */
    public final int kind;
    /**
     * The object the selected branch operates on, whose runtime type must be the one that branch
     * casts to.
     */
    public final Object target;

    /**
     * The kind and the target type must agree, because run casts the target without checking it.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Loads the emoji font and reports the metadata, or the failure, to the pending callback.
    private final void buildEmojiTypeface() {
        // The target must be a FontLoaderTask, whose lock guards its callback field against
        // concurrent clearing.
        FontLoaderTask loaderTask = (FontLoaderTask) this.target;
        synchronized (loaderTask.lock) {
            // When no callback is waiting, nobody could receive the result, so the font is not
            // fetched at all.
            if (loaderTask.callback == null) {
                return;
            }
        }
        // Every failure below, including the explicit RuntimeExceptions, reaches the catch block
        // and is reported through onFailed instead of propagating out of run.
        try {
            FontResult font = loaderTask.fetchFont();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loaderTask.lock) {
                }
            }
            // Only result code 0 continues; for example a code of 2 still fails here after the
            // empty lock block above.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata emojiMetadata;
            try {
                // Each beginSection is closed in a finally block so that the trace nesting stays
                // balanced even when creating the typeface or reading the metadata throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loaderTask.context;
                FontProvider fontProvider = loaderTask.fontProvider;
                fontProvider.getClass();
                com.bumptech.glide.d_2 typefaceLoader = TypefaceLoader.loader;
                android.support.v4.media.session.b_2.d("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = typefaceLoader.g(context, new FontResult[]{font}, 0);
                } finally {
                    Trace.endSection();
                }
                // The font file is mapped into memory so that the metadata reader can parse it
                // directly.
                MappedByteBuffer fontBuffer = com.bumptech.glide.e_2.D(loaderTask.context, font.uri);
                // Both the mapped buffer and the typeface are needed to build the metadata, so a
                // null in either one aborts the load.
                if (fontBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    emojiMetadata = new EmojiMetadata(typeface, MetadataReader.read(fontBuffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it may have been cleared while the
            // font was loading; if it is null now, the result is discarded silently.
            synchronized (loaderTask.lock) {
                LoadCallback loadCallback = loaderTask.callback;
                if (loadCallback != null) {
                    // An exception thrown by onLoaded is also caught below, so the same callback
                    // can then receive onFailed.
                    loadCallback.onLoaded(emojiMetadata);
                }
            }
            // cleanUp runs on both the success path and the failure path, so the task's resources
            // are handled the same way whatever the outcome.
            loaderTask.cleanUp();
        } catch (Throwable th) {
            synchronized (loaderTask.lock) {
                LoadCallback failureCallback = loaderTask.callback;
                if (failureCallback != null) {
                    failureCallback.onFailed(th);
                }
            }
            loaderTask.cleanUp();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FloatingView floatingView = ((FloatingViewHost) this.target).view;
                // The floating view is moved into a dialog only when it has no dialog yet and an
                // activity is available to host one; otherwise this kind does nothing.
                if (floatingView.dialogHolder == null && App.instance.activity != null) {
                    // A view may have only one parent, so it is detached from its current
                    // container before the dialog takes it.
                    if (floatingView.getParent() != null) {
                        ((ViewGroup) floatingView.getParent()).removeView(floatingView);
                    }
                    ResourceCache resourceCache = new ResourceCache(floatingView, 20);
                    Dialog dialog = (BaseDialog) resourceCache.content;
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // The dialog window is sized to 80% of each screen dimension, truncated to
                    // int; for example 1920 by 1080 gives 1536 by 864.
                    attributes.height = (int) (ScreenUtil.getScreenHeight() * 0.8f);
                    attributes.width = (int) (ScreenUtil.getScreenWidth() * 0.8f);
                    dialog.getWindow().setAttributes(attributes);
                    dialog.show();
                    // The holder is stored only after show, and a non-null holder is what stops a
                    // later run from building a second dialog.
                    floatingView.dialogHolder = resourceCache;
                    // The view's pending task is posted to run after the dialog has been shown.
                    App.post(floatingView.pendingTask);
                    return;
                }
                return;
            case 1:
                ((ReleasableResource) this.target).release();
                return;
            case 2:
                synchronized (((LockHolder) this.target).lock) {
                }
                return;
            case 3:
                ((DispatchTask) this.target).execute();
                return;
            case 4:
                // Defaults to row 0, so an empty list or one with no selected danmaku scrolls to
                // the top.
                int danmakuPosition = 0;
                DanmakuDialog danmakuDialog = (DanmakuDialog) this.target;
                CustomRecyclerView danmakuRecycler = danmakuDialog.binding.recycler;
                ArrayList danmakuItems = danmakuDialog.adapter.items;
                // The scan stops at the first selected item, so only the earliest of several
                // selected rows is used.
                for (int index = 0; index < danmakuItems.size(); index++) {
                    if (((Danmaku) danmakuItems.get(index)).isSelected()) {
                        danmakuPosition = index;
                        break;
                    }
                }
                danmakuRecycler.scrollToPosition(danmakuPosition);
                return;
            case 5:
                ((ViewController) this.target).refresh();
                return;
            case 6:
                // Scrolls to the position the adapter reports as selected, without checking it
                // against the item count.
                ListDialog listDialog = (ListDialog) this.target;
                listDialog.binding.recycler.scrollToPosition(listDialog.adapter.selectedPosition);
                return;
            // The index of the current group in the shared group list is used; indexOf gives -1
            // when the current group is not in the list, and that value is passed on unchanged.
            case 7:
                ((GroupDialog) this.target).binding.recycler.scrollToPosition(GroupHolder.instance.getGroups().indexOf(GroupHolder.instance.getCurrent()));
                return;
            case 8:
                Throwable error = (Throwable) this.target;
                // The notice is reset first, so the new error message replaces whatever notice
                // state existed before.
                ErrorNotice.reset();
                ErrorNotice.show(ErrorNotice.format(2131952198, error));
                return;
            // Follows the same pattern as the group dialog, using the shared entry holder's
            // current item and its index in the item list.
            case 9:
                ((EntryDialog) this.target).binding.recycler.scrollToPosition(EntryHolder.instance.getItems().indexOf(EntryHolder.instance.getCurrent()));
                return;
            case 10:
                // As with the danmaku list, row 0 is used when no option is selected or the list
                // is empty.
                int optionPosition = 0;
                OptionDialog optionDialog = (OptionDialog) this.target;
                CustomRecyclerView optionRecycler = optionDialog.binding.recycler;
                ArrayList optionItems = (ArrayList) optionDialog.adapter.items;
                for (int index = 0; index < optionItems.size(); index++) {
                    if (((Option) optionItems.get(index)).selected) {
                        optionPosition = index;
                        break;
                    }
                }
                optionRecycler.scrollToPosition(optionPosition);
                return;
            case 11:
                // The track list follows the same rule: first selected track, otherwise row 0.
                int trackPosition = 0;
                ServiceTask serviceTask = (ServiceTask) this.target;
                CustomRecyclerView trackRecycler = serviceTask.binding.recycler;
                ArrayList trackItems = (ArrayList) serviceTask.adapter.items;
                for (int index = 0; index < trackItems.size(); index++) {
                    if (((Track) trackItems.get(index)).isSelected()) {
                        trackPosition = index;
                        break;
                    }
                }
                trackRecycler.scrollToPosition(trackPosition);
                return;
            case 12:
                ((ActionDialog) this.target).refresh();
                return;
            case 13:
                // The entry's view is removed only when its parent is a ViewGroup; a view without
                // a parent is left as it is.
                View detachedView = ((ViewEntry) this.target).view;
                ViewParent parent = detachedView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(detachedView);
                    return;
                }
                return;
            // Returns the fragment's grid to its first item.
            case 14:
                ((GridFragment) this.target).binding.grid.scrollToPosition(0);
                return;
            case 15:
                ((PlaybackController) this.target).update();
                return;
            case 16:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                defaultTimeBar.d(false);
                return;
            case 17:
                ((OverlayController) this.target).sync();
                return;
            case 18:
                ((PlayerView) this.target).invalidate();
                return;
            case 19:
                SubtitleView subtitleView = (SubtitleView) this.target;
                subtitleView.u = null;
                subtitleView.i = Collections.EMPTY_LIST;
                subtitleView.c();
                return;
            // Flushes the renderer held by the render host.
            case 20:
                ((RenderHost) this.target).renderer.flush();
                return;
            // Decrements the pending count on the target without any lower bound or
            // synchronization of its own.
            case 21:
                ((RefCounter) this.target).pendingCount--;
                return;
            case 22:
                RenderState.update((RenderState) this.target);
                return;
            case 23:
                // Advances every scheduled spring animation by one frame.
                AnimationScheduler scheduler = ((AnimationScheduler) this.target).handlerRef.scheduler;
                // frameTime is the timestamp every animation uses for this frame, while
                // currentTime, read just after it, is compared against delayed start times.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = scheduler.animations;
                long currentTime = SystemClock.uptimeMillis();
                // The loop uses indexes, and finished animations are nulled out rather than
                // removed below, so positions stay valid while iterating.
                for (int index = 0; index < animations.size(); index++) {
                    SpringMotion motion = (SpringMotion) animations.get(index);
                    if (motion != null) {
                        CompactMap delays = scheduler.delayedStartTimes;
                        Long startTime = (Long) delays.get(motion);
                        if (startTime != null) {
                            // An animation whose start time has not yet passed is skipped this
                            // frame; once the time passes, its entry is removed so later frames no
                            // longer check it.
                            if (startTime.longValue() >= currentTime) {
                                continue;
                            }
                            delays.remove(motion);
                        }
                        long lastFrameTime = motion.lastFrameTime;
                        // A lastFrameTime of 0 marks the first frame: only the timestamp is
                        // recorded and the current value is applied, with no spring step because
                        // there is no elapsed time yet.
                        if (lastFrameTime == 0) {
                            motion.lastFrameTime = frameTime;
                            motion.applyValue(motion.value);
                        } else {
                            motion.lastFrameTime = frameTime;
                            float durationScale = SpringMotion.getScheduler().durationScale;
                            // Elapsed time is divided by the duration scale; for example 16 ms at
                            // scale 0.5 gives 32 ms. A scale of 0 uses Integer.MAX_VALUE, so the
                            // spring settles in a single step.
                            long deltaTime = durationScale == 0.0f ? Integer.MAX_VALUE : (long) ((frameTime - lastFrameTime) / durationScale);
                            boolean finished;
                            // Skipping to the end applies any pending final position, snaps the
                            // value to the final position, zeroes the velocity and ends the
                            // animation this frame.
                            if (motion.skipToEnd) {
                                float pendingPosition = motion.pendingFinalPosition;
                                // Float.MAX_VALUE acts as the marker for no pending final
                                // position, and it is restored once the pending value has been
                                // applied.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    motion.spring.finalPosition = pendingPosition;
                                    motion.pendingFinalPosition = Float.MAX_VALUE;
                                }
                                motion.value = (float) motion.spring.finalPosition;
                                motion.velocity = 0.0f;
                                motion.skipToEnd = false;
                                finished = true;
                            } else {
                                if (motion.pendingFinalPosition != Float.MAX_VALUE) {
                                    SpringModel spring = motion.spring;
                                    double startValue = motion.value;
                                    double startVelocity = motion.velocity;
                                    // A new final position is applied halfway through the frame:
                                    // the spring runs for half the delta toward the old target and
                                    // then for half toward the new one. Integer division drops the
                                    // odd millisecond, so 33 ms runs as 16 plus 16.
                                    long halfDelta = deltaTime / 2;
                                    MotionState firstHalf = spring.update(startValue, startVelocity, halfDelta);
                                    SpringModel updatedSpring = motion.spring;
                                    updatedSpring.finalPosition = motion.pendingFinalPosition;
                                    motion.pendingFinalPosition = Float.MAX_VALUE;
                                    MotionState secondHalf = updatedSpring.update(firstHalf.value, firstHalf.velocity, halfDelta);
                                    motion.value = secondHalf.value;
                                    motion.velocity = secondHalf.velocity;
                                } else {
                                    MotionState state = motion.spring.update(motion.value, motion.velocity, deltaTime);
                                    motion.value = state.value;
                                    motion.velocity = state.velocity;
                                }
                                // The stepped value is clamped to the finite float range from
                                // -Float.MAX_VALUE to Float.MAX_VALUE.
                                float clampedMax = Math.max(motion.value, -Float.MAX_VALUE);
                                motion.value = clampedMax;
                                float clampedValue = Math.min(clampedMax, Float.MAX_VALUE);
                                motion.value = clampedValue;
                                float currentVelocity = motion.velocity;
                                SpringModel thresholds = motion.spring;
                                thresholds.getClass();
                                // The animation ends only when both the speed and the distance to
                                // the target fall below their thresholds; for example speed 0.5
                                // with a threshold of 1 and distance 0.001 with a threshold of
                                // 0.01 ends it and snaps the value to the target.
                                finished = ((double) Math.abs(currentVelocity)) < thresholds.velocityThreshold && ((double) Math.abs(clampedValue - ((float) thresholds.finalPosition))) < thresholds.valueThreshold;
                                if (finished) {
                                    motion.value = (float) motion.spring.finalPosition;
                                    motion.velocity = 0.0f;
                                }
                            }
                            float clampedMin = Math.min(motion.value, Float.MAX_VALUE);
                            motion.value = clampedMin;
                            float finalValue = Math.max(clampedMin, -Float.MAX_VALUE);
                            motion.value = finalValue;
                            // The clamped value is applied every frame, including the final one,
                            // so the target sees the snapped end value before the end listeners
                            // run.
                            motion.applyValue(finalValue);
                            if (finished) {
                                ArrayList endListeners = motion.endListeners;
                                motion.running = false;
                                AnimationScheduler motionScheduler = SpringMotion.getScheduler();
                                // The finished motion is taken off the scheduler and its slot is
                                // set to null rather than removed; the dirty flag makes the list
                                // get compacted after the loop.
                                motionScheduler.delayedStartTimes.remove(motion);
                                ArrayList scheduled = motionScheduler.animations;
                                int motionIndex = scheduled.indexOf(motion);
                                if (motionIndex >= 0) {
                                    scheduled.set(motionIndex, null);
                                    motionScheduler.listDirty = true;
                                }
                                // Resetting lastFrameTime to 0 means a restart will be treated as
                                // a first frame again.
                                motion.lastFrameTime = 0L;
                                motion.started = false;
                                for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                                    if (endListeners.get(listenerIndex) != null) {
                                        LoadingBar bar = ((AnimationEndListener) endListeners.get(listenerIndex)).bar;
                                        // A loading bar reacts only when its progress drawable has
                                        // reached level 10000, the highest Drawable level, meaning
                                        // the progress is full.
                                        if (bar.getProgressDrawable() != null && bar.getProgressDrawable().getLevel() == 10000) {
                                            HideTask hideTask = bar.hideTask;
                                            // If the bar is not visible yet, its pending show is
                                            // cancelled so it never appears for progress that has
                                            // already finished.
                                            if (bar.getVisibility() != View.VISIBLE) {
                                                bar.removeCallbacks(bar.showTask);
                                            } else {
                                                bar.removeCallbacks(hideTask);
                                                // A visible bar stays up for at least its minimum
                                                // show time; for example, after 300 ms with a 500 ms
                                                // minimum, the hide is posted 200 ms later.
                                                long elapsed = SystemClock.uptimeMillis() - bar.shownAt;
                                                long minShowTime = bar.minShowTime;
                                                if (elapsed >= minShowTime) {
                                                    hideTask.run();
                                                } else {
                                                    bar.postDelayed(hideTask, minShowTime - elapsed);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Null listener entries are removed from the back so that removals
                                // do not shift the indexes still to be visited.
                                for (int listenerIndex = endListeners.size() - 1; listenerIndex >= 0; listenerIndex--) {
                                    if (endListeners.get(listenerIndex) == null) {
                                        endListeners.remove(listenerIndex);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction happens only after the frame loop, and only when some slot was
                // nulled, removing from the back for the same index reason.
                if (scheduler.listDirty) {
                    for (int slot = animations.size() - 1; slot >= 0; slot--) {
                        if (animations.get(slot) == null) {
                            animations.remove(slot);
                        }
                    }
                    // When no animations remain, the scale observer is unregistered, but only on
                    // API 33 (Tiramisu) and newer.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        scheduler.scaleObserver.unregister();
                    }
                    scheduler.listDirty = false;
                }
                // While any animation remains, a new frame callback wrapping the scheduler's frame
                // task is posted, so this branch runs again on the next frame; an empty list ends
                // the loop.
                if (animations.size() > 0) {
                    FrameCallbackProvider callbackProvider = scheduler.frameCallbackProvider;
                    DispatchRunnable frameTask = scheduler.frameTask;
                    callbackProvider.choreographer.postFrameCallback(new FrameCallbackAdapter(frameTask));
                    return;
                }
                return;
            case 24:
                VideoSurfaceOwner surfaceOwner = (VideoSurfaceOwner) this.target;
                Surface surface = surfaceOwner.surface;
                // Every listener's player is detached from the surface first, so no player still
                // holds it when it is released below.
                if (surface != null) {
                    for (PlayerListener playerListener : surfaceOwner.listeners) {
                        playerListener.player.setVideoSurface(null);
                    }
                }
                // The texture is released before the surface, and each is released only if it
                // exists.
                SurfaceTexture surfaceTexture = surfaceOwner.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields means a later run finds nothing to detach or release.
                surfaceOwner.surfaceTexture = null;
                surfaceOwner.surface = null;
                return;
            case 25:
                buildEmojiTypeface();
                return;
            case 26:
                ((TaskFunction) this.target).invoke();
                return;
            case 27:
                // ON_STOP can follow ON_PAUSE within the same run, because the first branch sets
                // the flag that the second branch tests.
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry registry = lifecycleOwner.p;
                if (lifecycleOwner.l == 0) {
                    lifecycleOwner.m = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.i == 0 && lifecycleOwner.m) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.n = true;
                    return;
                }
                return;
            case 28:
                ((BaseActivity) this.target).invalidateOptionsMenu();
                return;
            default:
                // Any kind code without its own case ends up here, so the target must then be a
                // PendingAction.
                PendingAction pendingAction = (PendingAction) this.target;
                Runnable action = pendingAction.action;
                if (action != null) {
                    action.run();
                    // The action is cleared only after it runs, so it runs at most once when it
                    // succeeds; if it throws, it stays set.
                    pendingAction.action = null;
                    return;
                }
                return;
        }
    }

    /**
     * Wraps a Kotlin function as kind 26; the cast means the function must actually be a
     * TaskFunction, otherwise construction throws.
     */
    public DispatchRunnable(Function0 function) {
        this.kind = 26;
        this.target = (TaskFunction) function;
    }
}
