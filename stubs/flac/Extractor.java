// Stand-in for the FLAC seeker's seek-time to sample converter.
package flac;

public interface Extractor { long toSampleIndex(long timeUs); }
