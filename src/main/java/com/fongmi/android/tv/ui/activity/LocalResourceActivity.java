/*
 * Hosts a LocalPage and a NasPage in one LinearLayout given the id R.id.page, and seeds the
 * LocalPage with the types of the cached Result when there is one.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import app.page.LocalPage;
import app.page.NasPage;
import base.BaseActivity;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Cache;

public class LocalResourceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setId(R.id.page);
        setContentView(layout);
        LocalPage page = new LocalPage();
        if (Cache.instance.result != null) page.types.addAll(Cache.instance.result.getTypes());
        // The pages are added only when there is no saved state, so a recreated activity does not
        // add a second pair.
        if (savedInstanceState == null) u0().beginTransaction().add(R.id.page, page).add(R.id.page, new NasPage()).commit();
    }
}
