/*
 * Decides whether an EPG URL fits a live source. It downloads the XMLTV text with the live's
 * headers and collects every key its channels declare. It then reports true when any channel in
 * any of the live's groups has a name in that key set. As a Function it can be applied to each
 * candidate URL in turn.
 */
package epg;

import android.text.TextUtils;
import app.mapping.ItemMapper;
import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Tv;
import com.fongmi.android.tv.utils.UrlUtil;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.HttpClient;

/** Kind 8: an EPG URL matches when its XMLTV names one of the live's channels (by id or display name). */
public final class EpgMatcher implements Function<String, Boolean> {
    public final Live live;
    public final int kind;

    public EpgMatcher(Live live, int kind) {
        this.live = live;
        this.kind = kind;
    }

    @Override
    public Boolean apply(String url) {
        String xml = HttpClient.getString(UrlUtil.convert(url), live.getHeaders());
        // HttpClient returns null on any failure, so a failed download and an empty body both
        // count as no match and never reach the XML parser.
        if (TextUtils.isEmpty(xml)) return false;
        List<Tv.Channel> list = Tv.objectFrom(xml).channel;
        // Keys are the union of what ItemMapper(0) yields per channel and what ItemMapper(4)
        // yields for each element that ItemMapper(3) flattens out of a channel. A set drops
        // duplicates and gives constant-time lookups in the next step.
        Set keys = (Set) Stream.concat(list.stream().map(new ItemMapper(0)), list.stream().flatMap(new ItemMapper(3)).map(new ItemMapper(4))).collect(Collectors.toSet());
        // Stops at the first channel whose name is a key; a live with no groups, or with groups
        // and no channels, gives false.
        return live.getGroups().stream().flatMap(new ItemMapper(2)).anyMatch(channel -> keys.contains(((Channel) channel).name));
    }
}
