/*
 * Polls a download store on a background HandlerThread and acts on one queued item per check. Each
 * check either handles the next pending download spec or rebuilds the next moved entry, then
 * returns the delay until the next check. The self-rescheduling updateCheckTask drives this loop
 * from onCreate until onDestroy removes it. Status events are handed to the main looper through
 * postEvent, and dispatchEvent walks the registered listeners there. The store is fetched lazily
 * on the worker thread before each check uses it.
 */
package com.ralronia.aegis.offline;

import android.app.Service;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.ralronia.aegis.offline.tasks.DownloadException;
import com.ralronia.aegis.offline.tasks.ManifestDownloader;

import download.DownloadClient;
import download.DownloadRequest;
import download.DownloadSpec;
import download.DownloadSpecParser;
import download.DownloadStore;
import download.HlsDownloader;
import download.MediaDownloader;
import download.StreamDownloader;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

import metadata.MediaMetadata;
import model.MediaInfo;

import org.json.JSONException;
import org.json.JSONObject;

import status.DownloadStatus;
import util.Utils;

/**
 * This service periodically checks for pending downloads and handles them.
 */
public class VdoDlService extends Service {

    private static final String TAG = "VdoDlService";
    private static final String THREAD_NAME = "VdoDlService";
    /**
     * Delay after errors, after a completed move, and when the check throws; being shorter than
     * BACKGROUND_INTERVAL, it brings the next attempt sooner.
     */
    private static final int FOREGROUND_INTERVAL = 1000;        // in ms
    private static final int BACKGROUND_INTERVAL = 2000;        // in ms
    private final Object queueLock = new Object();
    private final Object listenerLock = new Object();
    /**
     * Read by dispatchEvent on the main thread and cleared in onDestroy, both under listenerLock.
     */
    private final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    private HandlerThread workerThread;
    private Handler workerHandler;      // also used for posting the update check runnable
    private Handler mainHandler;        // used for posting download status updates to client
    /**
     * Assigned lazily by ensureStore on the first check; volatile so the reference written on the
     * worker thread is visible to other threads.
     */
    private volatile DownloadStore store;
    /**
     * Falls back to FOREGROUND_INTERVAL if checkForUpdate throws a RuntimeException, and the
     * finally block always reschedules, so one failing check never ends the polling loop; only
     * onDestroy stops it.
     */
    private final Runnable updateCheckTask = () -> {
        int nextInterval = FOREGROUND_INTERVAL;     // default interval
        try {
            nextInterval = checkForUpdate();
        } catch (RuntimeException e) {
            Utils.logError(TAG, Log.getStackTraceString(e));
        } finally {
            scheduleNext(nextInterval);
        }
    };

    private void scheduleNext(int interval) {
        // Removing before posting keeps at most one queued copy of the task, so an extra post
        // cannot double the polling rate.
        workerHandler.removeCallbacks(updateCheckTask);
        workerHandler.postDelayed(updateCheckTask, interval);
    }

    /* event codes: 1 = entry created, 2 = changed, 3 = completed, 4 = error */
    private void dispatchEvent(int eventCode, String id,
                               DownloadStatus downloadStatus) {
        // Same lock that onDestroy takes while clearing, so a clear never interleaves with a
        // dispatch in progress.
        synchronized (listenerLock) {
            for (Object listener : listeners) {
                android.support.v4.media.session.b_2.a(listener);
                // no listener callback is available for any of these events
                switch (eventCode) {
                    case 1:
                        throw null;
                    case 2:
                        throw null;
                    case 3:
                        throw null;
                    case 4:
                        throw null;
                    default:
                        // ignore
                }
            }
        }
    }

