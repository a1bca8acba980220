/*
 * Wraps an ExoPlayer instance behind the HlsPlayback interface, building it from a PlaybackInfo
 * request and passing its events on to registered PlaybackListener objects and to an OfflineStore
 * session reporter. Player callbacks arrive on whatever thread the player uses and are turned into
 * numbered messages on a Handler bound to the main looper; handleMessage then reports, notifies
 * listeners or drops each message when the run has been stopped. A run begins with prepare, which
 * calls the subclass's onLoad and starts a 15-second report loop, and handling message 2 calls
 * initPlayer, which sets up track selection, clipping, buffering and the start position before
 * preparing the player. The first time the player reaches state 3, a 500 ms task starts tracking
 * position and counting watched seconds. stop resets all per-run state so prepare can start a new
 * run, while release and destroy free the player and the wiring.
 */
package com.ralronia.aegis.player.engine;

import N9.l_2;
import N9.x_2;
import N9.z_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceView;

import com.google.android.exoplayer2.B0_2;
import com.google.android.exoplayer2.G0_2;
import com.google.android.exoplayer2.H0_2;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.V_2;
import com.google.android.exoplayer2.Y_2;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.o_2;
import com.google.android.exoplayer2.source.p_2;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.w0_2;
import com.ralronia.aegis.analytics.OfflineStore;
import com.ralronia.aegis.player.VdoPlayer.PlaybackListener;
import com.ralronia.aegis.player.VdoPlayer.PlayerConfig;

import config.ConfigParser;
import config.ErrorMessages;

import events.ErrorEvent;

import ha.t_2;
import ha.u_2;

import j9.S_2;
import j9.m_2;
import j9.n_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import logging.LogFileWriter;

import ma.E_2;

import media.ErrorDetail;
import media.PlaybackDetails;
import media.TrackInfo;

import network.ConnectivityMonitor;

import org.json.JSONException;

import subtitles.SubtitleCue;

import util.Logger;

/**
 * Holds two kinds of state: per-run state (the request, the start and stop flags, the
 * watched-second counters) that prepare sets up and stop resets, and per-instance wiring (handler,
 * listener set, callback objects) that stays until destroy. Subclasses supply the media source,
 * the onLoad step and the offline preparation.
 */
abstract class AbstractExoPlayerWrapper implements HlsPlayback, Handler.Callback, ConnectivityMonitor.ConnectivityListener {
  private Context context;
  private SurfaceView surfaceView;
  /**
   * Built with the main looper and this object as its callback, so every message and posted task,
   * including the progress and report loops, runs on the main thread in the order it was posted.
   */
  final Handler handler;
  String playbackId, contentId;
  String otp;
  /**
   * Reset by stop along with the other per-run fields.
   */
  PlaybackDetails pendingError;
  int pendingRetries;
  PlaybackInfo playbackRequest;
  /**
   * Set by initPlayer from the request's track list for online playback, and set to null for
   * offline playback.
   */
  TrackInfo[] selectedTracks;
  AnnotationListener trackListener;
  private TextOutput subtitleSink;
  private ConnectivityMonitor connectivityMonitor;
  /**
   * Cleared by both stop and destroy; the list is shared with subclasses through package access.
   */
  final List pendingTasks;
  private com.google.android.exoplayer2.k_2 exoPlayer;
  private DefaultTrackSelector trackSelector;
  final OfflineStore sessionReporter;
  private k9.c_2 analyticsListener;
  private VideoSizeListener videoSizeListener;
  private TextOutput textOutput;
  /**
   * The last state seen by the player listener's O callback, starting at 1. The listener compares
   * it with the new state so buffering start and end are reported only on a change, not on every
   * repeat of the same state.
   */
  private volatile int playbackState;
  /**
   * Makes the first state-3 handling of a run happen once: it sends message 101, sizes
   * secondCounts and starts the progress task. stop clears it so the next run does the same work
   * again.
   */
  private volatile boolean readyNotified;
  /**
   * True once message 101 or a first init error has been handled. Message 108 uses it to route a
   * player error either to the init-failure path (false) or to the playback-error path (true), and
   * message 1 uses it so only the first init failure of a run is reported.
   */
  private volatile boolean isStarted;
  /**
   * Set by stop and cleared by prepare. While it is set, messages 1, 101, 103 and 106 are dropped
   * and message 2 does not build a player.
   */
  volatile boolean isStopped;
  /**
   * Set only by release; after that, message 2 no longer builds a player, even when a new prepare
   * follows.
   */
  private boolean isReleased;
  /**
   * A set, so adding the same listener twice has no effect. Iteration works on a snapshot, so a
   * listener may add or remove listeners while it is being notified without breaking the loop.
   */
  private final CopyOnWriteArraySet listeners;
  /**
   * Counts every second passed by contiguous playback, including seconds watched again.
   */
  private long watchedSeconds;
  /**
   * Counts each second of the media only the first time secondCounts records it, so seconds
   * watched again do not raise it.
   */
  private long uniqueWatchedSeconds;
  private long lastSecond;
  /**
   * One slot per whole second of the duration, holding how many times that second was reached by
   * contiguous playback; it stays empty until the first state 3 of a run.
   */
  private int[] secondCounts;
  private Runnable progressTask;
  private Runnable heartbeatTask;
  private w0_2.d_2 exoPlayerListener;
  private p_2 mediaSourceListener;
  private TextOutput subtitleForwarder;

