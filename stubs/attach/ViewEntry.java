// Stand-in for an attachment record of a view that is detached later.
package attach;

import android.view.View;

public class ViewEntry {
    public final View view;

    public ViewEntry(View view) {
        this.view = view;
    }
}
