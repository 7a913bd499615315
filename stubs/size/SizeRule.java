// Stand-in for a bitmap size rule: flags odd dimensions.
package size;

public class SizeRule {
    public boolean isOdd(int size) {
        return (size & 1) != 0;
    }
}
