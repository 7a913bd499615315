// Stand-in for an outlined string concatenation: prefix then value.
package text;

public class Strings {
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
