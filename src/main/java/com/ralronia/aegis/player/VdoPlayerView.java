/*
 * Android view that hosts a LocalPlayer over a playback surface, a watermark layer and an overlay,
 * and shows the video at the chosen aspect ratio. The player is built only after both initialize
 * has been called and the surface has been created, in either order, and listeners learn of it
 * through a post to the main thread. Video size callbacks from the player update the displayed
 * aspect ratio according to the stretch mode. release and load toggle the exited flag, which stops
 * late surface, watermark and ready callbacks from acting after release.
 */
package com.ralronia.aegis.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.ralronia.aegis.analytics.OfflineStore;
import com.ralronia.aegis.player.engine.LocalPlayer;
import common.Logger;
import subtitle.SubtitleCue;
import subtitle.WatermarkView;
import view.AspectLayout;
import view.AspectRatioView;
import view.OverlayView;
import view.PlaybackSource;

import java.util.concurrent.CopyOnWriteArraySet;

public class VdoPlayerView extends AspectRatioView implements VdoPlayer.PlayerHost {
  /**
   * A set, so adding the same listener twice keeps one entry, and copy-on-write lets listeners be
   * added while the ready loop iterates.
   */
  private final CopyOnWriteArraySet<VdoPlayer.HostCallback> listeners = new CopyOnWriteArraySet();
  private LocalPlayer player;
  /**
   * Ratio of the view itself, 16:9 until setAspectRatio is given a positive value.
   */
  private float aspectRatio = 16.0f / 9.0f;
  private int stretchMode = 1;
  /**
   * Zero means the video size is not known yet, and applyStretchMode waits until it is.
   */
  private float videoAspectRatio = 0;
  private boolean exited = false;
  private boolean surfaceReady = false;
  /**
   * Set by initialize and cleared once the player is built, so a later surfaceCreated does not
   * build a second player.
   */
  private boolean initPending = false;
  private OfflineStore csHandler;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  // views
  private final PlaybackSource surfaceView;
  private final WatermarkView watermarkView;
  private final AspectLayout aspectLayout;
  private final OverlayView overlayView;

  private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
    @Override
    public void surfaceCreated(SurfaceHolder sh) {
      Logger.debug("VdoPlayerView", "surf ready");
      // Recorded before the exited check, so the surface counts as ready even after release.
      surfaceReady = true;
      // A surface that arrives after release must not build a player.
      if (exited) {
        Logger.debug("VdoPlayerView", "surf: exited before complete");
        return;
      }
      if (initPending) {
        initPlayer();
      }
    }

    @Override
    public void surfaceChanged(SurfaceHolder sh, int format, int width, int height) {
      Logger.debug("VdoPlayerView", "surfChanged: " + format + ", " + width + " x " + height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder sh) {
      Logger.debug("VdoPlayerView", "surfDestroyed");
      // After this, initPlayer waits until the next surfaceCreated.
      surfaceReady = false;
    }
  };

  private LocalPlayer.VideoSizeListener videoSizeListener = new LocalPlayer.VideoSizeListener() {
    @Override
    public void onVideoSize(int width, int height, float pixelAspectRatio) {
      // Example: 1280 x 720 with pixel aspect 1 gives 1.778, and 720 x 576 with pixel aspect
      // 1.0667 gives about 1.333. Zero-sized frames are ignored.
      if (width > 0 && height > 0) {
        // A pixel aspect of zero or below is treated as square pixels.
        final float factor = pixelAspectRatio > 0 ? pixelAspectRatio : 1;
        videoAspectRatio = factor * width / height;
        applyStretchMode(stretchMode);
      }
    }
  };

  private LocalPlayer.AnnotationListener watermarkListener = new LocalPlayer.AnnotationListener() {
    @Override
    public void onAnnotations(SubtitleCue[] annotations) {
      if (exited) {
        Logger.debug("VdoPlayerView", "wm: exited before complete");
        return;
      }
      watermarkView.setWms(annotations);
    }
  };

  public VdoPlayerView(Context context) {
    this(context, null);
  }

  public VdoPlayerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VdoPlayerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setBackgroundColor(Color.BLACK);

    // surface view
    surfaceView = new PlaybackSource(context, null);
    surfaceView.setSurfCallback(surfaceCallback);
    surfaceView.setId(Logger.Ids.next());

    // watermark view
    watermarkView = new WatermarkView(context);

