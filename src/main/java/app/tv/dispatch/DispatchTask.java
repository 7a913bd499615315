package app.tv.dispatch;

public interface DispatchTask {
    void execute();
}
