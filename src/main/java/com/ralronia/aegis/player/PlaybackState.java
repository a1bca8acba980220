/*
 * Snapshot of a playback: its parameters, position, session id and tracks, held in final fields.
 * The tracks array is stored as passed, not copied.
 */
package com.ralronia.aegis.player;

public final class PlaybackState {

    public final VdoPlayer.PlaybackParams config;
    public final long position;
    public final String sessionId;
    public final TrackInfo[] tracks;

    public PlaybackState(VdoPlayer.PlaybackParams config, long position, String sessionId,
                         TrackInfo[] tracks) {
        this.config = config;
        this.position = position;
        this.sessionId = sessionId;
        this.tracks = tracks;
    }
}
