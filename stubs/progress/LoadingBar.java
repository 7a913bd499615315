// Stand-in for the material progress indicator with a delayed show and a minimum show time.
package progress;

import android.content.Context;
import android.os.SystemClock;
import android.widget.ProgressBar;

public class LoadingBar extends ProgressBar {
    public long shownAt = -1;
    public int minShowTime;
    public final HideTask hideTask = new HideTask(this);
    public final Runnable showTask = () -> {
        shownAt = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
    };

    public LoadingBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }
}
