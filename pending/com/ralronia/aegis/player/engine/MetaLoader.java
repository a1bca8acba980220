/*
 * Loads the playback description for one video and hands either a finished PlaybackRequest or an
 * error to a MetaCallback. start resolves the video token, creates the optional analytics store
 * and, on a short-lived background thread, reports a nonce before posting the meta fetch to the
 * main thread. Online requests fetch meta over HTTP and, when the request has no title text, a
 * spec through SpecFetcher; offline requests read the spec and signature from the AppInfoProvider
 * on another background thread. Each uncancelled path ends in startLoad or deliverError, and the
 * cancelled flag is checked in every callback and posted step.
 */
package com.ralronia.aegis.player.engine;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.ralronia.aegis.analytics.OfflineStore;
import com.ralronia.aegis.analytics.OfflineStoreFactory;
import com.ralronia.aegis.player.PlaybackState;
import com.ralronia.aegis.player.VdoPlayer;
import app.download.AppInfoProvider;
import common.Logger;
import model.ErrorDetail;
import model.TrackInfo;
import net.SpecFetcher;
import net.SpecResponse;
import util.ConfigParser;
import util.ErrorMessages;
import util.MetaFetcher;
import view.ErrorEvent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for both MetaFetcher and SpecFetcher, so meta and spec results arrive in
 * the override methods at the end.
 */
public final class MetaLoader implements MetaFetcher.Callback, SpecFetcher.Callback {
  /**
   * Also names both background threads and is passed as the errorClass in every load error report.
   */
  private static final String TAG = "LoadSpecPreparer";

  private final Context context;
  private final VdoPlayer.PlayerConfig request;
  /**
   * Last playback state; when null, playback starts at 0 with no earlier session and no preferred
   * tracks.
   */
  private final PlaybackState config;
  private final AppInfoProvider keyStore;
  private final MetaFetcher httpClient;
  private final MetaCallback listener;
  /**
   * Set by start and handed back unchanged on every listener call.
   */
  private Object owner;
  /**
   * Set only by cancel; start refuses to run once it is true.
   */
  private boolean cancelled = false;
  /**
   * Stays null when reporting is disabled or store creation fails; every EventReporter call then
   * does nothing.
   */
  private OfflineStore reporter;
  /**
   * Holds the meta string from onSuccess so that onSpecResponse and onSpecFailure can use it when
   * the spec result arrives.
   */
  private String sourceId;
  /**
   * Set only for online fetches and reported as the URL in meta failures.
   */
  private String metaUrl;

  private SpecFetcher specFetcher;

  public MetaLoader(Context context,
                    VdoPlayer.PlayerConfig videoParams,
                    PlaybackState lastPlaybackConfig,
                    AppInfoProvider dependency,
                    MetaCallback listener) {
    this.context = context;
    this.request = videoParams;
    this.config = lastPlaybackConfig;
    this.keyStore = dependency;
    this.listener = listener;
    this.httpClient = new MetaFetcher();
  }

  /**
   * Reads the key id and manifest extension stored for the offline id; a null for either throws
   * IllegalStateException, which startLoad turns into a DRM error. The result holds ext_manf,
   * ext_kt fixed to "ksid", and ext_k.
   */
  private static String buildKeyExtras(AppInfoProvider keyStore, String oid) throws JSONException {
    String ksid = keyStore.keyId(oid);
    String manfExt = keyStore.manifestExt(oid);
    if (ksid == null || manfExt == null) {
      throw new IllegalStateException("Invalid entry");
    }
    JSONObject keyExtras = new JSONObject();
    keyExtras.put("ext_manf", manfExt);
    keyExtras.put("ext_kt", "ksid");
    keyExtras.put("ext_k", ksid);
    return keyExtras.toString();
  }

  // returns null if no preferred type is usable; dash is skipped when it has a manifest but is not supported
  private static StreamType selectStreamType(String metaStr, String[] customPreference) throws JSONException {
    final ConfigParser metaParser = new ConfigParser(metaStr);
    // The meta's own stream types are reordered by Logger.preferredTypes against the custom
    // preference, and the loop returns the first usable one; any type other than dash or hlse is
    // passed over.
    final String[] types = Logger.preferredTypes(metaParser.streamTypes(), customPreference);
    Logger.debug(TAG, Arrays.toString(types));
    for (String type : types) {
      if ("dash".equals(type)) {
        try {
          String dashManifest = metaParser.dashManifest();
          // A meta with no DASH manifest still selects DASH; only a present manifest on a device
          // without DASH support moves on to the next type.
          if (dashManifest == null || Logger.supportsDash()) {
            return StreamType.DASH;
          }
          // else not-supported
        } catch (JSONException e) {
          // A manifest that cannot be read is treated like a usable one and selects DASH.
          return StreamType.DASH;
        }
      } else if ("hlse".equals(type)) {
        return StreamType.HLSE;
      }
    }
    return null;
  }

