// Stand-in for okhttp's Call.
package okhttp3;

public interface Call {}
