/*
 * A callback interface through which a Config is handed to whoever implements setConfig.
 */
package listener;

import com.fongmi.android.tv.bean.Config;

public interface ConfigListener { void setConfig(Config config); }
