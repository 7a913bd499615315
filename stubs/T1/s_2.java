// Stand-in for the legacy MediaBrowserServiceCompat.Result.
package T1;

public class s_2 {
    public Object a;
    public boolean sent;

    /**
     * Never checks sent, while the support library's Result throws IllegalStateException on a
     * second send.
     */
    public void f(Object result) {
        a = result;
        sent = true;
    }
}
