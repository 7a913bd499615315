// Stand-in for jsoup's text node.
package nodes;

public class TextNode extends Node {
    public TextNode(String text) {
        super(text);
    }

    public String getText() {
        return value;
    }
}
