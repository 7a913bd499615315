/*
 * Base fragment for paged leanback grids. It inflates a grid bound to one shared
 * ArrayObjectAdapter and installs the PageLoader as its scroll listener. A back-key release made
 * away from the first item becomes a jump to the top. Subclasses must assign pageLoader in their
 * constructor, because onCreateView reads it when the view is created.
 */
package fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;

import app.runnable.DispatchRunnable;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.databinding.FragmentGridBinding;
import com.fongmi.android.tv.model.PageLoader;

public class GridFragment extends Fragment {

    /**
     * Final and created with the fragment, so subclasses can add items to it before or after the
     * view exists.
     */
    public final ArrayObjectAdapter adapter = new ArrayObjectAdapter();
    /**
     * Assigned only in onCreateView, so it is null until the view has been created.
     */
    public FragmentGridBinding binding;
    public PageLoader pageLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGridBinding.inflate(inflater);
        binding.grid.setAdapter(adapter);
        binding.grid.setOnScrollListener(pageLoader);
        binding.grid.setOnKeyListener((view, keyCode, event) -> {
            // Only the key-up of back is taken, and only when the selection is past position 0.
            // Key-down, or a back press already at the top, returns false and so falls through to
            // normal back handling.
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || binding.grid.getSelectedItemPosition() <= 0) return false;
            scrollToTop();
            return true;
        });
        return binding.getRoot();
    }

    public void scrollToTop() {
        // The scroll is not done inline: it is posted through App as DispatchRunnable code 14.
        App.post(new DispatchRunnable(this, 14));
    }
}
