// Stand-in for the fragment library's DialogFragment: a framework DialogFragment with its show and dismiss calls.
package e0;

import android.app.DialogFragment;
import android.app.FragmentManager;

public class m_2 extends DialogFragment {

    public void U(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) dismissAllowingStateLoss();
        else dismiss();
    }

    public void Y() {
        dismiss();
    }

    public Object N() {
        return getActivity();
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
