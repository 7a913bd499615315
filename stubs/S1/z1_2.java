// Stand-in for the media3 controller callback holder.
package S1;

public class z1_2 {
    public final n_2 i;

    public z1_2(n_2 controller) {
        i = controller;
    }
}
