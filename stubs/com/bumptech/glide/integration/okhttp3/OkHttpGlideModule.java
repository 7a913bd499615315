// Stand-in for Glide's okhttp integration module, the module class that manifest names instantiate.
package com.bumptech.glide.integration.okhttp3;

public class OkHttpGlideModule {}
