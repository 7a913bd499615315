package app.tv.dispatch;

public interface ReleasableResource {
    void release();
}
