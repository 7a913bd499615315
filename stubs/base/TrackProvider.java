// Stand-in for a supplier interface (Glide's lazy supplier role).
package base;

public interface TrackProvider { Object get(); }
