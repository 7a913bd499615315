/*
 * Wraps a list of Vod items into one group.
 */
package com.fongmi.android.tv.bean;

import java.util.List;

public class Collect {

    public List<Vod> list;

    public static Collect create(List<Vod> list) {
        Collect collect = new Collect();
        collect.list = list;
        return collect;
    }

    @Override
    public String toString() {
        // Labels the group by the first item's site name, so an empty list or a first Vod whose
        // site is unset throws.
        return list.get(0).site.name;
    }
}