    private void reportError(DownloadStore queryHelper, String mediaId,
                             int errorCode, int httpStatus,
                             String errorMsg, MediaInfo info,
                             String driver) {
        // Stays null when there is no message and no positive HTTP status. For example, errorMsg
        // "timeout" with httpStatus 404 gives {"message":"timeout","httpStatus":404}, while an
        // empty message with -1 leaves metadata null.
        String metadata = null;
        try {
            JSONObject objMeta = new JSONObject();
            if (!Utils.isEmpty(errorMsg)) {
                objMeta.put("message", errorMsg);
            }
            if (httpStatus > 0) {
                objMeta.put("httpStatus", httpStatus);
            }
            if (objMeta.length() > 0) {
                metadata = objMeta.toString();
            }
        } catch (JSONException e) {
            Utils.logError(TAG, Log.getStackTraceString(e));
        }

        // A failure to persist the error is only logged, so the error event below is still posted
        // to listeners.
        try {
            queryHelper.setError(errorCode, metadata, mediaId);
        } catch (Exception e) {
            Utils.logError(TAG, Log.getStackTraceString(e));
        }

        // Builds an error status stamped with the current time and posts it as event code 4
        // through the main thread.
        DownloadStatus status = DownloadStatus.createError(info, driver, errorCode, metadata, System.currentTimeMillis(), -1L, 0L, 0, null);
        postEvent(4, mediaId, status);
    }

    /**
     * This method handles the given download spec.
     * Note that it can take long.
     * @param requestJson download spec in json format
     * @param id download id
     */
    private void handleDownloadSpec(DownloadSpec requestJson, String id) {
        Utils.logDebug(TAG, "handle " + id);
        // Every later step uses store, so it is obtained before parsing.
        ensureStore();

        DownloadRequest request;
        try {
            // A JSONException or NullPointerException while parsing is reported as code 1005 with
            // the exception's class name, e.g. "Invalid spec: JSONException", and nothing is
            // downloaded.
            request = new DownloadSpecParser(requestJson, id).parse();
        } catch (JSONException | NullPointerException e) {
            Utils.logError(TAG, Log.getStackTraceString(e));
            MediaInfo info = new MediaInfo(3, id, null, null, -1L);
            reportError(store, id, 1005, -1, "Invalid spec: " + e.getClass().getSimpleName(), info, null);
            return;
        }

        // in case it has (or just had) innerDspec then persist it
        if (request.innerDspec != null) {
            try {
                // Rewrites the stored spec with request.dspecJson before the duplicate check, so
                // even a spec skipped below keeps the updated JSON; storage or JSON errors are
                // reported as code 1040.
                store.updateSpec(request.dspecJson, 0, 0, id);
            } catch (JSONException | SQLiteException e) {
                Utils.logError(TAG, Log.getStackTraceString(e));
                reportError(store, id, 1040, -1, e.getClass().getSimpleName() + ": " + e.getMessage(), request.mediaInfo, request.location);
                return;
            }
        }

        // check queued or already downloaded
        try {
            // Skips ids already queued or downloaded, so a spec returned again by a later poll
            // does not start a second download; no event is posted for a skip.
            if (store.isQueued(id) || store.isDownloaded(id)) {
                Utils.logDebug(TAG, "skipped " + id);
                return;
            }
        } catch (SQLiteException e) {
            Utils.logError(TAG, Log.getStackTraceString(e));
            reportError(store, id, 1040, -1, e.getClass().getSimpleName() + ": " + e.getMessage(), request.mediaInfo, request.location);
            return;
        }

        // Downloaders are tried in this order: stream, manifest, media, then HLS. The stream and
        // manifest attempts end the method once started. Any DownloadException forwards its code,
        // HTTP status and message to reportError.
        try {
            StreamDownloader hlsStreamDownloader = new StreamDownloader(store, new DownloadClient(), id, request);
            if (hlsStreamDownloader.canHandle()) {
                hlsStreamDownloader.start();
                return;
            }
        } catch (DownloadException e) {
            Utils.logError(TAG, Log.getStackTraceString(e));
            reportError(store, id, e.errorCode, e.httpStatus, e.errorMessage, request.mediaInfo, request.location);
            return;
        }

        try {
            ManifestDownloader manifestDownloader = new ManifestDownloader(this, store, request);
            if (manifestDownloader.canHandle()) {
                manifestDownloader.start();
                return;
            }
        } catch (DownloadException e) {
            Utils.logError(TAG, Log.getStackTraceString(e));
            reportError(store, id, e.errorCode, e.httpStatus, e.errorMessage, request.mediaInfo, request.location);
            return;
        }

        try {
            MediaDownloader mediaDownloader = new MediaDownloader(this, store, id, request);
            if (mediaDownloader.canHandle()) {
                mediaDownloader.start();
            }
        } catch (DownloadException e) {
            Utils.logError(TAG, Log.getStackTraceString(e));
            reportError(store, id, e.errorCode, e.httpStatus, e.errorMessage, request.mediaInfo, request.location);
            return;
        }

        try {
            // Passing onDownloadStatus as the callback lets this downloader's progress reach
            // listeners through postEvent.
            HlsDownloader hlsDownloader = new HlsDownloader(this, store, request, this::onDownloadStatus);
            if (hlsDownloader.canHandle()) {
                hlsDownloader.start();
            }
        } catch (DownloadException e) {
            Utils.logError(TAG, Log.getStackTraceString(e));
            reportError(store, id, e.errorCode, e.httpStatus, e.errorMessage, request.mediaInfo, request.location);
        }
    }

