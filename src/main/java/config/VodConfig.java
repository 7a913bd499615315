package config;

import com.fongmi.android.tv.bean.Site;

import java.util.ArrayList;
import java.util.List;

public class VodConfig {

    public static VodConfig instance = new VodConfig();
    public final List<Site> sites = new ArrayList<>();
    public String home = "";

    public Site getSite(String key) {
        for (Site site : sites) if (site.key.equals(key)) return site;
        return new Site();
    }
}
