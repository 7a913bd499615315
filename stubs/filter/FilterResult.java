// Stand-in for jsoup's list of selected elements.
package filter;

import java.util.ArrayList;

import source.CollectionSource;

public class FilterResult extends ArrayList<CollectionSource> {}
