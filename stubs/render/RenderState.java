// Stand-in for a renderer's state: a requested value applied on the render thread.
package render;

public class RenderState {
    public Object requested, current;

    public static void update(RenderState state) {
        state.current = state.requested;
    }
}
