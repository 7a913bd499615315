// Stand-in for the progress indicator's delayed hide.
package progress;

import android.view.View;

public class HideTask implements Runnable {
    final LoadingBar bar;

    HideTask(LoadingBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        bar.setVisibility(View.INVISIBLE);
    }
}
