// Stand-in for Kotlin's synchronized lazy: runs its Function0 initializer once.
package lazy;

import kotlin.jvm.functions.Function0;

public class LazyValueImpl implements LazyValue {
    public Object initializer;
    public Object storedValue;

    @Override
    public synchronized Object getValue() {
        if (storedValue == DefaultMarker.instance) {
            storedValue = ((Function0<?>) initializer).invoke();
            initializer = null;
        }
        return storedValue;
    }
}
