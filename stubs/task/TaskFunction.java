// Stand-in for a Kotlin task function object.
package task;

import kotlin.jvm.functions.Function0;

public interface TaskFunction extends Function0<Object> {
}
