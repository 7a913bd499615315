// Stand-in for an observer interface: gets each new value.
package observe;

public interface Observer { void s(Object value); }
