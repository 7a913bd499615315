// Stand-in for the emoji metadata loader callback.
package loader;

import repo.EmojiMetadata;

public interface LoadCallback {
    void onLoaded(EmojiMetadata metadata);

    void onFailed(Throwable throwable);
}
