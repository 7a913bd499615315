// Stand-in for jsoup's data (script or style) node.
package nodes;

public class DataNode extends Node {
    public DataNode(String text) {
        super(text);
    }

    public String getText() {
        return value;
    }
}
