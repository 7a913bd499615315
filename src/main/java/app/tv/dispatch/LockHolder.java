package app.tv.dispatch;

public class LockHolder {
    public final Object lock = new Object();
}
