// Stand-in for Kotlin's Lazy: a value computed on first access.
package lazy;

public interface LazyValue { Object getValue(); }
