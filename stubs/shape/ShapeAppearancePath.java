// Stand-in for the material shape appearance model: a plain shape model with a corner size.
package shape;

public class ShapeAppearancePath implements ShapeAppearance {
    public float cornerSize;

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.cornerSize = cornerSize;
        return builder;
    }

    public static class Builder {
        public float cornerSize;

        public ShapeAppearancePath build() {
            ShapeAppearancePath shape = new ShapeAppearancePath();
            shape.cornerSize = cornerSize;
            return shape;
        }
    }
}
