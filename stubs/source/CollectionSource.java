// Stand-in for jsoup's Element: a node named by its tag, with children.
package source;

import nodes.Node;

public class CollectionSource extends Node {
    public CollectionSource(String tag) {
        super(tag);
    }
}
