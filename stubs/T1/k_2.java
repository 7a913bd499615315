// Stand-in for the legacy custom-action Result.
package T1;

public class k_2 extends s_2 {
    public boolean error;

    public void e() {
        error = sent = true;
    }
}
