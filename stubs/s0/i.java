// Stand-in for the media3 Consumer: takes one value.
package s0;

public interface i {
    void accept(Object value);
}
