// Stand-in for the material shape appearance interface.
package shape;

public interface ShapeAppearance {
}
