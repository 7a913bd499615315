package app.dialog;

import android.app.Activity;

public class MenuDialog extends e0.m_2 {

    public void show(Activity activity) {
        show(activity.getFragmentManager());
    }
}
