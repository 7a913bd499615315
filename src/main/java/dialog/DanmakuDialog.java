/*
 * A FileDialog of kind 7 that lists the player's danmaku entries by name and has a file button
 * that opens the picker. The caller must set player before the view is created, because
 * onCreateView reads its danmakuList. Once started, it posts a DispatchRunnable of kind 4 for
 * itself.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.player.DrawableLoader;
import app.runnable.DispatchRunnable;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.databinding.DialogDanmakuBinding;
import com.fongmi.android.tv.ui.adapter.ItemAdapter;

import java.util.List;

public final class DanmakuDialog extends FileDialog {
    public final Adapter adapter = new Adapter();
    public DrawableLoader player;
    public DialogDanmakuBinding binding;

    public DanmakuDialog() {
        super(7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = DialogDanmakuBinding.inflate(inflater);
        // The value is cast unchecked, and the entries present now are copied; later changes are
        // not shown.
        adapter.items.addAll((List<Danmaku>) player.danmakuList.value);
        binding.recycler.setAdapter(adapter);
        binding.file.setOnClickListener(v -> pick());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted rather than run at once, so it runs after onStart has returned.
        App.post(new DispatchRunnable(this, 4));
    }

    public static final class Adapter extends ItemAdapter {

        @Override
        protected String text(Object item) {
            return ((Danmaku) item).name;
        }
    }
}