  /**
   * Creates the callback objects first and only then the handler and listener set. The runnables
   * and listeners read handler and listeners only when they run, so this order is fine as long as
   * nothing starts before the constructor returns.
   */
  AbstractExoPlayerWrapper(Context ctx, SurfaceView surfaceView, OfflineStore sessionReporter) {
    // Passes nearly every analytics callback straight to a matching static method of k9.b_2 with
    // the same arguments. Only l0 and n add behaviour: they report a decoder name to the session
    // reporter.
    this.analyticsListener =  new k9.c_2() {
      @Override
      public void A(k9.c_2.a_2 eventTime, N9.h_2 loadEventInfo, N9.i_2 mediaLoadData) {
        k9.b_2.J(this, eventTime, loadEventInfo, mediaLoadData);
      }

      @Override
      public void B(k9.c_2.a_2 eventTime, String decoderName, long initializationDurationMs) {
        k9.b_2.l0(this, eventTime, decoderName, initializationDurationMs);
      }

      @Override
      public void C(k9.c_2.a_2 eventTime, MediaItem mediaItem, int reason) {
        k9.b_2.N(this, eventTime, mediaItem, reason);
      }

      @Override
      public void D(k9.c_2.a_2 eventTime, int reason) {
        k9.b_2.Y(this, eventTime, reason);
      }

      @Override
      public void E(k9.c_2.a_2 eventTime) {
        k9.b_2.d0(this, eventTime);
      }

      @Override
      public void F(k9.c_2.a_2 eventTime, n9.h_2 counters) {
        k9.b_2.f(this, eventTime, counters);
      }

      @Override
      public void G(k9.c_2.a_2 eventTime) {
        k9.b_2.A(this, eventTime);
      }

      @Override
      public void H(w0_2 player, k9.c_2.b_2 events) {
        k9.b_2.F(this, player, events);
      }

      @Override
      public void I(k9.c_2.a_2 eventTime, int width, int height, int rotation, float pixelRatio) {
        k9.b_2.t0(this, eventTime, width, height, rotation, pixelRatio);
      }

      @Override
      public void J(k9.c_2.a_2 eventTime, Exception error) {
        k9.b_2.b(this, eventTime, error);
      }

      @Override
      public void K(k9.c_2.a_2 eventTime, boolean enabled) {
        k9.b_2.f0(this, eventTime, enabled);
      }

      @Override
      public void L(k9.c_2.a_2 eventTime, boolean playWhenReady, int state) {
        k9.b_2.X(this, eventTime, playWhenReady, state);
      }

      @Override
      public void M(k9.c_2.a_2 eventTime, int trackType, V_2 format) {
        k9.b_2.t(this, eventTime, trackType, format);
      }

      @Override
      public void N(k9.c_2.a_2 eventTime, boolean playWhenReady, int reason) {
        k9.b_2.Q(this, eventTime, playWhenReady, reason);
      }

      @Override
      public void O(k9.c_2.a_2 eventTime, String decoderName, long initializationDurationMs) {
        k9.b_2.c(this, eventTime, decoderName, initializationDurationMs);
      }

      @Override
      public void P(k9.c_2.a_2 eventTime, H0_2 tracks) {
        k9.b_2.i0(this, eventTime, tracks);
      }

      @Override
      public void Q(k9.c_2.a_2 eventTime, N9.h_2 loadEventInfo, N9.i_2 mediaLoadData) {
        k9.b_2.I(this, eventTime, loadEventInfo, mediaLoadData);
      }

      @Override
      public void R(k9.c_2.a_2 eventTime, w0_2.b_2 commands) {
        k9.b_2.m(this, eventTime, commands);
      }

      @Override
      public void S(k9.c_2.a_2 eventTime, boolean value) {
        k9.b_2.G(this, eventTime, value);
      }

      @Override
      public void T(k9.c_2.a_2 eventTime, n9.h_2 counters) {
        k9.b_2.p0(this, eventTime, counters);
      }

      @Override
      public void U(k9.c_2.a_2 eventTime, V_2 format, n9.j_2 evaluation) {
        k9.b_2.s0(this, eventTime, format, evaluation);
      }

      @Override
      public void V(k9.c_2.a_2 eventTime, int state) {
        k9.b_2.T(this, eventTime, state);
      }

      @Override
      public void W(k9.c_2.a_2 eventTime, w0_2.e_2 oldPosition, w0_2.e_2 newPosition, int reason) {
        k9.b_2.Z(this, eventTime, oldPosition, newPosition, reason);
      }

      @Override
      public void X(k9.c_2.a_2 eventTime, int trackType, n9.h_2 counters) {
        k9.b_2.q(this, eventTime, trackType, counters);
      }

      @Override
      public void Y(k9.c_2.a_2 eventTime, long offsetMs, int frameCount) {
        k9.b_2.q0(this, eventTime, offsetMs, frameCount);
      }

      @Override
      public void Z(k9.c_2.a_2 eventTime, String decoderName) {
        k9.b_2.e(this, eventTime, decoderName);
      }

      @Override
      public void a(k9.c_2.a_2 eventTime, int trackType, n9.h_2 counters) {
        k9.b_2.r(this, eventTime, trackType, counters);
      }

      @Override
      public void a0(k9.c_2.a_2 eventTime, n9.h_2 counters) {
        k9.b_2.o0(this, eventTime, counters);
      }

      @Override
      public void b(k9.c_2.a_2 eventTime) {
        k9.b_2.x(this, eventTime);
      }

      @Override
      public void b0(k9.c_2.a_2 eventTime, String decoderName) {
        k9.b_2.n0(this, eventTime, decoderName);
      }

      @Override
      public void c(k9.c_2.a_2 eventTime, int value) {
        k9.b_2.b0(this, eventTime, value);
      }

      @Override
      public void c0(k9.c_2.a_2 eventTime) {
        k9.b_2.c0(this, eventTime);
      }

      @Override
      public void d(k9.c_2.a_2 eventTime, com.google.android.exoplayer2.j_2 deviceInfo) {
        k9.b_2.u(this, eventTime, deviceInfo);
      }

      @Override
      public void d0(k9.c_2.a_2 eventTime, boolean value) {
        k9.b_2.e0(this, eventTime, value);
      }

      @Override
      public void e(k9.c_2.a_2 eventTime, int bufferSize, long bufferSizeMs, long elapsedMs) {
        k9.b_2.l(this, eventTime, bufferSize, bufferSizeMs, elapsedMs);
      }

      @Override
      public void e0(k9.c_2.a_2 eventTime, boolean value) {
        k9.b_2.H(this, eventTime, value);
      }

      @Override
      public void f(k9.c_2.a_2 eventTime, PlaybackException error) {
        k9.b_2.V(this, eventTime, error);
      }

      @Override
      public void f0(k9.c_2.a_2 eventTime, PlaybackException error) {
        k9.b_2.U(this, eventTime, error);
      }

      @Override
      public void g0(k9.c_2.a_2 eventTime, int volume, boolean muted) {
        k9.b_2.v(this, eventTime, volume, muted);
      }

      @Override
      public void h(k9.c_2.a_2 eventTime, v0_2 params) {
        k9.b_2.R(this, eventTime, params);
      }

      @Override
      public void h0(k9.c_2.a_2 eventTime, N9.h_2 loadEventInfo, N9.i_2 mediaLoadData, IOException error, boolean wasCanceled) {
        k9.b_2.K(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
      }

      @Override
      public void i(k9.c_2.a_2 eventTime, Y_2 metadata) {
        k9.b_2.O(this, eventTime, metadata);
      }

      @Override
      public void i0(k9.c_2.a_2 eventTime, V_2 format, n9.j_2 evaluation) {
        k9.b_2.i(this, eventTime, format, evaluation);
      }

      @Override
      public void j(k9.c_2.a_2 eventTime) {
        k9.b_2.y(this, eventTime);
      }

      @Override
      public void j0(k9.c_2.a_2 eventTime, V_2 format) {
        k9.b_2.r0(this, eventTime, format);
      }

      @Override
      public void k(k9.c_2.a_2 eventTime, Exception error) {
        k9.b_2.C(this, eventTime, error);
      }

      @Override
      public void k0(k9.c_2.a_2 eventTime, int width, int height) {
        k9.b_2.g0(this, eventTime, width, height);
      }

      @Override
      public void l(k9.c_2.a_2 eventTime, int trackType, String decoderName, long durationMs) {
        k9.b_2.s(this, eventTime, trackType, decoderName, durationMs);
      }

      @Override
      public void l0(k9.c_2.a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // Reporting failures are caught and logged so that an analytics problem cannot throw back
        // into the player's callback.
        try {
          EventReporter.reportDecoderName(AbstractExoPlayerWrapper.this.sessionReporter, decoderName);
          Logger.info("", decoderName);
        } catch (Exception e) {
          Logger.error("", Log.getStackTraceString(e));
        }
      }

      @Override
      public void m(k9.c_2.a_2 eventTime, int state) {
        k9.b_2.B(this, eventTime, state);
      }

      @Override
      public void m0(k9.c_2.a_2 eventTime, Exception error) {
        k9.b_2.k0(this, eventTime, error);
      }

      @Override
      public void n(k9.c_2.a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // Same handling as l0, but the name goes to reportCodecName instead of reportDecoderName.
        try {
          EventReporter.reportCodecName(AbstractExoPlayerWrapper.this.sessionReporter, decoderName);
          Logger.info("", decoderName);
        } catch (Exception e) {
          Logger.error("", Log.getStackTraceString(e));
        }
      }

      @Override
      public void n0(k9.c_2.a_2 eventTime, Object output, long renderTimeMs) {
        k9.b_2.a0(this, eventTime, output, renderTimeMs);
      }

      @Override
      public void o(k9.c_2.a_2 eventTime, N9.i_2 mediaLoadData) {
        k9.b_2.w(this, eventTime, mediaLoadData);
      }

      @Override
      public void o0(k9.c_2.a_2 eventTime, int value) {
        k9.b_2.S(this, eventTime, value);
      }

      @Override
      public void p(k9.c_2.a_2 eventTime, N9.i_2 mediaLoadData) {
        k9.b_2.j0(this, eventTime, mediaLoadData);
      }

      @Override
      public void p0(k9.c_2.a_2 eventTime, n9.h_2 counters) {
        k9.b_2.g(this, eventTime, counters);
      }

      @Override
      public void q(k9.c_2.a_2 eventTime, int value) {
        k9.b_2.h0(this, eventTime, value);
      }

      @Override
      public void r(k9.c_2.a_2 eventTime, N9.h_2 loadEventInfo, N9.i_2 mediaLoadData) {
        k9.b_2.L(this, eventTime, loadEventInfo, mediaLoadData);
      }

      @Override
      public void r0(k9.c_2.a_2 eventTime, long positionMs) {
        k9.b_2.j(this, eventTime, positionMs);
      }

      @Override
      public void s(k9.c_2.a_2 eventTime, int droppedFrames, long elapsedMs) {
        k9.b_2.E(this, eventTime, droppedFrames, elapsedMs);
      }

      @Override
      public void s0(k9.c_2.a_2 eventTime, Exception error) {
        k9.b_2.k(this, eventTime, error);
      }

      @Override
      public void t(k9.c_2.a_2 eventTime, List cues) {
        k9.b_2.p(this, eventTime, cues);
      }

      @Override
      public void u(k9.c_2.a_2 eventTime) {
        k9.b_2.z(this, eventTime);
      }

      @Override
      public void u0(k9.c_2.a_2 eventTime) {
        k9.b_2.W(this, eventTime);
      }

      @Override
      public void v(k9.c_2.a_2 eventTime) {
        k9.b_2.D(this, eventTime);
      }

      @Override
      public void v0(k9.c_2.a_2 eventTime, E_2 videoSize) {
        k9.b_2.u0(this, eventTime, videoSize);
      }

      @Override
      public void w(k9.c_2.a_2 eventTime, X9.f_2 metadata) {
        k9.b_2.o(this, eventTime, metadata);
      }

      @Override
      public void w0(k9.c_2.a_2 eventTime, com.google.android.exoplayer2.audio.a_2 attributes) {
        k9.b_2.a(this, eventTime, attributes);
      }

      @Override
      public void x(k9.c_2.a_2 eventTime, int loadTimeMs, long bytes, long bitrate) {
        k9.b_2.n(this, eventTime, loadTimeMs, bytes, bitrate);
      }

      @Override
      public void x0(k9.c_2.a_2 eventTime, V_2 format) {
        k9.b_2.h(this, eventTime, format);
      }

      @Override
      public void y0(k9.c_2.a_2 eventTime, D9.a_2 event) {
        k9.b_2.P(this, eventTime, event);
      }

      @Override
      public void z(k9.c_2.a_2 eventTime, boolean value) {
        k9.b_2.M(this, eventTime, value);
      }
    };
    // Per-run start values; stop sets the same values again so a later prepare starts from a clean
    // state.
    this.playbackState = 1;
    this.readyNotified = false;
    this.isStarted = false;
    this.isStopped = false;
    this.isReleased = false;
    this.watchedSeconds = 0L;
    this.uniqueWatchedSeconds = 0L;
    this.lastSecond = 0L;
    this.secondCounts = new int[0];
    // Polls position every 500 ms, notifies listeners and counts watched seconds
    this.progressTask = new Runnable() {
      // Kept inside the task object, so they persist between ticks and are not reset by stop; the
      // first tick after a new run still compares against the last value of the previous run.
      private long lastPosition = 0L;
      private long lastBuffered = 0L;

      @Override
      public void run() {
        long position = AbstractExoPlayerWrapper.this.getCurrentPosition();
        long buffered = AbstractExoPlayerWrapper.this.getBufferedPosition();
        PlaybackListener listener;
        // Listeners hear about position and buffered changes only when the value differs from the
        // previous tick, not every 500 ms.
        if (position != this.lastPosition) {
          Iterator iterator = AbstractExoPlayerWrapper.this.listeners.iterator();

          while(iterator.hasNext()) {
            listener = (PlaybackListener)iterator.next();
            listener.onPositionChanged(position);
          }
        }

        if (buffered != this.lastBuffered) {
          Iterator iterator = AbstractExoPlayerWrapper.this.listeners.iterator();

          while(iterator.hasNext()) {
            listener = (PlaybackListener)iterator.next();
            listener.onDurationChanged(buffered);
          }
        }

        this.lastPosition = position;
        this.lastBuffered = buffered;
        // Truncates to whole seconds: positions 5100 ms and 5600 ms both give second 5, so two
        // ticks inside one second are counted only once.
        int currSecond = (int)TimeUnit.MILLISECONDS.toSeconds(position);

        try {
          // Counts a second only when playback moved exactly one second forward since the last
          // tick. For example, going from 4900 ms to 5400 ms counts second 5, while a seek from
          // second 5 to second 60 counts nothing and simply moves the baseline to 60.
          if ((long)currSecond == AbstractExoPlayerWrapper.this.lastSecond + 1L) {
            // Raised before the range check, so it still grows when secondCounts is empty, for
            // example when the duration was unknown or at least three hours long.
            ++AbstractExoPlayerWrapper.this.watchedSeconds;
            // Seconds outside secondCounts, including the last partial second of the media, are
            // left out of the per-second and unique counts.
            if (currSecond < AbstractExoPlayerWrapper.this.secondCounts.length) {
              // A slot at 0 means this second has not been seen in this run, so it is marked and
              // counted as unique. A later pass over the same second only raises the slot.
              if (AbstractExoPlayerWrapper.this.secondCounts[currSecond] == 0) {
                AbstractExoPlayerWrapper.this.secondCounts[currSecond] = 1;
                ++AbstractExoPlayerWrapper.this.uniqueWatchedSeconds;
              } else {
                ++AbstractExoPlayerWrapper.this.secondCounts[currSecond];
              }

              // Second 0 is never passed to onSecondWatched, and the call only happens for
              // in-range seconds.
              if (currSecond > 0 && AbstractExoPlayerWrapper.this.sessionReporter != null) {
                AbstractExoPlayerWrapper.this.sessionReporter.onSecondWatched(currSecond);
              }
            }
          }
        } catch (RuntimeException e) {
          Logger.error("", Log.getStackTraceString(e));
        } finally {
          // Runs in the finally block so the baseline always follows the current position, even
          // when counting throws; the next tick then compares against where playback really is.
          AbstractExoPlayerWrapper.this.lastSecond = (long)currSecond;
        }

        // Re-posts itself on every run, so the loop keeps going until stop or destroy removes it
        // from the handler.
        AbstractExoPlayerWrapper.this.handler.postDelayed(AbstractExoPlayerWrapper.this.progressTask, 500L);
      }
    };
    // Sends a playback report every 15 seconds
    this.heartbeatTask = new Runnable() {
      @Override
      public void run() {
        // The report is built and sent on the main thread; a failure in either step is only
        // logged.
        try {
          if (AbstractExoPlayerWrapper.this.sessionReporter != null) {
            AbstractExoPlayerWrapper.this.sessionReporter.sendReport(AbstractExoPlayerWrapper.this.buildPlaybackReport());
          }
        } catch (Exception e) {
          Logger.error("", Log.getStackTraceString(e));
        } finally {
          // Re-posted in finally, so one failed report does not end the 15-second loop.
          AbstractExoPlayerWrapper.this.handler.postDelayed(AbstractExoPlayerWrapper.this.heartbeatTask, 15000L);
        }

      }
    };
    // Routes player events to the main thread as handler messages instead of acting on them here;
    // most callbacks are passed on to static methods of S_2 with the same arguments.
    this.exoPlayerListener = new w0_2.d_2() {
      @Override
      public void d0() {
      }

      @Override
      public void o0(boolean isPlaying) {
        S_2.i(this, isPlaying);
      }

      @Override
      public void h0(boolean playWhenReady, int state) {
        // Sends message 105 with arg1 set to 1 or 0 from the playWhenReady flag and arg2 set to
        // exoPlayer.j(), so listeners get the combined play and state values on the main thread.
        AbstractExoPlayerWrapper.this.handler.obtainMessage(105, playWhenReady ? 1 : 0, AbstractExoPlayerWrapper.this.exoPlayer.j()).sendToTarget();
      }

      @Override
      public void O(int state) {
        Logger.info("", "state changed: " + AbstractExoPlayerWrapper.this.exoPlayer.f() + " " + Logger.stateName(state));
        // The previous state is read before being overwritten, so the cases below can tell a real
        // transition (for example 2 to 3) from a repeated state.
        int oldState = AbstractExoPlayerWrapper.this.playbackState;
        AbstractExoPlayerWrapper.this.playbackState = state;
        switch(state) {
          case 1:
            Logger.info("", "unexpected state : " + Logger.stateName(state));
            break;
          case 2:
            // Message 102 with arg1 = 1 marks the start of buffering, and it is sent only when
            // entering state 2 from a different state.
            if (oldState != 2) {
              AbstractExoPlayerWrapper.this.handler.obtainMessage(102, 1, 0).sendToTarget();
            }
            break;
          case 3:
            if (!AbstractExoPlayerWrapper.this.readyNotified) {
              AbstractExoPlayerWrapper.this.readyNotified = true;
              AbstractExoPlayerWrapper.this.handler.obtainMessage(101).sendToTarget();
              // Sizes secondCounts from the duration in whole seconds. For example, 125400 ms
              // gives 125 slots. An unknown or non-positive duration, or one of 10800000 ms (three
              // hours) or more, gives 0 slots, which turns off per-second counting for the run.
              long dur = AbstractExoPlayerWrapper.this.getDuration();
              int nSec = 0;
              if (dur > 0L && dur < 10800000L) {
                nSec = (int)TimeUnit.MILLISECONDS.toSeconds(dur);
              }

              AbstractExoPlayerWrapper.this.secondCounts = new int[nSec];
              Arrays.fill(AbstractExoPlayerWrapper.this.secondCounts, 0);
              // The progress loop starts here, at the first state 3 of a run, and not in prepare,
              // so position polling only begins once the player has become ready.
              AbstractExoPlayerWrapper.this.handler.post(AbstractExoPlayerWrapper.this.progressTask);
            }

            // Coming out of state 2 sends message 102 with arg1 = 0, which ends the buffering that
            // was reported when state 2 began.
            if (oldState == 2) {
              AbstractExoPlayerWrapper.this.handler.obtainMessage(102, 0, 0).sendToTarget();
            }
            break;
          case 4:
            // Message 106 drives notifyVideoEnded, unless the run has been stopped by the time it
            // is handled.
            AbstractExoPlayerWrapper.this.handler.obtainMessage(106).sendToTarget();
        }

        // Sent after every state change, including state 1, with arg1 taken from exoPlayer.f() and
        // arg2 set to the new state.
        AbstractExoPlayerWrapper.this.handler.obtainMessage(105, AbstractExoPlayerWrapper.this.exoPlayer.f() ? 1 : 0, state).sendToTarget();
      }

      @Override
      public void m0(PlaybackException error) {
        S_2.s(this, error);
      }

      @Override
      public void H(PlaybackException error) {
        // Wraps the player's error in an ErrorEvent that keeps the exception's error code and
        // stack trace, and hands it to message 108. There it becomes an init failure or a playback
        // error, depending on isStarted.
        LoadError loadError = new LoadError(error.getErrorCodeName(), -1, null, Log.getStackTraceString(error));
        AbstractExoPlayerWrapper.this.handler.obtainMessage(108, new ErrorEvent(error.errorCode, ErrorMessages.getErrorDescription(error.errorCode), loadError)).sendToTarget();
      }

      @Override
      public void V(w0_2 player, w0_2.c_2 events) {
        S_2.g(this, player, events);
      }

      @Override
      public void e0(MediaItem mediaItem, int reason) {
        S_2.k(this, mediaItem, reason);
      }

      @Override
      public void o(List cues) {
        S_2.d(this, cues);
      }

      @Override
      public void S(Y_2 videoSize) {
        S_2.l(this, videoSize);
      }

      @Override
      public void j(X9.f_2 metadata) {
        S_2.c(this, metadata);
      }

      @Override
      public void c0(int repeatMode) {
        S_2.x(this, repeatMode);
      }

      @Override
      public void T(boolean shuffleModeEnabled) {
        S_2.z(this, shuffleModeEnabled);
      }

      @Override
      public void k(boolean playWhenReady, int playbackState) {
        S_2.t(this, playWhenReady, playbackState);
      }

      @Override
      public void F(boolean isLoading) {
        Logger.info("", "loading " + isLoading);
      }

      @Override
      public void G() {
        S_2.y(this);
      }

      @Override
      public void Y(int reason, boolean playWhenReady) {
        S_2.f(this, reason, playWhenReady);
      }

      @Override
      public void A(int reason) {
        S_2.q(this, reason);
      }

      @Override
      public void w(v0_2 playbackParameters) {
        Logger.info("", "params changed");
        // The a field of the parameters travels as the message object; message 107 unboxes it as a
        // Float and passes it to notifyVolumeChanged.
        AbstractExoPlayerWrapper.this.handler.obtainMessage(107, playbackParameters.a).sendToTarget();
      }

      @Override
      public void r(D9.a_2 drmSessionEvent) {
        S_2.m(this, drmSessionEvent);
      }

      @Override
      public void E(H0_2 playbackParameters) {
        S_2.D(this, playbackParameters);
      }

      @Override
      public void a0(com.google.android.exoplayer2.audio.a_2 audioAttributes) {
        S_2.a(this, audioAttributes);
      }

      @Override
      public void z(w0_2.e_2 oldPosition, w0_2.e_2 newPosition, int reason) {
        S_2.v(this, oldPosition, newPosition, reason);
      }

      @Override
      public void Q(com.google.android.exoplayer2.j_2 audioAttributes) {
        S_2.e(this, audioAttributes);
      }


      @Override
      public void u(E_2 videoSize) {
        Logger.info("", String.format(Locale.US, "", videoSize.a, videoSize.b, videoSize.d));

        try {
          // Reports all three fields first, so the reporter also hears about zero sizes that are
          // not forwarded below.
          EventReporter.reportVideoSize(AbstractExoPlayerWrapper.this.sessionReporter, videoSize.a, videoSize.b, videoSize.d);
        } catch (Exception e) {
          Logger.error("", Log.getStackTraceString(e));
        }

        VideoSizeListener listener = AbstractExoPlayerWrapper.this.videoSizeListener;
        // Forwards only when fields a and b are both positive. The listener field is read once
        // into a local so a concurrent setVideoSizeListener cannot null it between the check and
        // the call.
        if (videoSize.a > 0 && videoSize.b > 0 && listener != null) {
          listener.onVideoSize(videoSize.a, videoSize.b, videoSize.d);
        }

      }

      @Override
      public void B(boolean shuffleModeEnabled) {
        S_2.j(this, shuffleModeEnabled);
      }

      @Override
      public void I(w0_2.b_2 availableCommands) {
        S_2.b(this, availableCommands);
      }

      @Override
      public void C(int repeatMode) {
        S_2.u(this, repeatMode);
      }

      @Override
      public void i0(int width, int height) {
        S_2.B(this, width, height);
      }

      @Override
      public void M(G0_2 timeline, int reason) {
        S_2.C(this, timeline, reason);
      }

      @Override
      public void a(boolean skipSilenceEnabled) {
        S_2.A(this, skipSilenceEnabled);
      }
    };
    // Handed to the subclass through buildMediaSource. It logs load starts, cancellations and
    // errors with the load info and track type, and passes the rest on to static methods of l_2.
    this.mediaSourceListener = new p_2() {
      @Override
      public void J(int windowIndex, o_2.b_2 mediaPeriodId, N9.i_2 mediaLoadData) {
        l_2.b(this, windowIndex, mediaPeriodId, mediaLoadData);
      }

      @Override
      public void K(int windowIndex, o_2.b_2 mediaPeriodId, N9.h_2 loadEventInfo, N9.i_2 mediaLoadData, IOException error, boolean wasCanceled) {
        Logger.error("", "load error " + loadEventInfo.b.toString() + "\ntype " + mediaLoadData.a + ", trackType " + mediaLoadData.b + ", canc " + wasCanceled);
      }

      @Override
      public void l0(int windowIndex, o_2.b_2 mediaPeriodId, N9.h_2 loadEventInfo, N9.i_2 mediaLoadData) {
        Logger.info("", "load cancelled " + loadEventInfo.b.toString() + "\ntype " + mediaLoadData.a + ", trackType " + mediaLoadData.b);
      }

      @Override
      public void U(int windowIndex, o_2.b_2 mediaPeriodId, N9.h_2 loadEventInfo, N9.i_2 mediaLoadData) {
        Logger.info("", "start " + loadEventInfo.b.toString());
      }

      @Override
      public void N(int windowIndex, o_2.b_2 mediaPeriodId, N9.h_2 loadEventInfo, N9.i_2 mediaLoadData) {
      }

      @Override
      public void D(int windowIndex, o_2.b_2 mediaPeriodId, N9.i_2 mediaLoadData) {
        l_2.a(this, windowIndex, mediaPeriodId, mediaLoadData);
      }
    };
    // The player holds this forwarder instead of the caller's TextOutput. Because the forwarder
    // reads textOutput on every call, setTextOutput can change or clear the target after the
    // player has been built.
    this.subtitleForwarder = new TextOutput() {
      @Override
      public void o(List cues) {
        if (AbstractExoPlayerWrapper.this.textOutput != null) {
          AbstractExoPlayerWrapper.this.textOutput.o(cues);
        }

      }
    };
    this.context = ctx;
    this.surfaceView = surfaceView;
    this.handler = new Handler(Looper.getMainLooper(), this);
    // subtitleSink is what initPlayer registers with each new player; destroy clears it.
    this.subtitleSink = this.subtitleForwarder;
    this.listeners = new CopyOnWriteArraySet();
    this.pendingTasks = new ArrayList();
    this.sessionReporter = sessionReporter;
  }

  /**
   * Reports the error to the session reporter first and only logs a failure to do so, so listeners
   * are notified even when reporting fails.
   */
  private void notifyError(ErrorEvent errorEvent) {
      try {
          if (sessionReporter != null) {
              EventReporter.reportError(sessionReporter, "", Logger.getNetworkType(context), errorEvent);
          }
      } catch (Exception e) {
          Logger.error("", Log.getStackTraceString(e));
      }

    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      PlaybackListener listener = (PlaybackListener)iterator.next();
      // Listeners are skipped when there is no current request, for example after stop, because
      // onError needs the request's config.
      if (this.playbackRequest != null) {
        listener.onError(this.playbackRequest.config, new ErrorDetail(errorEvent.errorCode, errorEvent.errorMsg, errorEvent.loadError.detail));
      }
    }

  }