  /**
   * Runs on the thread from loadSpecInBackground and posts exactly one result to the main thread.
   * A null spec with no exception reaches onSpecError with null, which reportOfflineFailure treats
   * as missing offline meta.
   */
  private void loadSpec(String oid) {
    final Handler handler = new Handler(Looper.getMainLooper());
    String specStr = null;
    String signature = null;
    Exception error = null;
    try {
      specStr = keyStore.spec(oid);
      Logger.debug(TAG, "got : " + specStr);
      signature = keyStore.signature(oid);
    } catch (Exception e) {
      Logger.error(TAG, Log.getStackTraceString(e));
      error = e;
    }
    // If the spec was read but the signature threw, loading still goes ahead with a null
    // signature.
    if (specStr != null) {
      final String finalSpecStr = specStr;
      final String finalSignature = signature;
      handler.post(() -> onSpecReady(finalSpecStr, finalSignature));
      return;
    }
    final Exception finalError = error;
    handler.post(() -> onSpecError(finalError));
  }

  private void fetchMetaIfActive(String str) {
    if (!cancelled) {
      fetchMeta(str);
    }
  }

  /**
   * Runs on the cdm background thread; a nonce failure is only logged, and the finally block posts
   * the meta fetch to the main thread either way.
   */
  private void prepareCdm(String oid) {
    Handler handler = new Handler(Looper.getMainLooper());
    try {
      JSONObject snUid = Logger.nonce();
      EventReporter.notifyInfo(reporter, snUid);
    } catch (Exception e) {
      Logger.error(TAG, Log.getStackTraceString(e));
    } finally {
      handler.post(() -> fetchMetaIfActive(oid));
    }
  }

  /**
   * The thread is created for this single task and is quit right after the task is queued.
   */
  private void loadSpecInBackground(String oid) {
    // Create a new thread
    HandlerThread handlerThread = new HandlerThread(TAG);
    handlerThread.start();

    // Create a new Handler with the HandlerThread's looper
    Handler backgroundHandler = new Handler(handlerThread.getLooper());

    backgroundHandler.post(() -> loadSpec(oid));

    // quit once the posted task has run
    handlerThread.quitSafely();
  }

  /**
   * Offline requests use the stored offline id; online requests use the encoded playback token,
   * whose encoding errors reach start as a 4101 error.
   */
  private static String resolveSpec(VdoPlayer.PlayerConfig videoParams)
      throws UnsupportedEncodingException, JSONException {
    return videoParams.offline ? videoParams.offlineId : Logger.encodeToken(videoParams.playbackToken);
  }

  private void onSpecReady(String specStr, String keyResponse) {
    if (!cancelled) {
      startLoad(specStr, keyResponse, null);
    }
  }

  /**
   * Common end point for the three success paths: offline spec with the signature as keyResponse,
   * meta with a title, and a SpecFetcher response. Reporting failures are only logged so that they
   * never stop loading.
   */
  private void startLoad(String specStr, String keyResponse, SpecResponse snResponse) {
    // report
    try {
      reportLoadedSpec(reporter, specStr, request);
    } catch (Exception e) {
      Logger.error(TAG, Log.getStackTraceString(e));
    }

    // parse
    StreamType streamType = null;
    // Offline playback is always DASH and never consults the player preference.
    if (request.offline) {
      streamType = StreamType.DASH;
    } else {
      try {
        streamType = selectStreamType(specStr, request.playerPreference);
      } catch (JSONException e) {
        Logger.error(TAG, Log.getStackTraceString(e));
        reportParseFailure(e, specStr);
        return;
      }
    }
    if (streamType == null) {
      reportUnsupported(specStr);
      return;
    }
    try {
      EventReporter.notifyRaw(reporter, streamType.label());
    } catch (Exception e) {
      Logger.error(TAG, Log.getStackTraceString(e));
    }

    // key extras for offline dash
    String keyExtras = null;
    // Key extras are needed only for offline DASH; any failure reading them ends the load with a
    // DRM error.
    if (streamType == StreamType.DASH && request.offline) {
      try {
        keyExtras = buildKeyExtras(keyStore, request.offlineId);
      } catch (JSONException | SQLiteException | IllegalStateException e) {
        Logger.error(TAG, Log.getStackTraceString(e));
        reportDrmError(e, specStr);
        return;
      }
    }

    int resumeMsec = 0;
    String lastSource = null;
    TrackInfo[] prefTracks = null;
    if (config != null) {
      // The stored position is cast to int milliseconds for the resume point.
      resumeMsec = (int) config.position;
      lastSource = config.sessionId;
      prefTracks = config.tracks;
    }
    HlsPlayback.PlaybackRequest playbackRequest = new HlsPlayback.PlaybackRequest(
        request, specStr, snResponse, resumeMsec, lastSource, prefTracks, null, keyResponse, keyExtras);
    // Hands back the reporter too, so the player can keep recording into the same store.
    listener.onPlaybackSpec(owner, playbackRequest, streamType, reporter);
  }

