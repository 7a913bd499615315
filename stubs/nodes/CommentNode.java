// Stand-in for jsoup's comment node.
package nodes;

public class CommentNode extends Node {
    public CommentNode(String text) {
        super(text);
    }

    public String getText() {
        return value;
    }
}
