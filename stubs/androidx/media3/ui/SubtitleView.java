// Stand-in for the media3 SubtitleView.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

public class SubtitleView extends FrameLayout {
    public Object u;
    public List i = List.of();

    public SubtitleView(Context context) {
        super(context);
    }

    public void c() {
        invalidate();
    }
}
