// Stand-in for the media3 Consumer: takes one value.
package util;

public interface Consumer {
    void accept(Object value);
}
