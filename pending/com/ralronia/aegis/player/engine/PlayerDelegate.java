/*
 * Presents one VdoPlayer over a chain of PlaybackSession objects, each holding a MetaLoader and,
 * once metadata arrives, a DASH or HLS engine. A small state machine governs loading: the
 * constructor moves CREATED to UNPACKED, pack moves to PACKED, restoreState returns to UNPACKED,
 * and release moves to the terminal RELEASED. prepare creates a session and starts its loader,
 * whose callbacks onPlaybackSpec and onLoadFailed act only when they come from the current
 * session. Queries return defaults while no engine exists, and listeners are kept here and
 * attached to each new engine.
 */
package com.ralronia.aegis.player.engine;

import events.PlaybackSource;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.TextOutput;
import com.ralronia.aegis.offline.OfflineStore;
import com.ralronia.aegis.player.PlaybackState;
import com.ralronia.aegis.player.VdoPlayer;

import app.download.AppInfoProvider;
import common.Logger;
import model.ErrorDetail;
import model.TrackInfo;
import parser.ErrorMessages;

import java.util.concurrent.CopyOnWriteArraySet;

public class PlayerDelegate implements VdoPlayer, MetaLoader.MetaCallback {
    /**
     * Duplicate listeners are stored once. Iteration works on a snapshot, so a listener may add or
     * remove listeners while being notified.
     */
    private final CopyOnWriteArraySet<PlaybackListener> listeners;
    /**
     * Bound to the main looper, so loaded and error notifications always arrive on the main
     * thread. Entering PACKED drops any that are still queued.
     */
    private final Handler handler;
    private final Context context;
    /**
     * Closed and set to null by the first prepareSession call.
     */
    private OfflineStore offlineStore;
    private final TextOutput textOutput;
    private final PlayerEngine.VideoSizeListener eventListener;
    private final PlayerEngine.AnnotationListener errorHandler;
    private PlayerState state = PlayerState.CREATED;

    private PlaybackSession session;
    private PlaybackSource source;
    /**
     * Remembered so that isPlaying can report the requested value while no engine exists.
     */
    private boolean playWhenReady;
    /**
     * Holds "none" when TrackInfo.NONE was chosen, otherwise the track name. It is captured by
     * captureState.
     */
    private String selectedTextTrack = null;

    public PlayerDelegate(Context context,
                          PlaybackSource source,
                          TextOutput textOutput,
                          PlayerEngine.VideoSizeListener listener,
                          PlayerEngine.AnnotationListener errorHandler,
                          OfflineStore offlineStore) {
        this.context = context;
        this.offlineStore = offlineStore;
        this.textOutput = textOutput;
        this.eventListener = listener;
        this.errorHandler = errorHandler;
        listeners = new CopyOnWriteArraySet<>();
        handler = new Handler(Looper.getMainLooper());

        // No saved state is passed, so applyState only stores the source and loads nothing.
        transitionTo(PlayerState.UNPACKED, Pair.create(source, null));
    }

    public boolean isPacked() {
        return state == PlayerState.PACKED;
    }

    public boolean isReleased() {
        return state == PlayerState.RELEASED;
    }

    /**
     * Returns null without a session. The position is 0 when no engine exists, and tracks stay
     * null until the engine is prepared.
     */
    public PlaybackState captureState() {
        long playerPlaybackPosition = 0;
        TrackInfo[] activeTracks = null;

        if (session != null && session.player != null) {
            playerPlaybackPosition = session.player.getCurrentPosition();
            if (session.player.isPrepared()) {
                activeTracks = session.player.getTracks();
            }
        }
        PlaybackState s = null;
        if (session != null) {
            s = new PlaybackState(session.request,
                    playerPlaybackPosition,
                    selectedTextTrack,
                    activeTracks);
        }
        return s;
    }

    /**
     * Tears the session down and drops the source. restoreState can return the delegate to
     * UNPACKED later.
     */
    public void pack() {
        transitionTo(PlayerState.PACKED, null);
    }

    @Override
    public void onPlaybackSpec(Object initiator,
                               PlayerEngine.PlaybackInfo pbInfo,
                               StreamType streamType,
                               OfflineStore offlineStore) {
        Logger.info("PDelegate", "prepared");
        // The identity check drops callbacks from a loader whose session has already been replaced
        // or torn down.
        if (state != PlayerState.UNPACKED || session == null || session != initiator) {
            return;
        }
        session.manifest = pbInfo;
        session.streamType = streamType;
        session.offlineStore = offlineStore;
        createPlayer(session);
    }

    @Override
    public TrackInfo[] getTracks() {
        TrackInfo[] result = null;
        if (session == null) {
            result = new TrackInfo[0];
        } else if (session.player == null) {
            result = new TrackInfo[0];
        } else {
            result = session.player.getTracks();
        }
        return result;
    }