    // aspect layout
    aspectLayout = new AspectLayout(context);
    // bottom: surface
    // mid: watermarks
    // top: overlay
    final FrameLayout.LayoutParams playbackParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT);
    playbackParams.gravity = Gravity.CENTER;

    // overlay view
    overlayView = new OverlayView(context);
    final FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT);

    aspectLayout.addView(surfaceView, playbackParams);
    aspectLayout.addView(watermarkView, playbackParams);
    aspectLayout.addView(overlayView, overlayParams);
    // The same centered full-size params are reused for the surface, the watermark layer and the
    // inner layout.
    this.addView(aspectLayout, playbackParams);
  }

  // 1: keep the video's aspect ratio, 2: stretch to the view
  private void applyStretchMode(int mode) {
    // Does nothing until the first video size has arrived; a mode other than 1 or 2 is ignored.
    if (aspectLayout != null && videoAspectRatio != 0) {
      if (mode == 1) {
        aspectLayout.setAspectRatio(videoAspectRatio);
      } else if (mode == 2) {
        aspectLayout.setAspectRatio(-1.0f);
      }
    }
  }

  /**
   * Called from both initialize and surfaceCreated; whichever comes second builds the player.
   */
  private void initPlayer() {
    if (!(initPending && surfaceReady)) {
      return;
    }
    Logger.debug("VdoPlayerView", "rinit");
    player = new LocalPlayer(getContext(), surfaceView, overlayView,
        videoSizeListener, watermarkListener, csHandler);
    initPending = false;
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        // Release may happen between the post and its run, and then the ready callbacks are
        // skipped.
        if (exited) {
          Logger.debug("VdoPlayerView", "packed up");
          return;
        }
        for (VdoPlayer.HostCallback listener : listeners) {
          listener.onHostReady(VdoPlayerView.this, player, false);
        }
      }
    });
  }

  public void addPlaybackListener(VdoPlayer.HostCallback listener) {
    if (listener != null) {
      listeners.add(listener);
    }
  }

  /**
   * False while no player exists.
   */
  boolean isPacked() {
    return player != null && player.isPacked();
  }

  public PlaybackState getLastPlaybackState() {
    return player != null ? player.getPlaybackState2() : null;
  }

  /**
   * Throws until the surface and initialize have both produced a player.
   */
  public VdoPlayer getPlayer() throws VdoPlayer.PlayerHostNotReadyException {
    if (player == null) {
      throw new VdoPlayer.PlayerHostNotReadyException();
    }
    return player;
  }

  public int getVideoStretchMode() {
    return stretchMode;
  }

  boolean isReleased() {
    return player != null && player.isReleased();
  }

  /**
   * Logs device details, registers the callback, and builds the player now if the surface is
   * already ready, or else defers it to surfaceCreated.
   */
  public void initialize(VdoPlayer.HostCallback cb) {
    Log.i("VdoPlayer", "Init VdoPlayer/1.9.0 ["
        + Build.DEVICE + ", "
        + Build.MODEL + ", "
        + Build.MANUFACTURER + ", "
        + Build.VERSION.SDK_INT + "]");
    addPlaybackListener(cb);
    this.csHandler = getNewCSHandler();
    this.initPending = true;
    initPlayer();
  }

  /**
   * Safe to call before a player exists; the watermarks are still cleared and exited is set.
   */
  public void release() {
    if (this.player != null) {
      player.pack();
    }
    watermarkView.clear(); // clear from ui
    exited = true;
  }

  /**
   * Clears exited first so that callbacks act again; the state is applied only when a player
   * already exists.
   */
  public void load(PlaybackState config) {
    exited = false;
    if (player != null) {
      player.restoreState(surfaceView, config);
    }
  }

  @Override
  public void setAspectRatio(float aspectRatio) {
    // Values of zero or below are ignored and the previous ratio stays.
    if (aspectRatio > 0) {
      this.aspectRatio = aspectRatio;
      super.setAspectRatio(aspectRatio);
    }
  }

  public void setVideoStretchMode(int mode) {
    // Repeating the current mode is a no-op; any value other than 1 or 2 is logged and leaves the
    // mode unchanged.
    if (stretchMode == mode) {
      return;
    }
    if (mode == 1 || mode == 2) {
      stretchMode = mode;
      applyStretchMode(stretchMode);
    } else {
      Log.w("VdoPlayerView", "Invalid video stretch mode : " + mode);
    }
  }

  private OfflineStore getNewCSHandler() {
    return null;
  }
}
