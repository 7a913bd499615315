/*
 * Runs PlaybackRunnable key 0 on a freshly created PlaybackService and checks that the service
 * reports exactly one error to its registered callbacks, whose text is the string resource looked
 * up by id.
 */
package com.fongmi.android.tv;

import static org.junit.Assert.assertEquals;

import app.player.PlaybackRunnable;

import com.fongmi.android.tv.service.PlaybackService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void timeoutReportsItsErrorText() {
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        List<String> errors = new ArrayList<>();
        // Only onError records anything, so any other event leaves the list unchanged.
        service.callbacks.add(new PlaybackService.Callback() {
            public void onFirstFrame() {}
            public void onTracks() {}
            public void onPrev() {}
            public void onNext() {}
            public void onError(String message) { errors.add(message); }
        });
        new PlaybackRunnable(service, 0).run();
        assertEquals(List.of(service.getString(2131951812)), errors);
    }
}
