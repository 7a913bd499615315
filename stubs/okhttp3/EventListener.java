// Stand-in for okhttp's EventListener and its per-call Factory.
package okhttp3;

public abstract class EventListener {
    public interface Factory { EventListener create(Call call); }
}
