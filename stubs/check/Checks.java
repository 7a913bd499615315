// Stand-in for Guava-style argument checks with a %s message template.
package check;

public class Checks {
    public static void checkArgument(String template, long arg, boolean condition) {
        if (!condition) throw new IllegalArgumentException(String.format(template, arg));
    }
}
