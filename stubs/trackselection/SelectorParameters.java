// Stand-in for media3's track-selector parameters.
package trackselection;

public class SelectorParameters {}