    @Override
    public boolean isPlaying() {
        boolean result = false;
        if (session == null) {
            result = playWhenReady;
        } else if (session.player == null) {
            result = playWhenReady;
        } else {
            result = session.player.isPlaying();
        }
        return result;
    }

    @Override
    public boolean isPrepared() {
        return session != null && session.player != null && session.player.isPrepared();
    }

    @Override
    public long getDuration() {
        long result = 0;
        if (session == null || session.player == null) {
            result = 0;
        } else {
            result = session.player.getDuration();
        }
        return result;
    }

    @Override
    public void seekTo(long position) {
        if (session != null && session.player != null) {
            session.player.seekTo(position);
        }
    }

    @Override
    public void setPlaying(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (this.session != null && session.player != null) {
            session.player.setPlaying(playWhenReady);
        }
    }

    @Override
    public int getPlaybackState() {
        int state = Player.STATE_IDLE;
        if (session == null) {
             state = Player.STATE_IDLE;
        } else if (session.player == null) {
            state = Player.STATE_IDLE;
        } else {
            state = session.player.getPlaybackState();
        }
        return state;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        if (session != null && session.player != null) {
            session.player.setPlaybackSpeed(speed);
        }
    }

    @Override
    public long getCurrentPosition() {
        long position = 0;
        if (session == null || session.player == null) {
            position = 0;
        } else {
            position = session.player.getCurrentPosition();
        }
        return position;
    }

    @Override
    public void prepare(PlayerConfig request) {
        if (state == PlayerState.UNPACKED) {
            loadSession(new PlaybackSession(request, null, context, this));
        } else if (state == PlayerState.PACKED){
            throw new IllegalStateException("Cannot load, player not ready");
        } else if (state == PlayerState.RELEASED){
            Logger.warn("PDelegate", "released, cannot load");
        } else {
            throw new IllegalStateException("Error loading");
        }
    }

    /**
     * From UNPACKED or PACKED any state except CREATED is allowed, and RELEASED only allows
     * RELEASED again. For example, RELEASED to UNPACKED throws. The state is set before
     * applyState, so loadSession and prepareSession see the new state.
     */
    private void transitionTo(PlayerState newState, Pair<PlaybackSource, PlaybackState>  arg) {
        String transition = state + " -> " + newState;
        switch (state) {
            case UNPACKED:
            case PACKED:
                if (newState == PlayerState.CREATED) {
                    throw new IllegalStateException("Transition not allowed: " + transition);
                }
                break;
            case RELEASED:
                if (newState != PlayerState.RELEASED) {
                    throw new IllegalStateException("Transition not allowed: " + transition);
                }
                break;
        }
        state = newState;
        Logger.info("PDelegate", "Transition " + transition);
        applyState(arg);
    }

    /**
     * arg is read only for UNPACKED, which is why pack and release pass null. With saved state, a
     * session is rebuilt from the saved config.
     */
    private void applyState(Pair<PlaybackSource, PlaybackState>  arg) {
        switch (state) {
            case UNPACKED:
                source = arg.first;
                PlaybackState playbackState = arg.second;
                if (playbackState != null) {
                    loadSession(new PlaybackSession(playbackState.config, playbackState, context, this));
                }
                break;
            case RELEASED:
                if (session != null) {
                    session.tearDown();
                }
                session = null;
                break;
            case PACKED:
                source = null;
                // Removing callbacks drops queued loaded and error notifications, so none arrive
                // after packing.
                handler.removeCallbacksAndMessages(null);
                if (session != null) {
                    session.tearDown();
                }
                session = null;
                break;
        }
    }

    private void notifyLoaded(PlaybackSession playerSession) {
        for (PlaybackListener l : listeners) {
            l.onLoaded(playerSession.request);
        }
    }

    /**
     * Checks for ExoPlayer before anything else and posts error 1203 if the check throws, leaving
     * the current session untouched. The previous session is torn down before the new one replaces
     * it.
     */
    private void loadSession(PlaybackSession playerSession) {
        try {
            Logger.checkExoPlayer();
        } catch (RuntimeException e) {
            String exceptionMsg = e.getMessage() != null ? e.getMessage() : "ExoPlayer not found";
            Log.e("VdoPlayer", exceptionMsg);
            String errorMessage = e.getMessage() != null ? e.getMessage() : ErrorMessages.forCode(1203);
            final ErrorDetail errorDetail = new ErrorDetail(1203, errorMessage, -1);
            handler.post(() -> {
                notifyErrorFor(playerSession, errorDetail);
            });
            return;
        }
        if (state == PlayerState.RELEASED) {
            Logger.warn("PDelegate", "released, cannot load");
            return;
        }
        if (session != null) {
            session.tearDown();
        }
        session = playerSession;
        prepareSession(session);
    }

