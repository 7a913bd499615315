// Stand-in for a Glide component built lazily from the Glide object.
package com.bumptech.glide;

public class b_2 {
    public final c_2 glide;

    public b_2(c_2 glide) {
        this.glide = glide;
    }
}
