/*
 * Immutable holder of a single log source name.
 */
package app.log;

public class LogSource {
    public final String name;

    public LogSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
