// Stand-in for the trace compat holder of its reflective trace method (unset here).
package trace;

import java.lang.reflect.Method;

public class TraceHelper {
    public static Method traceMethod;
}
