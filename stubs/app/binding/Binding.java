// Stand-in for the view-binding interface.
package app.binding;

import android.view.View;

public interface Binding {
    View getRoot();
}