    /**
     * The offline store passed at construction is closed and dropped here. Listeners hear onLoaded
     * on the main thread, and the loader then starts with this session, whose callbacks are
     * checked against the current session.
     */
    private void prepareSession(PlaybackSession playerSession) {
        if (state != PlayerState.UNPACKED) {
            Logger.warn("PDelegate", "abort handle");
            return;
        }
        if (offlineStore != null) {
            offlineStore.close();
        }
        offlineStore = null;
        handler.post(() -> {
            notifyLoaded(playerSession);
        });
        playerSession.loader.start(context, playerSession);
    }

    /**
     * A DASH stream type gets a DashPlayer, and every other type gets an HlsPlayer. Listeners and
     * outputs are wired before setup, so events raised during setup reach them. It reads
     * source.surfaceView, which is set while UNPACKED.
     */
    private void createPlayer(PlaybackSession playerSession) {
        if (StreamType.DASH == playerSession.streamType) {
            playerSession.player = new DashPlayer(context, source.surfaceView, playerSession.offlineStore);
        } else {
            playerSession.player = new HlsPlayer(context, source.surfaceView, playerSession.offlineStore);
        }
        playerSession.player.setVideoSizeListener(eventListener);
        playerSession.player.setTextOutput(textOutput);
        playerSession.player.setAnnotationListener(errorHandler);
        attachListeners(playerSession.player);
        playerSession.player.setup(playerSession.manifest);
    }

    @Override
    public void onLoadFailed(Object initiator, ErrorDetail errorDetail) {
        Logger.warn("PDelegate", "not prepared " + errorDetail.toString());
        if (state != PlayerState.UNPACKED || session == null || session != initiator) {
            return;
        }
        // Capturing the session keeps the posted error tied to this request even if the session is
        // replaced before the post runs.
        final PlaybackSession failedSession = session;
        handler.post(() -> notifyErrorFor(failedSession, errorDetail));
    }

    @Override
    public void selectTracks(TrackInfo[] tracks) {
        // Only the first text track in the array updates selectedTextTrack.
        for (TrackInfo track : tracks) {
            // type 3 is the text track
            if (track.type == 3) {
                // NONE is matched by identity, not by name.
                selectedTextTrack = (track == TrackInfo.NONE) ? "none" : track.name;
                break;
            }
        }
        if (session != null && session.player != null) {
            session.player.selectTracks(tracks);
        }
    }

    @Override
    public TrackInfo[] getSelectedTracks() {
        if (session == null) {
            return new TrackInfo[0];
        }

        if (session.player == null) {
            return new TrackInfo[0];
        }

        return session.player.getSelectedTracks();
    }

    @Override
    public void addEventListener(PlaybackListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
        // The current engine gets the listener now, and later engines get it through
        // attachListeners.
        if (session != null && session.player != null) {
            session.player.addEventListener(listener);
        }
    }

    public void restoreState(PlaybackSource source, PlaybackState playbackState) {
        transitionTo(PlayerState.UNPACKED, Pair.create(source, playbackState));
    }

    private void notifyErrorFor(PlaybackSession playbackSession, ErrorDetail errorDetail) {
        for (PlaybackListener l : listeners) {
            l.onError(playbackSession.request, errorDetail);
        }
    }

    private void notifyError(ErrorDetail error) {
        for (PlaybackListener l : listeners) {
            l.onError(session.request, error);
        }
    }

    @Override
    public void release() {
        transitionTo(PlayerState.RELEASED, null);
    }
    /**
     * The state is unchanged, so prepare can load again afterwards.
     */
    @Override
    public void stop() {
        if (session != null) {
            session.tearDown();
        }
        session = null;
    }
    @Override
    public void removeEventListener(PlaybackListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
        if (session != null && session.player != null) {
            session.player.removeEventListener(listener);
        }
    }

    private void attachListeners(VdoPlayer player) {
        for (PlaybackListener listener : listeners) {
            player.addEventListener(listener);
        }
    }

    private enum PlayerState {
        /**
         * Initial state
         */
        CREATED,

        /**
         * A source is attached and sessions may be loaded.
         */
        UNPACKED,

        /**
         * session is destroyed
         */
        PACKED,

        /**
         * Terminal, because transitionTo accepts only RELEASED from here.
         */
        RELEASED,
        ;
    }

    /**
     * Covers one load attempt. request and loader are fixed, while player, streamType, manifest
     * and offlineStore are filled by onPlaybackSpec.
     */
    private static class PlaybackSession {
        final PlayerConfig request;
        final MetaLoader loader;
        PlayerEngine player;
        StreamType streamType;
        PlayerEngine.PlaybackInfo manifest;
        OfflineStore offlineStore;

        PlaybackSession(PlayerConfig request, PlaybackState state, Context context, MetaLoader.MetaCallback listener) {
            this.request = request;
            loader =  new MetaLoader(context, request, state, AppInfoProvider.from(context), listener);
        }

        /**
         * The loader is cancelled first, then the engine is stopped, released and disposed in that
         * order. player is null when metadata never arrived.
         */
        void tearDown() {
            loader.cancel();
            if (player != null) {
                player.stop();
                player.release();
                player.dispose();
            }
        }
    }


}
