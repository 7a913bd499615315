// Stand-in for a render host whose renderer queues frames until flushed.
package render;

import java.util.ArrayList;

public class RenderHost {
    public final Renderer renderer = new Renderer();

    public static class Renderer {
        public final ArrayList<Object> frames = new ArrayList<>();

        public void flush() {
            frames.clear();
        }
    }
}
