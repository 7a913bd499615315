/*
 * A shared static holder of a list and a current item; EntryDialog reads its entries from it when
 * constructed.
 */
package data;

import java.util.ArrayList;

public class EntryHolder {
    public static EntryHolder instance = new EntryHolder();
    public final ArrayList<Object> items = new ArrayList<>();
    public Object current;

    public ArrayList<Object> getItems() {
        return items;
    }

    public Object getCurrent() {
        return current;
    }
}
