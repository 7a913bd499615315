// Stand-in for androidx's apply-window-insets listener.
package viewcompat;

import android.view.View;

public interface ViewCallback { WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets); }
