// Stand-in for a function interface used to transform a decoded bitmap.
package handler;

public interface ResultHandler { Object apply(Object input); }
