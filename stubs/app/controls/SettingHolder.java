// Stand-in for the control view's settings-row holder.
package app.controls;

public class SettingHolder {
    public final ControlView controlView;
    final int position;

    public SettingHolder(ControlView controlView, int position) {
        this.controlView = controlView;
        this.position = position;
    }

    public int getBindingAdapterPosition() {
        // Fixed here; RecyclerView's value follows updates.
        return position;
    }
}
