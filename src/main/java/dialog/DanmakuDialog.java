package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.player.DrawableLoader;
import app.runnable.DispatchRunnable;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.databinding.DialogDanmakuBinding;

import java.util.ArrayList;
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
        adapter.items.addAll((List<Danmaku>) player.danmakuList.value);
        binding.recycler.setAdapter(adapter);
        binding.file.setOnClickListener(v -> pick());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        App.post(new DispatchRunnable(this, 4));
    }

    public static final class Adapter extends BaseAdapter {
        public final ArrayList<Danmaku> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            TextView text = view != null ? (TextView) view : new TextView(parent.getContext());
            text.setText(items.get(position).name);
            return text;
        }
    }
}
