// Stand-in for Glide's main object, captured by a lazy supplier.
package com.bumptech.glide;

public class c_2 {}
