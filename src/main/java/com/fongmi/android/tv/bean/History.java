/*
 * Holds a watched item's key, name, remarks, picture and a reverse-sort flag behind getters; only
 * revSort can be changed through a setter.
 */
package com.fongmi.android.tv.bean;

public class History {

    public String key, vodName, vodRemarks, vodPic;
    public boolean revSort;

    public String getKey() {
        return key;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodRemarks() {
        return vodRemarks;
    }

    public String getVodPic() {
        return vodPic;
    }

    public boolean isRevSort() {
        return revSort;
    }

    public void setRevSort(boolean revSort) {
        this.revSort = revSort;
    }
}
