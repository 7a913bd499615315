// Stand-in for the material shape appearance model: a plain shape model with a fill colour.
package shape;

public class ShapeAppearanceFill implements ShapeAppearance {
    public int color;

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.color = color;
        return builder;
    }

    public static class Builder {
        public int color;

        public ShapeAppearanceFill build() {
            ShapeAppearanceFill shape = new ShapeAppearanceFill();
            shape.color = color;
            return shape;
        }
    }
}
