// Stand-in for the catvod spider: gives a live source's list text, read from its URL.
package com.github.catvod.crawler;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Spider {
    public String liveContent(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
