/*
 * Declares a callback over a node, position, list and selection, and a request-with-data callback.
 */
package app.util;

import app.core.Request;

import java.util.ArrayList;

public interface Callback {

    void process(Node input, int pos, ArrayList items, Node selected);

    void accept(Request input, Object data);
}
