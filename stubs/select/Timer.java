// Stand-in for jsoup's node visitor (head callback of a traversal).
package select;

import nodes.Node;

public interface Timer { void appendSpan(Node node, int depth); }
