/*
 * Hosts a VdoPlayerView and ties the player's initialization to the fragment lifecycle. initialize
 * registers a callback and marks an init as pending. If the fragment has no activity yet, it
 * retries after 1500 ms, and onCreateView, which builds a fresh view, cancels that retry and
 * starts the pending init itself. The view reports back through hostListener, which clears the
 * pending flag and posts ready or error notices to the main thread. onStop cancels pending work,
 * saves the playback state and releases the view, and onResume reloads that state into a packed
 * view.
 */
package com.ralronia.aegis.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import common.Logger;

import com.ralronia.aegis.analytics.OfflineStore;

import model.ErrorDescription;
import messages.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link Fragment} that hosts a {@link VdoPlayerView} and hands out its player.
 */
final public class VdoPlayerSupportFragment extends Fragment
        implements VdoPlayer.PlayerHost {

    /**
     * Null until onCreateView. Before then getPlayer throws PlayerHostNotReadyException, and the
     * init waits.
     */
    private VdoPlayerView playerView;
    /**
     * Captured in onStop just before release and handed to playerView.load in onResume.
     */
    private PlaybackState lastState;
    /**
     * A copy-on-write set: a listener added twice is notified once, and the main-thread loop in
     * notifyListenersReady can iterate while other code adds or clears.
     */
    private CopyOnWriteArraySet<VdoPlayer.HostCallback> listeners = new CopyOnWriteArraySet<>();

    /**
     * Made with the fragment, so initialize() can schedule its retry before onCreate has run.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private OfflineStore analytics;
    /**
     * 16:9 by default; this and the stretch mode are applied to each new view in onCreateView.
     */
    private float aspectRatio = 1.7777778F;
    private int stretchMode = 1;
    /**
     * Set by initialize, and cleared by either host callback, by startInit on a failed retry and
     * by onStop. startInit and reinitPlayer do nothing while it is false, so a retry arriving
     * after a result has no effect.
     */
    private boolean initPending = false;
    /**
     * Set in onStop and cleared in onStart and onCreateView; retryInit skips the init while it is
     * true.
     */
    private boolean stopped = false;

    public VdoPlayerSupportFragment() {}

    /**
     * Does nothing when analytics is null, which is what createAnalytics returns.
     */
    private void logInitError(OfflineStore analytics, int errorCode) throws JSONException {
        if (analytics != null) {
            JSONObject pay = new JSONObject();
            pay.put("errorClass", "VdoPlayerSupportFragment");
            pay.put("initFailErrorCode", errorCode);
            analytics.logEvent("initError", pay.toString());
        }
    }

    /**
     * The listener set is copied before it is cleared, so the notice posted to the main thread
     * still reaches the callers registered at failure time. The text shown comes from
     * ErrorMessages.forCode.
     */
    private void failInit(OfflineStore analytics, int errorCode, String message, Throwable cause) {
        try {
            logInitError(analytics, errorCode);
        } catch (Exception e) {
            Logger.error("VdoPlayerSupportFragmnt", Log.getStackTraceString(e));
        }

        String errMsg = ErrorMessages.forCode(errorCode);
        List<VdoPlayer.HostCallback> notified = new ArrayList<>(listeners);
        mainHandler.post(() -> notifyError(notified, errorCode, errMsg));
        listeners.clear();
    }

    /**
     * The logged try is 1 for the first attempt from initialize and 2 for the delayed retry.
     */
    private void reportNullHost(boolean retry) {
        try {
            if (analytics != null) {
                JSONObject pay = new JSONObject();
                pay.put("try", retry ? 2 : 1);
                analytics.logEvent("nullHost", pay.toString());
            }
        } catch (Exception e) {
            Logger.error("VdoPlayerSupportFragmnt", Log.getStackTraceString(e));
        }
    }

    private void startInit() {
        Logger.v("VdoPlayerSupportFragmnt", "init2");
        if (!initPending) {
            return;
        }

        // Still unattached when the retry runs: the init fails with code 6110, and every
        // registered listener gets onHostError.
        if (getActivity() == null) {
            Logger.v("VdoPlayerSupportFragmnt", "not attached to any host");
            reportNullHost(true);
            initPending = false;
            failInit(analytics, 6110, "Player host not ready",
                    new Throwable("InitFailure_Player_host_not_ready"));
            return;
        }

        Logger.v("VdoPlayerSupportFragmnt" , "init new playback");
        reinitPlayer();
    }

    /**
     * Runs only through initRetry, which is posted 1500 ms after an unattached initialize.
     */
    private void retryInit() {
        if (!stopped) {
            startInit();
        }
    }

    private void reinitPlayer() {
        // Without a player view yet, onCreateView runs the pending init once it has made one.
        if (!initPending || getActivity() == null || playerView == null) {
            return;
        }
        Logger.info("VdoPlayerSupportFragmnt", "rinit");
        playerView.initialize(hostListener);
    }

    /**
     * Returns the analytics instance, currently none.
     * @return a 'OfflineStore' instance
     */
    private OfflineStore createAnalytics() {
        return null;
    }

    /**
     * Each listener gets an ErrorDescription carrying the code, the message and -1.
     */
    private void notifyError(List<VdoPlayer.HostCallback> notified, int errorCode, String message) {
        for (VdoPlayer.HostCallback l : notified) {
            l.onHostError(this, new ErrorDescription(errorCode, message, -1));
        }
    }

    /**
     * Passed to playerView.initialize. Both callbacks post listener notices to mainHandler rather
     * than calling listeners directly.
     */
    private VdoPlayer.HostCallback hostListener = new VdoPlayer.HostCallback() {

        private void notifyListenersReady(VdoPlayer player) {
            // Listeners get onHostReady only while the view's player is not packed.
            if (playerView.isPacked()) {
                Logger.info("VdoPlayerSupportFragmnt", "packed up");
                return;
            }
            for (VdoPlayer.HostCallback l : listeners) {
                l.onHostReady(VdoPlayerSupportFragment.this, player, false);
            }
        }

        private void notifyListenersError(List<VdoPlayer.HostCallback> notified, ErrorDescription e) {
            for (VdoPlayer.HostCallback l : notified) {
                l.onHostError(VdoPlayerSupportFragment.this, e);
            }
        }

        @Override
        public void onHostReady(VdoPlayer.PlayerHost host, VdoPlayer player, boolean isPlayable) {
            // Clearing the flag stops a later onCreateView from starting a second init.
            initPending = false;
            mainHandler.post(() -> notifyListenersReady(player));
        }

        @Override
        public void onHostError(VdoPlayer.PlayerHost host, ErrorDescription e) {
            initPending = false;
            // The posted notification goes to the listeners registered now. After an error the
            // listener set is emptied. Callers must register again through addListener or
            // initialize.
            List<VdoPlayer.HostCallback> notified = new ArrayList<>(listeners);
            mainHandler.post(() -> notifyListenersError(notified, e));
            listeners.clear();
        }
    };
    /**
     * Kept as one field so that removeCallbacks in onCreateView and onStop cancels the same
     * Runnable that initialize posted.
     */
    private Runnable initRetry = this::retryInit;

    public void addListener(VdoPlayer.HostCallback listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Returns the current instance of VdoPlayer
     * @return VdoPlayer
     * @throws VdoPlayer.PlayerHostNotReadyException if the player view has not been created yet
     */
    public VdoPlayer getPlayer() throws VdoPlayer.PlayerHostNotReadyException {
        if (playerView == null) {
            throw new VdoPlayer.PlayerHostNotReadyException();
        }
        return playerView.getPlayer();
    }

    /**
     * Registers the listener and starts initialisation of the player.
     * @param listener {@link VdoPlayer.HostCallback}
     */
    public void initialize(VdoPlayer.HostCallback listener){
        Logger.v("VdoPlayerSupportFragmnt", "initialize");

        addListener(listener);
        analytics = createAnalytics();

        initPending = true;
        if (getActivity() == null) {
            Logger.v("VdoPlayerSupportFragmnt", "not attached yet");

            reportNullHost(false);
            mainHandler.postDelayed(initRetry, 1500);
            return;
        }

        startInit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onAttach called");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.v("VdoPlayerSupportFragmnt", String.format(
                Locale.US, "fragment onCreate called with %s state",
                savedInstanceState != null ? "SAVED" : "NULL"
        ));
        super.onCreate(savedInstanceState);
        // The saved bundle is only checked and logged; no player state is restored from it.
        if (savedInstanceState != null && savedInstanceState.getBundle(PLAYER_STATE_KEY) != null) {
            try {
                Logger.v("VdoPlayerSupportFragmnt", "obtained retained state");
            } catch (Exception e) {
                Logger.v("VdoPlayerSupportFragmnt", "Error retrieving retained state: "
                        + Log.getStackTraceString(e));
            }
        }
        // Not retained, so a configuration change builds a new fragment and view.
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onCreateView called");
        stopped = false;
        // A new view on each call, with the stored aspect ratio and stretch mode applied to it.
        playerView = new VdoPlayerView(getActivity());
        playerView.setAspectRatio(aspectRatio);
        playerView.setVideoStretchMode(stretchMode);
        // An initialize() made before this view existed starts here, in place of a queued retry.
        mainHandler.removeCallbacks(initRetry);
        reinitPlayer();
        return playerView;
    }

    @Override
    public void onDestroy() {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onDestroy");
        super.onDestroy();
    }

    /**
     * Read only in onCreate; nothing in this class writes it.
     */
    private static final String PLAYER_STATE_KEY = "VdoPlayer.PlayerHost.Player_State";

    @Override
    public void onDestroyView() {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onDetached called");
        super.onDetach();
    }

    @Override
    public void onPause() {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onResume");
        super.onResume();
        // Reloads the state captured in onStop, only when the view's player is packed but not
        // released. lastState can be null if onStop ran before any view existed.
        if (playerView != null && !playerView.isReleased() && playerView.isPacked()) {
            Logger.info("VdoPlayerSupportFragmnt", "restore pv");
            playerView.load(lastState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onStart");
        super.onStart();
        stopped = false;
    }

    @Override
    public void onStop() {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onStop");
        super.onStop();
        // Cancels pending init and any queued retry. The playback state must be read before
        // release.
        stopped = true;
        initPending = false;
        mainHandler.removeCallbacks(initRetry);
        if (playerView != null) {
            lastState = playerView.getLastPlaybackState();
            playerView.release();
        } else {
            lastState = null;
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        Logger.v("VdoPlayerSupportFragmnt", "fragment onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }
}
