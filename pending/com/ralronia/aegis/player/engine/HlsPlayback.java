/*
 * Declares the player contract for the HLS engine. On top of VdoPlayer it adds a prepare call that
 * takes every input as one PlaybackInfo bundle, plus setters for the text output, video size and
 * annotation listeners that deliver results through callbacks.
 */
package com.ralronia.aegis.player.engine;

import annotations.SubtitleCue;
import media.TrackInfo;
import tracking.Tracker;

import com.google.android.exoplayer2.text.TextOutput;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.store.OfflineStore;

/**
 * Player contract used by the HLS engine. release3 also stops its network thread.
 */
public interface HlsPlayback extends VdoPlayer {

    void release3();

    void prepare(PlaybackInfo playbackInfo);

    void setTextOutput(TextOutput textOutput);

    void setVideoSizeListener(VideoSizeListener videoSizeListener);

    void setAnnotationListener(AnnotationListener annotationListener);

    /**
     * Immutable set of inputs for one prepare call.
     */
    class PlaybackInfo {

        /**
         * HlsPlayer sends config.mediaId as the o parameter of its meta request and reads
         * config.offline to skip side-loaded subtitles.
         */
        public final PlayerConfig config;
        /**
         * HlsPlayer's ConfigParser reads subtitle tracks from this string, and a JSON parse error
         * there only drops them.
         */
        public final String otp;
        public final Tracker tokenProvider;
        public final int flags;
        public final String token;
        public final TrackInfo[] subtitles;
        public final OfflineStore store;
        public final String apiKey;
        public final String sessionId;

        public PlaybackInfo(PlayerConfig config, String otp, Tracker tokenProvider, int flags,
                            String token, TrackInfo[] subtitles, OfflineStore store, String apiKey,
                            String sessionId) {
            this.config = config;
            this.otp = otp;
            this.tokenProvider = tokenProvider;
            this.flags = flags;
            this.token = token;
            this.subtitles = subtitles;
            this.store = store;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }
    }

    interface VideoSizeListener {
        /**
         * A pixelWidthHeightRatio of 1.0 means square pixels.
         */
        void onVideoSize(int width, int height, float pixelWidthHeightRatio);
    }

    /**
     * HlsPlayer calls this on its handler thread, and only with a non-empty array.
     */
    interface AnnotationListener {
        void onAnnotations(SubtitleCue[] cues);
    }

}
