// Stand-in for the progress indicator's spring end listener: the bar it hides when full.
package progress;

public class AnimationEndListener {
    public final LoadingBar bar;

    public AnimationEndListener(LoadingBar bar) {
        this.bar = bar;
    }
}