    private final LocalBinder binder = new LocalBinder();

    /**
     * Carries no members; onBind returns the single instance held in binder.
     */
    public class LocalBinder extends Binder {
    }

    /* recursive deletion helper method */
    private void deleteRecursively(File target) {
        // Depth-first, so a directory's children are removed before the directory itself, since
        // File.delete does not remove a non-empty directory.
        if (target.isDirectory()) {
            for (File child : target.listFiles()) {
                deleteRecursively(child);
            }
        }
        target.delete();
    }

    /* download state changed for mediaId */
    private void onDownloadStatus(String mediaId, HlsDownloader.StatusListener.State state, DownloadStatus downloadStatus) {
        // Maps downloader states to event codes 2, 3 and 4; any other state produces no event.
        switch (state) {
            case CHANGED:
                postEvent(2, mediaId, downloadStatus);
                break;
            case COMPLETED:
                postEvent(3, mediaId, downloadStatus);
                break;
            case ERROR:
                postEvent(4, mediaId, downloadStatus);
                break;
            default:
                break;
        }
    }

    private void ensureStore() {
        // The check and assignment are not atomic, but in this class it is reached only from
        // methods run on the worker thread.
        if (store == null) {
            store = DownloadStore.getInstance(this);
        }
    }

    private void postEvent(final int eventCode, final String id, final DownloadStatus downloadStatus) {
        // Moves dispatch onto the main looper, so listeners are not called on the worker thread
        // that produced the event.
        mainHandler.post(() -> dispatchEvent(eventCode, id, downloadStatus));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * This method is called periodically.
     * Handles the next pending download spec if there is one, otherwise the next moved download,
     * or finds that there was nothing to do.
     * @return the time in milliseconds for the next check to happen.
     */
    private int checkForUpdate() {
        Utils.logDebug(TAG, "update check");
        ensureStore();

        // pending download spec
        String stoppedJson = null;
        try {
            // Pending specs take priority: when one is found, moved specs are not consulted during
            // this check.
            stoppedJson = store.nextPendingSpec();
        } catch (SQLiteException e) {
            Utils.logError(TAG, Log.getStackTraceString(e));
            return FOREGROUND_INTERVAL;
        }

        if (stoppedJson != null && !stoppedJson.isEmpty()) {
            try {
                // The id comes from "dss.mid". Malformed JSON or a bad number is only logged, and
                // the method falls through to BACKGROUND_INTERVAL without posting an error event.
                DownloadSpec requestJson = DownloadSpec.parse(stoppedJson);
                String id = requestJson.getString("dss.mid");
                try {
                    // Returns the longer interval after handling a spec. A RuntimeException
                    // escaping the handler is reported as code 1001, using the driver read from
                    // "dss.loc", and the next check comes after FOREGROUND_INTERVAL.
                    handleDownloadSpec(requestJson, id);
                    return BACKGROUND_INTERVAL;
                } catch (RuntimeException e) {
                    Utils.logError(TAG, Log.getStackTraceString(e));
                    String driver = requestJson.getString("dss.loc");
                    MediaInfo info = new MediaInfo(3, id, null, null, -1L);
                    reportError(store, id, 1001, -1, e.getClass().getSimpleName() + ": " + e.getMessage(), info, driver);
                    return FOREGROUND_INTERVAL;
                }
            } catch (NumberFormatException | JSONException e) {
                Utils.logError(TAG, Log.getStackTraceString(e));
            }
            return BACKGROUND_INTERVAL;
        }

        // download move
        String movedJson = null;
        try {
            movedJson = store.nextMovedSpec();
        } catch (SQLiteException e) {
            Utils.logError(TAG, Log.getStackTraceString(e));
            return FOREGROUND_INTERVAL;
        }

        if (movedJson != null && !movedJson.isEmpty()) {
            DownloadSpec moved;
            try {
                moved = DownloadSpec.parse(movedJson);
            } catch (JSONException | NumberFormatException e) {
                Utils.logError(TAG, Log.getStackTraceString(e));
                return FOREGROUND_INTERVAL;
            }

            // delete from db and create new entry
            String id = moved.getString("dss.mid");
            try {
                // A move deletes the old row, then recreates it from the same JSON with title,
                // info and size read from "dss.meta", and announces it with event code 1.
                store.deleteEntry(id);
            } catch (SQLiteException e) {
                Utils.logError(TAG, Log.getStackTraceString(e));
                return FOREGROUND_INTERVAL;
            }

            String driverName = moved.getString("dss.loc");
            try {
                String metaJsonString = moved.getString("dss.meta");
                MediaMetadata metaJson = new MediaMetadata(metaJsonString);
                String title = metaJson.getTitle();
                String info = metaJson.getInfo();
                long size = metaJson.getSize();

                boolean success = store.createEntry(id, driverName, title, info, movedJson, size);
                if (!success) {
                    Utils.logError(TAG, "failed creating entry");
                    return FOREGROUND_INTERVAL;
                }

                MediaInfo mediaInfo = new MediaInfo(3, id, title, info, size);
                DownloadStatus status = DownloadStatus.createStarted(mediaInfo, driverName, System.currentTimeMillis(), 0L, 0L, 0, null);
                postEvent(1, id, status);
            } catch (JSONException | SQLiteException e) {
                Utils.logError(TAG, Log.getStackTraceString(e));
                return FOREGROUND_INTERVAL;
            }

            Utils.logDebug(TAG, "moved, reschedule");
            // Removes the location only if its path contains the media id. For example,
            // "/data/x/abc123" with id "abc123" is removed, while a path without the id is left in
            // place.
            if (driverName != null && driverName.contains(id)) {
                deleteRecursively(new File(driverName));
                Utils.logDebug(TAG, "rm " + driverName);
            }
            return FOREGROUND_INTERVAL;
        }

        Utils.logDebug(TAG, "nothing to do");
        // With nothing to do, the next check waits the longer interval.
        return BACKGROUND_INTERVAL;
    }

    @Override public void onCreate() {
        Utils.logDebug(TAG, "create");
        super.onCreate();

        // The worker thread and both handlers must exist before the first post, because the task
        // and scheduleNext use workerHandler and postEvent uses mainHandler; all checks run in
        // order on this one thread.
        workerThread = new HandlerThread(THREAD_NAME);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());

        workerHandler.post(updateCheckTask);
    }

    @Override public void onDestroy() {
        Utils.logDebug(TAG, "destroy");
        super.onDestroy();

        workerHandler.removeCallbacks(updateCheckTask);
        workerHandler.removeCallbacksAndMessages(null);
        // Pending callbacks are removed before the worker looper quits, so no further check starts
        // after destruction.
        workerThread.quit();

        synchronized (listenerLock) {
            listeners.clear();
        }
    }
}
