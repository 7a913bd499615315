/*
 * Parses an XML channel listing with a pull parser into channels, each with an id and the display
 * names that follow its tag.
 */
package com.fongmi.android.tv.bean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class Tv {
    public final List<Channel> channel = new ArrayList<>();

    public static Tv objectFrom(String xml) {
        Tv tv = new Tv();
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            // Holds the most recent channel tag, so the display-name tags after it attach to that
            // channel; display-names before any channel are skipped.
            Channel item = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags matter; text, end tags and other events are passed over.
                if (event != XmlPullParser.START_TAG) continue;
                // A channel without an id attribute gets a null id. nextText reads the element's
                // text and moves the parser to its end tag.
                if ("channel".equals(parser.getName())) tv.channel.add(item = new Channel(parser.getAttributeValue(null, "id")));
                else if (item != null && "display-name".equals(parser.getName())) item.displayName.add(new DisplayName(parser.nextText()));
            }
        } catch (Exception ignored) {
        }
        // Any parse error, including one caused by a null xml, stops reading and returns the
        // channels collected so far.
        return tv;
    }

    /**
     * Keeps its display names in document order.
     */
    public static class Channel {
        public final String id;
        public final List<DisplayName> displayName = new ArrayList<>();

        public Channel(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public List<DisplayName> getDisplayName() {
            return displayName;
        }
    }

    public static class DisplayName {
        public final String text;

        public DisplayName(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
