// Stand-in for the typeface compat implementation: builds a Typeface from the first font's file.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Typeface;

import font.FontResult;

public class d_2 {
    public Typeface g(Context context, FontResult[] fonts, int style) {
        // This always takes fonts[0], whereas androidx picks the font that best matches the
        // requested style.
        return Typeface.create(Typeface.createFromFile(fonts[0].uri.getPath()), style);
    }
}
