// A stand-in for the video-player SDK's SubtitleCue (com.ralronia.aegis; the SDK's own class is not
// in the tree): one watermark cue the player hands its view. No caller reads a field of it.
package subtitle;

public final class SubtitleCue {
}
