// Stand-in for a library object pool: f_2 only declares a static slot of this type.
package cache;

public class ObjectPool {}
