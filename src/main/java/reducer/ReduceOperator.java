/*
 * Combines two Boolean values with logical or, so reducing a stream of matches gives true when at
 * least one was true.
 */
package reducer;

import java.util.function.BinaryOperator;

public final class ReduceOperator implements BinaryOperator<Boolean> {
    public final int kind;

    public ReduceOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean apply(Boolean a, Boolean b) {
        return a || b;
    }
}
