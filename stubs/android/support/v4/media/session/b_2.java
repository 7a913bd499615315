// Stand-in for the trace compat helper: opens a trace section.
package android.support.v4.media.session;

import android.os.Trace;

public class b_2 {
    public static void d(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
