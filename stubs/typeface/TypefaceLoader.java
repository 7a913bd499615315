// Stand-in for the typeface compat holder of its implementation.
package typeface;

import com.bumptech.glide.d_2;

public class TypefaceLoader {
    public static d_2 loader = new d_2();
}