  /**
   * Runs for message 105 and is not gated by isStopped, so state changes caused by stop itself
   * still reach listeners.
   */
  private void notifyPlaybackState(boolean playWhenReady, int playbackState) {
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      PlaybackListener listener = (PlaybackListener)iterator.next();
      listener.onPlayerStateChanged(playWhenReady, playbackState);
    }

  }

  private void notifyTracksChanged(TrackInfo[] availableTracks, TrackInfo[] selectedTracks) {
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      PlaybackListener listener = (PlaybackListener)iterator.next();
      listener.onTracksChanged(availableTracks, selectedTracks);
    }

  }

  /**
   * Hands cues to the annotation listener set through setAnnotationListener; with none set, the
   * cues are dropped.
   */
  private void deliverSubtitles(SubtitleCue[] cues) {
    if (this.trackListener != null) {
      this.trackListener.onCuesReceived(cues);
    }
  }

  /**
   * Unlike the other reporting helpers, this one catches only JSONException and
   * NullPointerException, so any other failure from the reporter propagates out of handleMessage.
   */
  private void notifyInitError(ErrorEvent errorEvent) {
    try {
      if (this.sessionReporter != null) {
        EventReporter.reportInitError(this.sessionReporter, "", Logger.getNetworkType(this.context), errorEvent);
      }
    } catch (JSONException | NullPointerException e) {
      Logger.error("", Log.getStackTraceString(e));
    }

    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      PlaybackListener listener = (PlaybackListener)iterator.next();
      if (this.playbackRequest != null) {
        listener.onInitializationFailure(this.playbackRequest.config, new ErrorDetail(errorEvent.errorCode, errorEvent.errorMsg, errorEvent.loadError.detail));
      }
    }

  }

  /**
   * Builds a new player for the current request. It must run on the main thread after prepare has
   * set playbackRequest, because every step reads that request; handling message 2 is what calls
   * it.
   */
  private void initPlayer() {
    // Offline preparation is done before the track selector and media source are built, so
    // anything the subclass sets up in prepareOffline is in place before buildMediaSource runs.
    if (this.playbackRequest.config.offline) {
      this.prepareOffline();
    }

    com.google.android.exoplayer2.trackselection.a_2.b_2 factory = new com.google.android.exoplayer2.trackselection.a_2.b_2();
    this.trackSelector = new DefaultTrackSelector(this.context, factory);
    String lang = this.playbackRequest.config.preferredLanguage;
    String serializedTracks = this.playbackRequest.languageOverride;
    // Offline playback ignores the request's track list.
    if (this.playbackRequest.config.offline) {
      this.selectedTracks = null;
    } else {
      this.selectedTracks = this.playbackRequest.tracks;
    }

    // A languageOverride equal to "none" counts as unset, so preferredLanguage is used instead;
    // when both are missing or empty, the selector keeps its current parameters.
    if (serializedTracks != null && !serializedTracks.equals("none")) {
      this.trackSelector.setParameters(this.trackSelector.G().buildUpon().U(serializedTracks).A());
    } else if (!Logger.isNullOrEmpty(lang)) {
      this.trackSelector.setParameters(this.trackSelector.G().buildUpon().U(lang).A());
    }

    int maxDuration;
    if (!this.playbackRequest.config.offline) {
      // Despite its name, startTime first holds maxBitrateKbps; a value of 800 passes 800000 to T
      // on the selector parameters.
      int startTime = this.playbackRequest.config.maxBitrateKbps;
      if (startTime > 0 && startTime < Integer.MAX_VALUE) {
        this.trackSelector.c0(this.trackSelector.G().buildUpon().T(startTime * 1000));
      }
      else {
          try {
              // When no bitrate is configured, the value comes from the request's config JSON and
              // is scaled by 1000 in the same way. A parse failure is logged and leaves the
              // selector unchanged.
              startTime = (new ConfigParser(this.playbackRequest.configJson)).getStartTime();
              Logger.info("", startTime + "");
              if (startTime > 0) {
                  this.trackSelector.c0(this.trackSelector.G().buildUpon().T(startTime * 1000));
              }
          } catch (JSONException e) {
              Logger.error("", Log.getStackTraceString(e));
          }
      }

      // Applied after the bitrate step, so both forced-bitrate flags are layered on top of
      // whatever parameters the earlier calls set.
      this.trackSelector.c0(this.trackSelector.G().buildUpon().S(this.playbackRequest.config.forceHighestBitrate).R(this.playbackRequest.config.forceLowestBitrate));
    }

    String userAgent = Logger.getUserAgent(this.context, "");
    com.google.android.exoplayer2.upstream.d_2 dataSourceFactory = new com.google.android.exoplayer2.upstream.d_2(this.context, userAgent);
    Handler mainHandler = new Handler(Looper.getMainLooper());
    // The subclass builds the media source from the data source factory, the load listener and a
    // main-thread handler, so load callbacks also arrive on the main thread.
    o_2 mediaSource = this.buildMediaSource(dataSourceFactory, this.mediaSourceListener, mainHandler, userAgent);
    int clipStart = this.playbackRequest.config.clipStartSeconds;
    int clipEnd = this.playbackRequest.config.clipEndSeconds;
    // Clipping happens only when a start or end is set. For example, clipStart 10 with clipEnd 0
    // gives ClippingMediaSource(source, 10000, Long.MIN_VALUE), where Long.MIN_VALUE is
    // ExoPlayer's end-of-source marker, so playback runs from 10 s to the end.
    if (clipStart > 0 || clipEnd > 0) {
      maxDuration = clipStart > 0 ? clipStart * 1000 : 0;
      long finalClipPos = clipEnd > 0 && clipEnd < Integer.MAX_VALUE ? (long)(clipEnd * 1000) : Long.MIN_VALUE;
      mediaSource = new ClippingMediaSource(mediaSource, (long)maxDuration, finalClipPos);
    }

    n_2 renderersFactory = new n_2(this.context).j(0);
    // The second buffer duration is never below 50000. A maxBufferMs of 30000 leaves it at 50000,
    // while 120000 raises it to 120000.
    int maxBufferSize = 50000;
    if (this.playbackRequest.config.maxBufferMs > 0) {
      maxBufferSize = Math.max(maxBufferSize, this.playbackRequest.config.maxBufferMs);
    }

    m_2 loadControl = (new m_2.a_2())
            .b(50000, maxBufferSize, 2500, 5000)
            .a();
    B0_2 exoPlayer = (new B0_2.a_2(this.context, renderersFactory)).d(this.trackSelector).b(loadControl).a();
    // The listener, the surface, the subtitle forwarder and the analytics listener are attached
    // before prepare is called, so no early event from the player is missed.
    exoPlayer.C(this.exoPlayerListener);
    exoPlayer.x(this.surfaceView);
    exoPlayer.addTextOutput(this.subtitleSink);
    exoPlayer.n0(this.analyticsListener);
    // A prepare after stop() comes here again; the player of the last run is released first.
    if (this.exoPlayer != null) {
      this.exoPlayer.release();
    }
    this.exoPlayer = exoPlayer;
    // maxDuration is reused here as the start position in ms: the request's seekPosition wins when
    // positive, otherwise resumePosition is used.
    maxDuration = this.playbackRequest.config.resumePosition;
    int pos = this.playbackRequest.seekPosition;
    if (pos > 0) {
      maxDuration = pos;
    }

    if (maxDuration > 0) {
      Logger.info("", "restore to " + maxDuration);
      // The seek is issued before the media source is set, so playback starts at the restored
      // position.
      exoPlayer.h((long)maxDuration);
    }

    exoPlayer.i(this.playbackRequest.config.autoPlay);
    // True only when no start position was set. It is passed with the source, so a restored
    // position is not replaced by the default start.
    boolean seekToDefault = maxDuration <= 0;
    exoPlayer.t0(mediaSource, seekToDefault);
    exoPlayer.g();
  }

  /**
   * Implemented by subclasses to build the media source for the current request from the given
   * factory, load listener, handler and user agent.
   */
  protected abstract o_2 buildMediaSource(com.google.android.exoplayer2.upstream.a_2.a_3 dataSourceFactory, p_2 base, Handler handler, String userAgent);

  /**
   * Lists every track of every group of every renderer whose support value is 3 or 4, not just the
   * active ones; getSelectedTracks returns this list.
   */
  private TrackInfo[] buildSelectedTracks() {
    if (this.exoPlayer != null && this.trackSelector != null) {
      com.google.android.exoplayer2.trackselection.h_2.a_2 trackSelInfo = this.trackSelector.j();
      if (trackSelInfo == null) {
        return new TrackInfo[0];
      } else {
        List specifiers = new ArrayList();

        for(int r = 0; r < trackSelInfo.d(); ++r) {
          z_2 tga = trackSelInfo.f(r);
          // The renderer's type is looked up once per renderer and stored in each TrackInfo,
          // together with its renderer, group and track indices.
          int rt = this.exoPlayer.c(r);

          for(int g = 0; g < tga.a; ++g) {
            x_2 tg = tga.c(g);

            for(int t = 0; t < tg.a; ++t) {
              int typeSupport = trackSelInfo.g(r, g, t);
              // Tracks with any other support value are left out of the list.
              if (typeSupport == 4 || typeSupport == 3) {
                Logger.info("", "making track [" + r + ", " + g + ", " + t + "] (" + rt + ")");
                TrackInfo trackInfo = Logger.createTrackInfo(r, g, t, rt, tg.d(t));
                specifiers.add(trackInfo);
              }
            }
          }
        }

        return (TrackInfo[])specifiers.toArray(new TrackInfo[0]);
      }
    } else {
      return new TrackInfo[0];
    }
  }

  /**
   * Builds one TrackInfo per renderer whose current selection is a trackselection.g_2, using the
   * group index found in that renderer's groups and the track index and format from the selection;
   * getTracks returns this list.
   */
  private TrackInfo[] buildAvailableTracks() {
    if (this.exoPlayer != null && this.trackSelector != null) {
      u_2 trackSelections = this.exoPlayer.b();
      com.google.android.exoplayer2.trackselection.h_2.a_2 singleTrackSelectInfo = this.trackSelector.j();
      // With no player, no selector, no mapped info or an empty selection array, the result is an
      // empty array rather than null.
      if (trackSelections != null && trackSelections.a != 0 && singleTrackSelectInfo != null) {
        List selected = new ArrayList();

        for(int r = 0; r < singleTrackSelectInfo.d(); ++r) {
          Logger.info("", "" + r);
          t_2 trackField = trackSelections.a(r);
          if (trackField != null && trackField instanceof com.google.android.exoplayer2.trackselection.g_2) {
            com.google.android.exoplayer2.trackselection.g_2 fixedTrackSelection = (com.google.android.exoplayer2.trackselection.g_2)trackField;
            z_2 tga = singleTrackSelectInfo.f(r);
            int singleTrackGroupIndex = tga.d(trackField.a());
            // A selection whose group is not among the renderer's mapped groups is logged and
            // skipped, so the result can hold fewer entries than there are renderers.
            if (singleTrackGroupIndex == -1) {
              Logger.error("", "unexpected tg");
            } else {
              int fixedTrackIndex = fixedTrackSelection.n();
              V_2 trackFormat = fixedTrackSelection.o();
              TrackInfo trackInfo = Logger.createTrackInfo(r, singleTrackGroupIndex, fixedTrackIndex, this.exoPlayer.c(r), trackFormat);
              selected.add(trackInfo);
            }
          }
        }

        return (TrackInfo[])selected.toArray(new TrackInfo[0]);
      } else {
        return new TrackInfo[0];
      }
    } else {
      return new TrackInfo[0];
    }
  }

  /**
   * Used by isPrepared. It is true only when a renderer of type 2 exists, it has mapped groups,
   * and the selector parameters' N check for that renderer and its groups is false.
   */
  private boolean hasVideoTrack() {
    if (this.exoPlayer == null || this.trackSelector == null) {
      return false;
    } else {
      int vr = -1;

      // When several renderers have type 2, the last one is used.
      for(int rendererTrackGroups = 0; rendererTrackGroups < this.exoPlayer.a(); ++rendererTrackGroups) {
        if (this.exoPlayer.c(rendererTrackGroups) == 2) {
          vr = rendererTrackGroups;
        }
      }

      if (vr < 0) {
        return false;
      } else {
        com.google.android.exoplayer2.trackselection.h_2.a_2 trackSelectionInfo = this.trackSelector.j();
        if (trackSelectionInfo == null) {
          return false;
        } else {
          z_2 rtg = trackSelectionInfo.f(vr);
          return rtg != null && !this.trackSelector.G().N(vr, rtg);
        }
      }
    }
  }

  /**
   * Builds the JSON text sent by the heartbeat task; it runs on the main thread, which is where
   * the player fields it reads are written.
   */
  private String buildPlaybackReport() throws JSONException {
    OfflineStore sessionReporter = this.sessionReporter;
    // A negative difference, or no player at all, gives 0. For example, a D() of 120500 and a
    // position of 30000 give 90 s remaining and a position of 30.
    long timeRemaining = this.exoPlayer == null ? 0L : this.exoPlayer.D() - this.exoPlayer.getCurrentPosition();
    if (timeRemaining <= 0L) {
      timeRemaining = 0L;
    }

    // The whole-second counters are narrowed to int, and a state of 2 is passed as the buffering
    // flag; the remaining arguments are fixed.
    return OfflineStore.buildReport(sessionReporter == null ? 0 : sessionReporter.getReportSequence(), this.exoPlayer == null ? 0 : (int)(this.exoPlayer.getCurrentPosition() / 1000L), (int)(timeRemaining / 1000L), EventReporter.computePlayerState(this.readyNotified, this.getPlaybackState(), this.isPlaying()), (int)this.watchedSeconds, (int)this.uniqueWatchedSeconds, 1.0D, this.getPlaybackState() == 2, false, 0, 0, true, true, true).toString();
  }

  /**
   * Handles message 101: it reports the load to the session reporter, then calls onLoaded on each
   * listener when a request is present.
   */
  private void notifyPrepared() {
      try {
          if (this.sessionReporter != null) {
              EventReporter.reportLoaded(this.sessionReporter);
          }
      } catch (Exception e) {
          Logger.error("", Log.getStackTraceString(e));
      }

    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      PlaybackListener listener = (PlaybackListener)iterator.next();
      if (this.playbackRequest != null) {
        listener.onLoaded(this.playbackRequest.config);
      }
    }

  }

  /**
   * Handles message 106 when it arrives while the run has not been stopped.
   */
  private void notifyVideoEnded() {
      try {
          if (this.sessionReporter != null) {
              EventReporter.reportEvent(this.sessionReporter, "videoEnded");
          }
      } catch (Exception e) {
          Logger.error("", Log.getStackTraceString(e));
      }

    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      PlaybackListener listener = (PlaybackListener)iterator.next();
      if (this.playbackRequest != null) {
        listener.onMediaEnded(this.playbackRequest.config);
      }
    }

  }

  /**
   * Receives the value carried by message 107 and calls onPlaybackSpeedChanged on every listener
   * with it.
   */
  private void notifyVolumeChanged(float volume) {
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      PlaybackListener listener = (PlaybackListener)iterator.next();
      listener.onPlaybackSpeedChanged(volume);
    }

  }

  /**
   * Does nothing until both the player and the selector exist. Each branch rebuilds the selector
   * parameters from the current ones, so earlier overrides on other renderers are kept.
   */
  private void selectTrack(TrackInfo trackInfo) {
    if (this.exoPlayer != null && this.trackSelector != null) {
      int rt;
      // For SUBTITLES_OFF, it looks for the last renderer of type 3 and calls X on it with true;
      // if no such renderer exists, nothing changes.
      if (trackInfo == TrackInfo.SUBTITLES_OFF) {
        rt = -1;

        for(int i = 0; i < this.exoPlayer.a(); ++i) {
          if (this.exoPlayer.c(i) == 3) {
            rt = i;
          }
        }

        if (rt >= 0) {
          this.trackSelector.c0(this.trackSelector.G().buildUpon().X(rt, true));
        }

      } else if (trackInfo == TrackInfo.VIDEO_AUTO) {
        // For VIDEO_AUTO, it looks for the last renderer of type 2 and calls Q on it.
        rt = -1;

        for(int i = 0; i < this.exoPlayer.a(); ++i) {
          if (this.exoPlayer.c(i) == 2) {
            rt = i;
          }
        }

        if (rt >= 0) {
          this.trackSelector.c0(this.trackSelector.G().buildUpon().Q(rt));
        }

      } else {
        // Any other track is addressed by renderer, group and track indices parsed from its id; a
        // negative index means the id could not be used, and the failure is only logged.
        int r = Logger.parseRendererIndex(trackInfo.id);
        int g = Logger.parseGroupIndex(trackInfo.id);
        int t = Logger.parseTrackIndex(trackInfo.id);
        if (r >= 0 && g >= 0 && t >= 0) {
          com.google.android.exoplayer2.trackselection.h_2.a_2 mappedTrackInfo = this.trackSelector.j();
          if (mappedTrackInfo == null) {
            return;
          }

          z_2 tgs = mappedTrackInfo.f(r);
          DefaultTrackSelector.d_2 override = new DefaultTrackSelector.d_2(g, t);
          // Calls X with false on the renderer, then sets an override for group g and track t on
          // that renderer's mapped groups.
          this.trackSelector.c0(this.trackSelector.G().buildUpon().X(r, false).Y(r, tgs, override));
        } else {
          Logger.error("", String.format(Locale.US, "bad index + [%d, %d, %d]", r, g, t));
        }

      }
    }
  }

  /**
   * Decodes the Base64 text with flag 2 (NO_WRAP), reads the result as UTF-8 and parses cues from
   * it. Decoding and parsing errors are thrown to the caller.
   */
  void parseSubtitles(String json) throws UnsupportedEncodingException, JSONException {
    SubtitleCue[] cues;
    cues = Logger.parseCues(new String(Base64.decode(json, 2), "UTF-8"));
    // An empty cue list posts nothing, so the annotation listener is called only when there are
    // cues.
    if (cues.length == 0) {
        return;
    }

    final SubtitleCue[] finalCues = cues;
    // Delivery is posted rather than done at once, so the listener is called on the main thread
    // after the current message has finished.
    this.handler.post(new Runnable() {
      @Override
      public void run() {
        AbstractExoPlayerWrapper.this.deliverSubtitles(finalCues);
      }
    });
  }

  void reportLog(String log) {
    LogFileWriter.getInstance().write(this.context, log);
  }

  /**
   * Returns 0 here, which is the value the progress task compares against.
   */
  public long getBufferedPosition() {
    return 0L;
  }

  @Override
  public void destroy() {
    // Drops every reference and both periodic tasks, and closes the session reporter. The player
    // itself is not released here, so release should be called as well.
    this.context = null;
    this.listeners.clear();
    this.pendingTasks.clear();
    this.trackListener = null;
    this.surfaceView = null;
    this.analyticsListener = null;
    this.videoSizeListener = null;
    this.textOutput = null;
    this.subtitleSink = null;
    this.subtitleForwarder = null;
    this.exoPlayerListener = null;
    this.mediaSourceListener = null;
    if (this.sessionReporter != null) {
      this.sessionReporter.close();
    }

    // The tasks are removed from the handler before their fields are nulled, so no queued copy
    // runs afterwards.
    this.handler.removeCallbacks(this.progressTask);
    this.handler.removeCallbacks(this.heartbeatTask);
    this.progressTask = null;
    this.heartbeatTask = null;
  }


  @Override
  public void reportFatalError() {
    // Queues error 1202 as message 103 and then queues stop. Both go through the same handler, so
    // the error is handled before stop sets isStopped; otherwise message 103 would be dropped.
    LoadError loadFailError = new LoadError("", -1, null, null);
    ErrorEvent errorEvent = new ErrorEvent(1202, ErrorMessages.getErrorDescription(1202), loadFailError);
    this.handler.obtainMessage(103, errorEvent).sendToTarget();
    this.handler.post(new Runnable() {
      @Override
      public void run() {
        AbstractExoPlayerWrapper.this.stop();
      }
    });
  }


  /**
   * Called by prepare right after the request is stored and before the report loop starts.
   */
  protected abstract void onLoad(PlaybackInfo playbackInfo);

  @Override
  public void prepare(final PlaybackInfo playbackInfo) {
      // Clears the stop flag before anything else, so messages queued from here on are handled
      // again.
      this.isStopped = false;
      this.playbackRequest = playbackInfo;
      this.onLoad(playbackInfo);
      // Removing before posting keeps a single 15-second report chain, even when prepare is called
      // twice without stop.
      this.handler.removeCallbacks(this.heartbeatTask);
      this.handler.post(this.heartbeatTask);
      // An earlier monitor is unregistered first, so repeated prepares do not leave old
      // registrations behind.
      if (this.connectivityMonitor != null) {
          this.connectivityMonitor.unregister();
      }

      // A connectivity monitor is registered only when the device is offline at prepare time and
      // the config does not skip monitoring.
      if (!playbackInfo.config.skipConnectivityMonitor && !Logger.isOnline(this.context)) {
          this.connectivityMonitor = new ConnectivityMonitor(this.context);
          this.connectivityMonitor.register(this);
      }

  }

  @Override
  public void setTextOutput(TextOutput textOutput) {
    // Takes effect at once, including for a player that already exists, because the subtitle
    // forwarder reads this field on every cue list.
    this.textOutput = textOutput;
  }

  @Override
  public TrackInfo[] getTracks() {
    // Returns what the player has currently selected (see buildAvailableTracks); it never returns
    // null.
    return this.buildAvailableTracks();
  }

  @Override
  public boolean isPlaying() {
    if (this.exoPlayer != null) {
      return this.exoPlayer.f();
    } else {
      // Before a player exists, it reports whether the request asked for autoplay, and false when
      // there is no request.
      return this.playbackRequest != null && this.playbackRequest.config.autoPlay;
    }
  }

  @Override
  public boolean isPrepared() {
    // True only when the video check in hasVideoTrack passes, not merely when the player has been
    // built.
    return this.hasVideoTrack();
  }

  @Override
  public long getDuration() {
    // 0 before a player exists.
    return this.exoPlayer != null ? this.exoPlayer.getDuration() : 0L;
  }

  @Override
  public void seekTo(long positionMs) {
      try {
          if (this.sessionReporter != null) {
              // The report uses whole seconds: 90500 ms gives 90. It is sent even when there is no
              // player to seek.
              EventReporter.reportSeek(this.sessionReporter, true, (int)positionMs / 1000);
          }
      } catch (Exception e) {
          Logger.error("", Log.getStackTraceString(e));
      }

      if (this.exoPlayer != null) {
          this.exoPlayer.h(positionMs);
      }
  }


  // 1: init error, 2: start, 101-108: player events posted to the main thread
  @Override
  public boolean handleMessage(Message msg) {
      boolean isRecoverable;
      switch(msg.what) {
          // Init failure: dropped when the run is stopped. Otherwise only the first failure of a
          // run, or one arriving before message 101, reaches listeners, because isStarted is set
          // here.
          case 1:
              if (this.isStopped) {
                  return true;
              }

              // The previous isStarted value decides whether to report; setting it to true blocks
              // later init failures and sends later player errors (message 108) to the
              // playback-error path.
              isRecoverable = this.isStarted;
              this.isStarted = true;
              if (!isRecoverable) {
                  this.notifyInitError((ErrorEvent)msg.obj);
              }

              return true;
          case 2:
              // Start: builds the player unless the run was stopped or the wrapper was released
              // before the message was handled.
              if (!this.isStopped && !this.isReleased) {
                  try {
                      this.initPlayer();
                  } catch (Exception | NoClassDefFoundError e) {
                      // Any failure while building the player, including a missing class, becomes
                      // an init-failure message with the stack trace attached, instead of crashing
                      // the main thread.
                      Throwable t = e;
                      String trace = Log.getStackTraceString(t);
                      Logger.error("", trace);
                      LoadError loadError = new LoadError("startFail", -1, null, trace);
                      int errorCode = 6101;
                      // The error code is chosen from the exception: an UnsupportedDrmException
                      // with reason 1 gives 1251, any other reason gives 6151, and any other
                      // exception keeps 6101.
                      if (t instanceof UnsupportedDrmException) {
                          switch(((UnsupportedDrmException)t).a) {
                              case 1:
                                  errorCode = 1251;
                                  break;
                              case 2:
                              default:
                                  errorCode = 6151;
                          }
                      }

                      // Sent as message 1 rather than reported here, so it goes through the same
                      // once-per-run check as other init failures.
                      this.handler.obtainMessage(1, new ErrorEvent(errorCode, ErrorMessages.getErrorDescription(errorCode), loadError)).sendToTarget();
                  }

                  return true;
              }

              Logger.info("", "stopped or released, skip start");
              return true;
          case 101:
              if (this.isStopped) {
                  return true;
              } else {
                  // Prepared: marks the run as started, so later player errors count as playback
                  // errors, then notifies listeners.
                  this.isStarted = true;
                  this.notifyPrepared();
                  // Only offline requests carry subtitle data here. Parse errors are logged, and
                  // playback continues without cues.
                  if (this.playbackRequest.config.offline) {
                      String subJson = this.playbackRequest.subtitleData;
                      if (subJson != null) {
                          try {
                              this.parseSubtitles(subJson);
                          } catch (JSONException | UnsupportedEncodingException e) {
                              Logger.error("", Log.getStackTraceString(e));
                          }
                      }
                  }

                  return true;
              }
          case 102:
              // Buffering start (arg1 = 1) or end (arg1 = 0) is only reported to the session
              // reporter and is not passed to listeners.
              try {
                  if (this.sessionReporter != null) {
                      EventReporter.reportBuffering(this.sessionReporter, msg.arg1 == 1);
                  }
              } catch (Exception e) {
                  Logger.error("", Log.getStackTraceString(e));
              }

              return true;
          case 103:
              // Playback error: dropped once the run has been stopped.
              if (this.isStopped) {
                  return true;
              } else {
                  this.notifyError((ErrorEvent)msg.obj);
                  return true;
              }
          case 104:
              try {
                  // Expects a Pair of the available and selected track arrays; a wrong type is
                  // logged rather than thrown.
                  Pair infos = (Pair)msg.obj;
                  this.notifyTracksChanged((TrackInfo[])infos.first, (TrackInfo[])infos.second);
              } catch (ClassCastException e) {
                  Logger.error("", Log.getStackTraceString(e));
              }

              return true;
          case 105:
              // The local named isRecoverable holds the play flag from arg1 here, and arg2 holds
              // the state.
              isRecoverable = msg.arg1 != 0;
              this.notifyPlaybackState(isRecoverable, msg.arg2);
              return true;
          case 106:
              if (this.isStopped) {
                  return true;
              } else {
                  this.notifyVideoEnded();
                  return true;
              }
          case 107:
              this.notifyVolumeChanged((Float)msg.obj);
              return true;
          case 108:
              Logger.error("", "exo error");
              // Player errors before message 101 are treated as init failures (message 1), and
              // later ones as playback errors (message 103), so listeners get
              // onInitializationFailure or onError accordingly.
              if (!this.isStarted) {
                  this.handler.obtainMessage(1, msg.obj).sendToTarget();
              } else {
                  this.handler.obtainMessage(103, msg.obj).sendToTarget();
              }

              return true;
          default:
              // Returning false lets the handler fall back to its default handling for unknown
              // message codes.
              return false;
      }
  }


  /**
   * Called first by initPlayer for offline requests, before track selection and the media source
   * are built.
   */
  protected abstract void prepareOffline();

  /**
   * Has no effect; runs are started only through prepare(PlaybackInfo).
   */
  @Override
  public void prepare(PlayerConfig config) {
  }



  @Override
  public void setPlaying(boolean play) {

      // The play or pause event is reported before the player is told, and it is reported even
      // when no player exists yet.
      try {
          if (this.sessionReporter != null) {
              EventReporter.reportEvent(this.sessionReporter, play ? "play" : "pause");
          }
      } catch (Exception e) {
          Logger.error("", Log.getStackTraceString(e));
      }

      if (this.exoPlayer != null) {
          this.exoPlayer.i(play);
      }

  }

  @Override
  public int getPlaybackState() {
      // Passes through the values 2, 3 and 4 from exoPlayer.j() and maps any other value to 1;
      // with no player, the result is 1.
      if (this.exoPlayer != null) {
          int state;
          switch(this.exoPlayer.j()) {
              case 2:
                  state = 2;
                  break;
              case 3:
                  state = 3;
                  break;
              case 4:
                  state = 4;
                  break;
              default:
                  state = 1;
          }

          return state;
      } else {
          return 1;
      }
  }

  @Override
  public void setPlaybackSpeed(float speed) {
    if (this.exoPlayer != null) {
      // A speed of 0 or less uses the shared v0_2.d constant; any positive speed is paired with
      // 1.0F.
      v0_2 playbackParameters = speed > 0.0F ? new v0_2(speed, 1.0F) : v0_2.d;
      this.exoPlayer.e(playbackParameters);
    }

  }

  @Override
  public long getCurrentPosition() {
    if (this.exoPlayer != null) {
      return this.exoPlayer.getCurrentPosition();
    } else {
      return 0L;
    }
  }


  @Override
  public void selectTracks(TrackInfo[] selection) {
    // A null or empty selection does nothing.
    if (selection != null && selection.length != 0) {
      TrackInfo[] tracks = selection;
      int count = selection.length;

      for(int i = 0; i < count; ++i) {
        TrackInfo trackInfo = tracks[i];

        // A NullPointerException from one track is logged and the loop continues, so the other
        // tracks are still applied.
        try {
          this.selectTrack(trackInfo);
        } catch (NullPointerException e) {
          Logger.error("", Log.getStackTraceString(e));
        }
      }

    }
  }

  @Override
  public void addEventListener(PlaybackListener listener) {
    // Null listeners are ignored, so notification loops never need a null check.
    if (listener != null) {
      this.listeners.add(listener);
    }

  }

  @Override
  public TrackInfo[] getSelectedTracks() {
    // Returns every supported track (see buildSelectedTracks), not just the ones in use.
    return this.buildSelectedTracks();
  }

  @Override
  public void setVideoSizeListener(VideoSizeListener listener) {
    this.videoSizeListener = listener;
  }

  @Override
  public void release() {
    // The flag is set before the player is released, so a start message already in the queue will
    // not build a new player. The player field is kept, and initPlayer releases it again if a
    // player is built.
    this.isReleased = true;
    if (this.exoPlayer != null) {
      this.exoPlayer.release();
    }

  }

  @Override
  public void removeEventListener(PlaybackListener listener) {
    if (listener != null) {
      this.listeners.remove(listener);
    }

  }

  @Override
  public void stop() {
    // Set first, so any message already queued from the player (prepared, error, ended, init
    // failure) is dropped when handled.
    this.isStopped = true;
    // Goes through setPlaying, so the session reporter also gets a "pause" event before "stop".
    this.setPlaying(false);
      try {
          if (this.sessionReporter != null) {
              EventReporter.reportEvent(this.sessionReporter, "stop");
          }
      } catch (Exception e) {
          Logger.error("", Log.getStackTraceString(e));
      }

    if (this.exoPlayer != null) {
      this.exoPlayer.stop();
    }

    if (this.connectivityMonitor != null) {
      this.connectivityMonitor.unregister();
    }

    // Clearing the request also silences listener callbacks that need its config, such as onError
    // and onLoaded.
    this.playbackRequest = null;
    this.otp = null;
    this.playbackId = null;
    this.contentId = null;
    this.pendingRetries = 0;
    this.pendingError = null;
    this.pendingTasks.clear();
    // Both periodic loops end here; prepare restarts the report loop, and the next first state 3
    // restarts the progress loop.
    this.handler.removeCallbacks(this.progressTask);
    this.handler.removeCallbacks(this.heartbeatTask);
    this.lastSecond = 0L;
    this.watchedSeconds = 0L;
    this.uniqueWatchedSeconds = 0L;
    this.secondCounts = new int[0];
    // Resetting these makes the next run size secondCounts again and treat early player errors as
    // init failures.
    this.readyNotified = false;
    this.isStarted = false;
  }


  @Override
  public void setAnnotationListener(AnnotationListener listener) {
    // Receives the cues delivered by deliverSubtitles; null turns delivery off.
    this.trackListener = listener;
  }

}