  private void onSpecError(Exception error) {
    if (!cancelled) {
      reportOfflineFailure(error);
    }
  }

  /**
   * With title text the meta itself becomes the spec; otherwise a SpecFetcher is built from the
   * title and media id, and its result arrives in onSpecResponse or onSpecFailure.
   */
  private void handleMeta(String metaStr) {
    if (Logger.hasText(request.title)) {
      startLoad(metaStr, null, null);
      return;
    }
    specFetcher = new SpecFetcher(context, request.title, request.mediaId);
    specFetcher.setCallback(this);
    specFetcher.fetch();
  }

  /**
   * Example: a null exception gives code 4102 and name "NoOfflineMeta", a JSONException gives
   * 3100, and an IOException falls back to 5120. The status code is -1 because no server was
   * involved.
   */
  private void reportOfflineFailure(Exception e) {
    int errorCode = 5120;
    if (e == null) {
      errorCode = 4102;
    } else if (e instanceof JSONException) {
      errorCode = 3100;
    }
    LoadError loadError = new LoadError(
        e != null ? e.getClass().getSimpleName() : "NoOfflineMeta",
        -1, null, e != null ? e.getMessage() : null
    );
    ErrorEvent error = new ErrorEvent(errorCode, ErrorMessages.messageFor(errorCode), loadError);
    deliverError(error, null);
  }

  private void reportParseFailure(Exception e, String spec) {
    int errorCode = 3100;
    String message = e.getMessage();
    // A null or empty exception message is replaced by the standard text for 3100.
    if (message == null || message.length() == 0) {
      message = ErrorMessages.messageFor(errorCode);
    }
    LoadError loadError = new LoadError(
        e.getClass().getSimpleName(),
        -1,
        null,
        message
    );
    ErrorEvent error = new ErrorEvent(errorCode, message, loadError);
    deliverError(error, spec);
  }

  /**
   * Status ranges are checked before the exception type: a 404 gives 5122 and a 503 gives 5123
   * whatever the exception, while code 0 with an IOException gives 5124 and anything else gives
   * 5120.
   */
  private void reportMetaFailure(int serverCode, String message, Throwable e) {
    int errorCode;
    if (serverCode >= 400 && serverCode < 500) {
      errorCode = 5122;
    } else if (serverCode >= 500 && serverCode < 600) {
      errorCode = 5123;
    } else if (e instanceof IOException) {
      errorCode = 5124;
    } else {
      errorCode = 5120;
    }

    LoadError loadError = new LoadError(
        e != null ? e.getClass().getSimpleName() : "MetaFetchFailure",
        serverCode, metaUrl, message
    );
    ErrorEvent error = new ErrorEvent(errorCode, ErrorMessages.messageFor(errorCode), loadError);
    deliverError(error, null);
  }

  private void reportDrmError(Exception e, String spec) {
    LoadError loadError = new LoadError(e.getClass().getSimpleName(), -1, null, e.getMessage());
    ErrorEvent error = new ErrorEvent(6102, ErrorMessages.messageFor(6102), loadError);
    deliverError(error, spec);
  }

  private void reportUnsupported(String spec) {
    Logger.error(TAG, "not supported");
    LoadError loadError = new LoadError("UnsupportedTech", -1, null, null);
    ErrorEvent error = new ErrorEvent(1220, ErrorMessages.messageFor(1220), loadError);
    deliverError(error, spec);
  }

  /**
   * Records the error through EventReporter, where a failure is only logged, then passes the code,
   * message and the cause's status code to onLoadFailed.
   */
  private void deliverError(ErrorEvent error, String metaStr) {
    try {
      EventReporter.notifyLoadError(reporter, TAG, Logger.userAgent(context), error);
    } catch (Exception e) {
      Logger.error(TAG, Log.getStackTraceString(e));
    }
    ErrorDetail detail = new ErrorDetail(error.code, error.message, error.cause.statusCode);
    listener.onLoadFailed(owner, detail);
  }

