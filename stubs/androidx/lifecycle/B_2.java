// Stand-in for the lifecycle library's value observer: gets each new value.
package androidx.lifecycle;

public interface B_2 { void s(Object value); }
