/*
 * Static helpers that turn player and loader events into records on an OfflineStore. Each method
 * either builds a small JSON payload or passes its values through, then calls one record method on
 * the store. Every notify method returns without doing anything when the store is null, so callers
 * can pass a store that was never created. Methods that build JSON declare JSONException and leave
 * it to the caller, while notifyTags catches its own parse errors. playbackState is a separate
 * pure mapping from player flags to a numeric state.
 */
package com.ralronia.aegis.player.engine;

import common.Logger;
import view.ErrorEvent;

import com.ralronia.aegis.analytics.OfflineStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class EventReporter {
  static void notifyLoaded(OfflineStore reporter) {
    // Goes through notifyEvent, so the "loaded" event is recorded with no payload and the null
    // check happens there.
    notifyEvent(reporter, "loaded");
  }

  /**
   * Payload keys are w, h and pr under event "vsize"; for example 1920, 1080 and 1.0 give w 1920,
   * h 1080 and pr 1.0.
   */
  static void notifyVideoSize(OfflineStore reporter, int width, int height, float pixelAspectRatio)
      throws JSONException {
    if (reporter != null) {
      final JSONObject data = new JSONObject();
      data.put("w", width);
      data.put("h", height);
      data.put("pr", pixelAspectRatio);
      reporter.record("vsize", data.toString());
    }
  }

  /**
   * Both remaining durations are in seconds and go under "license" and "playback" in a
   * "licenseDuration" record.
   */
  static void notifyLicenseDuration(OfflineStore reporter, long licenseDurationRemainingSec, long playbackDurationRemainingSec)
      throws JSONException {
    if (reporter != null) {
      JSONObject data = new JSONObject();
      data.put("license", licenseDurationRemainingSec);
      data.put("playback", playbackDurationRemainingSec);
      reporter.record("licenseDuration", data.toString());
    }
  }

  static void notifyAcdc(OfflineStore reporter, String countryCode) throws JSONException {
    if (reporter != null) {
      final JSONObject data = new JSONObject();
      data.put("cdc", countryCode);
      reporter.record("acdc", data.toString());
    }
  }

  /**
   * Passes its arguments straight to recordTrack with no JSON. MetaLoader.reportLoadedSpec fills
   * it with the meta format, the duration in whole seconds and the stream type list.
   */
  static void notifyTrackInfo(OfflineStore reporter, String privateToken, String hDcps,
                              int hlseLevels, String[] keyRotations) {
    if (reporter != null) {
      reporter.recordTrack(privateToken, hDcps, hlseLevels, keyRotations);
    }
  }

  /**
   * Builds two objects: errorJson(error) with message and code, and a detail object with the
   * cause's name, status code, URL and response plus the tag and user agent. error and error.cause
   * must be non-null because their fields are read directly. notifyError builds the same payload
   * and differs only in the event name "error".
   */
  static void notifyLoadError(OfflineStore reporter, String tag, String userAgent, ErrorEvent error)
      throws JSONException {
    if (reporter != null) {
      final JSONObject data = new JSONObject();
      data.put("name", error.cause.name);
      data.put("errorCode", error.code);
      data.put("errorClass", tag);
      data.put("network", userAgent);
      data.put("statusCode", error.cause.statusCode);
      data.put("url", error.cause.url);
      // The response text is cut by Logger.truncate with a limit of 1000 before it goes into the
      // payload.
      data.put("response", Logger.truncate(error.cause.response, 1000));
      reporter.recordError(errorJson(error), "loadError", data.toString());
    }
  }

  static void notifyInfo(OfflineStore reporter, JSONObject info) {
    if (reporter != null) {
      reporter.recordInfo(info);
    }
  }

  static void notifyBuffering(OfflineStore reporter, boolean started) {
    if (reporter != null) {
      // started true records "bufferStart" and false records "bufferStop", both with no payload.
      String bufferEvent = started ? "bufferStart" : "bufferStop";
      notifyEvent(reporter, bufferEvent);
    }
  }

  static void notifySeek(OfflineStore reporter, boolean started, int targetMsec) throws JSONException {
    if (reporter != null) {
      final JSONObject data = new JSONObject();
      // The target position in milliseconds is the payload for both seekStart and seekComplete.
      data.put("target", targetMsec);
      String event = started ? "seekStart" : "seekComplete";
      reporter.record(event, data.toString());
    }
  }

  static void notifyEvent(OfflineStore reporter, String e) {
    if (reporter != null) {
      // A null payload marks a bare event with no data.
      reporter.record(e, null);
    }
  }

  static void notifyError(OfflineStore reporter, String tag, String userAgent, ErrorEvent error)
      throws JSONException {
    if (reporter != null) {
      final JSONObject data = new JSONObject();
      data.put("name", error.cause.name);
      data.put("errorCode", error.code);
      data.put("errorClass", tag);
      data.put("network", userAgent);
      data.put("statusCode", error.cause.statusCode);
      data.put("url", error.cause.url);
      data.put("response", Logger.truncate(error.cause.response, 1000));
      reporter.recordError(errorJson(error), "error", data.toString());
    }
  }

  static void notifyMeta(OfflineStore reporter, String meta) {
    if (reporter != null) {
      reporter.record("gotMeta", meta);
    }
  }

  static void notifyRaw(OfflineStore reporter, String raw) {
    if (reporter != null) {
      reporter.recordRaw(raw);
    }
  }

  /**
   * Feeds the store twice: parsed userId and tags go to recordTags, and the unparsed string always
   * goes to a "tags" record.
   */
  static void notifyTags(OfflineStore reporter, String tagsStr) {
    if (reporter != null) {
      try {
        JSONObject tagsObj = new JSONObject(tagsStr);
        // A missing key gives null rather than an error, so {"tags":["a"]} passes userId null.
        final String userId = tagsObj.has("userId") ? tagsObj.getString("userId") : null;
        final JSONArray tagsArray = tagsObj.has("tags") ? tagsObj.getJSONArray("tags") : null;
        // An empty array also gives null rather than a zero-length array, so
        // {"userId":"u","tags":[]} passes tags null.
        final String[] tags = tagsArray != null && tagsArray.length() > 0 ? new String[tagsArray.length()] : null;
        if (tags != null) {
          for (int i = 0; i < tags.length; i++) {
            tags[i] = tagsArray.getString(i);
          }
        }
        // Any JSONException during parsing skips recordTags entirely and falls to the empty catch.
        reporter.recordTags(userId, tags);
      } catch (JSONException ignored) {
        // errors from here must not affect subsequent steps
      }
      // Sits after the try block, so the raw string is recorded even when parsing failed.
      reporter.record("tags", tagsStr);
    }
  }

  static void notifyVcdc(OfflineStore reporter, String cdc) throws JSONException {
    if (reporter != null) {
      final JSONObject data = new JSONObject();
      data.put("cdc", cdc);
      reporter.record("vcdc", data.toString());
    }
  }

  /**
   * Shared by notifyLoadError and notifyError; hasError is always true and the error code is
   * stored under "vdo".
   */
  private static JSONObject errorJson(ErrorEvent error)
      throws JSONException {
    JSONObject eJsonObject = new JSONObject();
    eJsonObject.put("hasError", true);
    eJsonObject.put("message", error.message);
    eJsonObject.put("vdo", error.code);
    return eJsonObject;
  }

  // -1 without surface, 3 when ended (player state 4), else 1 playing / 2 paused
  static int playbackState(boolean hasSurface, int playerState, boolean playWhenReady) {
    // The surface check comes first, so an ended player with no surface still gives -1.
    if (!hasSurface) {
      return -1;
    }
    if (playerState == 4) {
      return 3;
    }
    return playWhenReady ? 1 : 2;
  }
}
