// Stand-in for the view pager's PagerAdapter: gives pages and tells observers of changes.
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public DataSetObserver pagerObserver;
    public final DataSetObservable observable = new DataSetObservable();

    public abstract Object instantiateItem(ViewGroup container, int position);
}