  /**
   * Records the raw spec and then track info. Example: a durationMs of 90500 gives 90 seconds, and
   * zero or a negative value leaves 0; unreadable stream types leave an empty array.
   */
  private static void reportLoadedSpec(
      OfflineStore reporter, String specStr, VdoPlayer.PlayerConfig request
  ) throws UnsupportedEncodingException, JSONException {
    if (reporter != null) {
      EventReporter.notifyMeta(reporter, specStr);
      String privateToken = request.offline
          ? request.offlineId
          : Logger.encodeToken(request.playbackToken);
      ConfigParser metaParser = new ConfigParser(specStr);
      String[] codecs = new String[0];
      int dur = 0;
      try {
        codecs = metaParser.streamTypes();
      } catch (JSONException ignored) {
        // keep going
      }
      long durMsec = metaParser.durationMs();
      if (durMsec > 0) {
        dur = (int) (durMsec / 1000);
      }
      EventReporter.notifyTrackInfo(reporter, privateToken, metaParser.format(), dur, codecs);
    }
  }

  /**
   * Offline loads read the spec on a background thread, while online loads build the meta URL from
   * the resolved id and hand it to the HTTP client with this loader as callback.
   */
  private void fetchMeta(String oid) {
    if (request.offline) {
      loadSpecInBackground(request.offlineId);
    } else {
      metaUrl = "https://meta.example/api/meta/" + oid;
      httpClient.fetch(metaUrl, request, this);
    }
  }

  /**
   * Work already running on background threads still completes, but its results are dropped
   * because each main-thread step checks the flag.
   */
  public void cancel() {
    this.cancelled = true;
    this.httpClient.cancel();
  }

  /**
   * Must run before any cancel, or it throws IllegalStateException. An unusable token ends the
   * load at once with code 4101 before any store or thread is created.
   */
  public void start(Context ctx, Object owner) {
    if (this.cancelled) {
      throw new IllegalStateException();
    }
    this.owner = owner;
    String privateToken = null;
    try {
      privateToken = resolveSpec(request);
    } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
      Logger.error(TAG, Log.getStackTraceString(e));
      LoadError loadError = new LoadError("InvalidPI", -1, null, e.getMessage());
      ErrorEvent error = new ErrorEvent(4101, ErrorMessages.messageFor(4101), loadError);
      deliverError(error, null);
      return;
    }

    if (!request.reportingDisabled) {
      try {
        // An offline load creates the store with reporting switched off; a creation failure is
        // logged and leaves reporter null.
        boolean canReport = !request.offline;
        this.reporter = OfflineStoreFactory.create(
            ctx, privateToken, request.playbackToken,
            request.mediaId, request.otp, canReport,
            OfflineStoreFactory.storageDir(ctx), null
        );
      } catch (OfflineStore.StoreException e) {
        Logger.error(TAG, Log.getStackTraceString(e));
      }
    }

    // Create a new thread for the background work
    HandlerThread thread = new HandlerThread(String.format("%s-cdm", TAG));
    thread.start();
    String finalPrivateToken = privateToken;
    // The token is copied into a final local so the lambda can capture it.
    new Handler(thread.getLooper()).post(() -> this.prepareCdm(finalPrivateToken));

    // Quit the thread when the work is done
    thread.quitSafely();
  }

  @Override
  public void onSuccess(Object caller, int code, String metaStr) {
    Logger.debug(TAG, "received");
    // The meta is stored even after cancel, but nothing proceeds from it.
    this.sourceId = metaStr;
    if (!this.cancelled) {
      handleMeta(metaStr);
    }
  }

  @Override
  public void onSpecResponse(SpecResponse response) {
    // Logs the length of response.bytes(), so that result must be non-null here.
    Logger.debug(TAG, "SNResponse: " + response.bytes().length());
    if (!this.cancelled) {
      this.startLoad(this.sourceId, null, response);
    }
  }

  @Override
  public void onSpecFailure(ErrorEvent error) {
    Logger.error(TAG, "SN failure " + error.cause.toString());
    if (!this.cancelled) {
      this.deliverError(error, this.sourceId);
    }
  }

  @Override
  public void onFailure(Object caller, int code, String metaStr, Throwable e) {
    Logger.error(TAG, "not received " + (e != null ? e.toString() : ""));
    if (!this.cancelled) {
      // The metaStr argument becomes the message of the LoadError.
      this.reportMetaFailure(code, metaStr, e);
    }
  }

  /**
   * Each uncancelled load ends with a call to one of these two methods, always carrying the owner
   * given to start.
   */
  interface MetaCallback {
    void onPlaybackSpec(Object owner, HlsPlayback.PlaybackRequest config, StreamType streamType, OfflineStore reporter);

    void onLoadFailed(Object owner, ErrorDetail error);
  }
}
