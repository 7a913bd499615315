// Stand-in for jsoup's Node: a value (tag or text) and child nodes.
package nodes;

import java.util.ArrayList;

public abstract class Node {
    public final String value;
    public final ArrayList<Node> children = new ArrayList<>();

    protected Node(String value) {
        this.value = value;
    }
}
