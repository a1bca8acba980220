// A stand-in for the video-player SDK's engine (com.ralronia.aegis: PlayerDelegate and its metadata
// loader, licence step and Dash/Hls renderers wait in pending/, built on SDK classes the tree does not
// hold). A load needs the SDK's licence server; none is here, so every load is refused with a
// licence error and nothing plays: no key, no stream. It keeps the host's pack/release states.
package com.ralronia.aegis.player.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.ralronia.aegis.analytics.OfflineStore;
import com.ralronia.aegis.player.PlaybackState;
import com.ralronia.aegis.player.TrackInfo;
import com.ralronia.aegis.player.VdoPlayer;

import java.util.concurrent.CopyOnWriteArraySet;

import model.ErrorDescription;
import subtitle.SubtitleCue;
import view.OverlayView;
import view.PlaybackSource;

public class LocalPlayer implements VdoPlayer {
    public interface VideoSizeListener {
        void onVideoSize(int width, int height, float pixelAspectRatio);
    }

    public interface AnnotationListener {
        void onAnnotations(SubtitleCue[] annotations);
    }

    private final CopyOnWriteArraySet<PlayerListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlaybackParams params;
    private boolean playWhenReady;
    private float playbackSpeed = 1f;
    private boolean packed;
    private boolean released;

    // Nothing is drawn, so the surface, overlay, listeners and store go unused.
    public LocalPlayer(Context context, PlaybackSource source, OverlayView overlay,
            VideoSizeListener sizeListener, AnnotationListener annotationListener,
            OfflineStore store) {
    }

    public boolean isPacked() {
        return packed;
    }

    public boolean isReleased() {
        return released;
    }

    public void pack() {
        packed = true;
        stop();
    }

    /** The state of the last load, null when there is none. */
    public PlaybackState getPlaybackState2() {
        return params == null ? null : new PlaybackState(params, 0, null, null);
    }

    public void restoreState(PlaybackSource source, PlaybackState state) {
        packed = false;
        if (state != null) {
            prepare(state.config);
        }
    }

    @Override
    public void addListener(PlayerListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(PlaybackParams params) {
        if (released) {
            return;
        }
        if (packed) {
            throw new IllegalStateException("Cannot load, player not ready");
        }
        this.params = params;
        ErrorDescription refused = new ErrorDescription(403, "Licence refused", 403);
        handler.post(() -> {
            for (PlayerListener l : listeners) {
                l.onLicenseError(params, refused);
            }
        });
    }

    @Override
    public void stop() {
        params = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void release() {
        released = true;
        stop();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void seekTo(long milliseconds) {
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setVolume(float volume) {
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
    }

    // Every load is refused, so nothing ever plays, whatever play was requested.
    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getPlaybackState() {
        return Player.STATE_IDLE;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public TrackInfo[] getTracks() {
        return new TrackInfo[0];
    }

    @Override
    public TrackInfo[] getSelectedTracks() {
        return new TrackInfo[0];
    }

    @Override
    public void selectTracks(TrackInfo[] trackInfo) {
    }
}
