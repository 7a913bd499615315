/*
 * Wraps the given view as the content of a new dialog built on the view's context and keeps that
 * dialog in content.
 */
package cache;

import android.view.View;

import base.BaseDialog;

public class ResourceCache {

    public final Object content;

    public ResourceCache(View view, int kind) {
        BaseDialog dialog = new BaseDialog(view.getContext());
        dialog.setContentView(view);
        content = dialog;
    }
}
