/*
 * A mutable box whose single value its holders can replace.
 */
package app.support;

public class EventHolder {
    public Object value;
}
