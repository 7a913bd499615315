// Stand-in for a merged bitmap-loader helper.
package loader;

public class LoaderTask {
    public final Object target;
    public final int kind;

    public LoaderTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
