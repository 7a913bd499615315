// Stand-in for gson's ObjectConstructor: makes a new instance for deserialization.
package com.google.gson.internal;

public interface ObjectConstructor { Object construct(); }
