// Stand-in for Glide's module contract that manifest-declared modules implement.
package com.bumptech.glide.integration.okhttp3;

public interface OkHttpGlideModule {}
