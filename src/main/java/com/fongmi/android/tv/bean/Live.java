/*
 * A live source: its url, api, EPG XML addresses, request headers and channel groups, kept in
 * mutable collections that the getters return directly.
 */
package com.fongmi.android.tv.bean;

import com.github.catvod.crawler.Spider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Live {
    public String url;
    public String api = "";
    public final List<String> epgXml = new ArrayList<>();
    public final Map<String, String> headers = new HashMap<>();
    public final List<Group> groups = new ArrayList<>();

    public Live(String url) {
        this.url = url;
    }

    /**
     * Returns this same object.
     */
    public Live recent() {
        return this;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public String getApi() {
        return api;
    }

    /**
     * Creates a fresh Spider on every call rather than a cached one.
     */
    public Spider spider() {
        return new Spider();
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<String> getEpgXml() {
        return epgXml;
    }
}
