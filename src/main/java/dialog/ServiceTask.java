/*
 * A ListDialog over a list of Track entries, built by passing the tracks and the fixed code 11 to
 * its constructor.
 */
package dialog;

import android.content.Context;

import com.fongmi.android.tv.bean.Track;

import java.util.List;

public class ServiceTask extends ListDialog {
    public ServiceTask(Context context, List<Track> tracks) {
        super(context, tracks, 11);
    }
}
