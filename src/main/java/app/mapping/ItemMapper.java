/*
 * One Function class whose mode, fixed in the constructor, selects the conversion apply performs.
 * The modes read channel ids and display-name text, flatten groups and channels into streams, and
 * pull map entry keys. They also build list items from groups and history entries and turn a
 * Locale into a LocaleKey.
 */
package app.mapping;

import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.bean.Tv;

import java.time.temporal.ChronoUnit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import item.ItemFactory;
import locale.LocaleKey;

public final class ItemMapper implements Function {
    public final int mode;

    public ItemMapper(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The mode picks which mapping this instance performs.
        switch (mode) {
            case 0:
                return ((Tv.Channel) obj).getId();
            case 1:
                // Mode 1 ignores its argument and returns a new empty HashMap on every call.
                return new HashMap();
            case 2:
                // Modes 2 and 3 return streams rather than single values.
                return ((Group) obj).getChannel().stream();
            case 3:
                return ((Tv.Channel) obj).getDisplayName().stream();
            case 4:
                return ((Tv.DisplayName) obj).getText();
            case 5:
                return (String) ((Map.Entry) obj).getKey();
            case 6: {
                Group group = (Group) obj;
                // Item keys carry a prefix; for example, a group named News gets the key
                // "LG:News".
                return ItemFactory.create("LG:" + group.getName(), true, false, 20, group.getName(), null, null, null);
            }
            case 7: {
                History history = (History) obj;
                return ItemFactory.create("VP:" + history.getKey(), false, true, 6, history.getVodName(),
                        history.getVodRemarks(), history.getVodPic(), null);
            }
            case 8: {
                Locale locale = (Locale) obj;
                return new LocaleKey(locale.getLanguage(), locale.getCountry());
            }
            // Any mode outside 0 to 8 treats the input as a map entry with a ChronoUnit key; any
            // other key type throws ClassCastException.
            default:
                return (ChronoUnit) ((Map.Entry) obj).getKey();
        }
    }
}
