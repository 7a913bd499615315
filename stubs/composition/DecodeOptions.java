// Stand-in for Lottie's composition handed through to the keyframe parser.
package composition;

public class DecodeOptions {}
