/*
 * Polls the system DownloadManager for every request that belongs to one media item, stores the
 * summed byte progress, and decides whether the download failed, finished or is still running.
 * update() drives the whole path. It reads the total size and request ids from the store, queries
 * the cursor, and sums bytes and collects statuses per id. It then saves progress and posts a
 * CHANGED event before it handles failure or completion. Listener calls are always posted to the
 * main looper, so they run after update() has moved on.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.event.DownloadEvent;
import com.ralronia.aegis.offline.license.OfflineLicenseException;
import common.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queries DownloadManager for the requests of a download and triggers
 * the steps for progress update, completion or error conditions
 */
public class DownloadProgressUpdater {

    /**
     * Interface to listen to changes in download progress/completion/failure
     */
    public interface ProgressListener {

        /**
         * To indicate the type of update
         */
        enum ChangeType {
            /**
             * Download progress has changed
             */
            CHANGED,
            /**
             * Download completed
             */
            COMPLETED,
            /**
             * Error occurred
             */
            ERROR
        }

        /**
         * Invoked with the change type and the event describing the progress
         * or error info. This callback is invoked on the main (UI) thread,
         * do not do intensive work here.
         */
        void onUpdate(String offlineId, ChangeType changeType, DownloadEvent event);
    }

    private final Context context;
    /**
     * Persistent record for the media item: it supplies the total size and request ids, and it
     * receives progress, failure and completion writes.
     */
    private final AppInfoProvider store;
    /**
     * Per-download settings; mediaId keys every store call and listener callback, and directory is
     * the base for the manifest and license paths.
     */
    private final DownloadConfig task;
    private final ProgressListener listener;

    public DownloadProgressUpdater(Context context,
                                   AppInfoProvider store,
                                   DownloadConfig task,
                                   ProgressListener listener) {
        this.context = context;
        this.store = store;
        this.task = task;
        this.listener = listener;
    }

    /**
     * Entry point
     */
    public void update() throws OfflineLicenseException {
        String where = "UpdateProgress";
        long totalBytes;

        // total size of the download
        try {
            // The total size is read first; a store failure here aborts with code 1040 before
            // DownloadManager is queried.
            totalBytes = store.getTotalBytes(task.mediaId);
        } catch (SQLiteException | IllegalStateException e) {
            throw new OfflineLicenseException(1040, -1,
                    e.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }

        // ids of all DownloadManager requests for this media
        DownloadIds ids = loadIds();
        // The order of this array fixes the order of the later per-id lookups, and the primary id
        // is always first.
        long[] idsArray = collectIds(ids);

        // query
        Cursor results;
        try {
            results = queryDownloads(context, idsArray);
        } catch (RuntimeException e) {
            throw new OfflineLicenseException(1006, -1,
                    e.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }

        // A null cursor is treated like a failed query and gets the same code 1006.
        if (results == null) {
            throw new OfflineLicenseException(1006, -1,
                    "DownloadManager cursor null", null);
        }

        // sum of bytes downloaded so far
        long downloadedBytes;
        try {
            // Ids with no row in the cursor add nothing to the sum. An empty cursor or a missing
            // column raises IllegalStateException, which is rewrapped below after the cursor is
            // closed.
            downloadedBytes = totalBytesSoFar(idsArray, results);
        } catch (IllegalStateException e) {
            results.close();
            String details = e.getMessage();
            String reason = "Downloaded size calculation failed. " + e.getClass().getSimpleName()
                    + (details != null ? (": " + details) : "");
            throw new OfflineLicenseException(1040, -1, reason, e);
        }

        // update progress before checking for completion
        DownloadEvent progEvent;
        // Clamped to 0..100, so 750 of 1000 bytes gives 75.
        int progress = percentOf(downloadedBytes, totalBytes);
        try {
            store.updateProgress(downloadedBytes, progress, task.mediaId);
        } catch (SQLiteException | IllegalStateException e) {
            // Closed on this error path too; on the success path the cursor stays open until the
            // statuses have been read from it.
            results.close();
            throw new OfflineLicenseException(1040, -1,
                    e.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }
        String manifestLocation = null;
        // Set only when a license URL exists, by joining directory and licenseUrl; for example
        // "/dl" and "lic" give "/dl/lic" where the separator is '/'.
        if (task.licenseUrl != null) {
            manifestLocation = task.directory + File.separator + task.licenseUrl;
        }
        progEvent = DownloadEvent.progress(task.drmInfo, task.directory,
                System.currentTimeMillis(), totalBytes, downloadedBytes,
                progress, manifestLocation);

        // post progress
        postChanged(progEvent);

        // Statuses must be read before the cursor is closed; an id with no row gets -1, which
        // counts as neither failed nor successful.
        int[] status = statusesOf(idsArray, results);
        // close query result
        results.close();

        // Failure is checked first, so one failed request marks the whole download failed even
        // when the others succeeded. When neither branch matches, the method only logs and
        // returns.
        if (anyFailed(status)) {
            Logger.warn(where, "DM error");
            recordFailure(1006, -1, "DownloadManager: STATUS_FAILED");
        } else if (allSucceeded(status)) {
            Logger.info(where, "DM done");

            // create manifest
            try {
                // The offline manifest is written before completion is recorded. On IOException
                // the failure is stored with code 1031, and this call never marks the item
                // completed.
                writeManifest();
            } catch (IOException e) {
                Logger.warn(where, Log.getStackTraceString(e));
                // record & notify
                recordFailure(1031, -1, "manifest error");
                return;
            }

            Logger.info(where, "Done");

            // mark as completed and post complete status
            try {
                // Completion is saved before the COMPLETED event is posted; if saving fails, no
                // completion event is sent.
                store.markCompleted(task.mediaId);
            } catch (SQLiteException e) {
                throw new OfflineLicenseException(1040, -1,
                        e.getClass().getSimpleName() + ": " + e.getMessage(), e);
            }

            // Reports totalBytes as both the size and the downloaded count, with progress fixed at
            // 100, whatever the summed bytes were.
            progEvent = DownloadEvent.completed(task.drmInfo, task.directory, System.currentTimeMillis(),
                    totalBytes, totalBytes, 100, manifestLocation);
            postCompleted(progEvent);
        } else {
            Logger.info(where, "Continuing");
        }
    }

    /**
     * Builds a query filtered to exactly the given ids; update() checks the returned cursor for
     * null and is responsible for closing it.
     */
    private Cursor queryDownloads(Context context, long[] ids) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(ids);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.query(query);
    }

    /**
     * Truncates toward zero and clamps to 0..100, and a total below 1 yields 0 so nothing is
     * divided by zero. For example, 1500 of 1000 gives 150, which is clamped to 100.
     */
    private static int percentOf(long downloaded, long total) {
        int progress;
        if (total < 1) {
            progress = 0;
        } else {
            progress = (int) ((100.0 * downloaded) / total);
        }
        if (progress < 0) {
            progress = 0;
        } else {
            progress = Math.min(progress, 100);
        }
        return progress;
    }

    /**
     * True only when every status is STATUS_SUCCESSFUL. An empty array would return true, but
     * collectIds always supplies the primary id.
     */
    private static boolean allSucceeded(int[] status) {
        boolean done = true;
        for (int oneStatus : status) {
            if (oneStatus != DownloadManager.STATUS_SUCCESSFUL) {
                done = false;
                break;
            }
        }
        return done;
    }

    /**
     * True as soon as any status equals STATUS_FAILED; every other value, including the -1 for an
     * id that was not found, does not count.
     */
    private static boolean anyFailed(int[] status) {
        boolean error = false;
        for (int oneStatus : status) {
            if (oneStatus == DownloadManager.STATUS_FAILED) {
                error = true;
                break;
            }
        }
        return error;
    }

    /**
     * Stores the download failure and hands it off to the event listener
     */
    private void recordFailure(int errorCode,
                               int extendedErrorCode,
                               String message)
            throws OfflineLicenseException {
        String jsonReason;
        try {
            JSONObject jsonError = new JSONObject();
            jsonError.put("message", message);
            // httpStatus is added only for positive codes; every caller here passes -1, so the
            // JSON holds just the message.
            if (extendedErrorCode > 0) {
                jsonError.put("httpStatus", extendedErrorCode);
            }
            jsonReason = jsonError.toString();
        } catch (JSONException e) {
            throw new OfflineLicenseException(1001, -1,
                    e.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }
        // store reason of failure in db
        try {
            // The reason is stored before the event is posted; a database error aborts with code
            // 1040, and no ERROR event is sent.
            store.saveFailure(errorCode, jsonReason, task.mediaId);
        } catch (SQLiteException e) {
            throw new OfflineLicenseException(1040, -1,
                    e.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }

        // Error events carry -1 for total bytes, 0 bytes downloaded, 0 percent and no manifest
        // location.
        DownloadEvent errorEvent = DownloadEvent.error(task.drmInfo, task.directory,
                errorCode, jsonReason, System.currentTimeMillis(), -1L, 0L,
                0, null);
        postError(errorEvent);
    }

    /**
     * Passes the downloaded manifest (fileName) and the offline target (offlineFileName), both in
     * the task directory, to ManifestTrimmer together with the configured track indices.
     */
    private void writeManifest() throws IOException {
        String manifest = task.directory + File.separator + task.fileName;
        String manifestOfl = task.directory + File.separator + task.offlineFileName;
        ManifestTrimmer trimmer = new ManifestTrimmer(manifest, manifestOfl, task.trackIndices);
        trimmer.process();
    }

    /**
     * An empty id value is turned into IllegalStateException so that it shares the 1040 path with
     * database errors; JSON parse errors also map to 1040.
     */
    private DownloadIds loadIds() throws OfflineLicenseException {
        String idsJson;
        try {
            idsJson = store.getDownloadIds(task.mediaId);
            if (Logger.isEmpty(idsJson)) throw new IllegalStateException("empty identifiers");
        } catch (SQLiteException | IllegalStateException e) {
            throw new OfflineLicenseException(1040, -1,
                    e.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }
        try {
            IdsParser parser = new IdsParser(idsJson);
            return parser.parse();
        } catch (JSONException e) {
            throw new OfflineLicenseException(1040, -1,
                    e.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }
    }

    /**
     * The secondary id is queried only when the task has a secondary resource and the stored id is
     * positive; the track ids follow in their stored order.
     */
    private long[] collectIds(DownloadIds ids) {
        // collect ids to query for
        ArrayList<Long> idList = new ArrayList<>();
        idList.add(ids.primaryId);
        if (task.secondaryResource != null && ids.secondaryId > 0) {
            idList.add(ids.secondaryId);
        }
        for (long id : ids.firstTrackIds) {
            idList.add(id);
        }
        for (long id : ids.secondTrackIds) {
            idList.add(id);
        }
        long[] idsArray = toLongArray(idList);
        return idsArray;
    }

    /**
     * Unboxes into a primitive array because DownloadManager.Query.setFilterById takes long
     * varargs.
     */
    private static long[] toLongArray(ArrayList<Long> idList) {
        long[] idsArray = new long[idList.size()];
        for (int i = 0; i < idList.size(); i++) {
            idsArray[i] = idList.get(i);
        }
        return idsArray;
    }

    /**
     * status[i] belongs to ids[i], and each lookup rescans the cursor from its first row.
     */
    private static int[] statusesOf(long[] ids, Cursor results) {
        int[] status = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            status[i] = findStatus(ids[i], results);
        }
        return status;
    }

    /**
     * A negative result means the id had no row, so it is skipped rather than subtracted.
     */
    private long totalBytesSoFar(long[] ids, Cursor results) {
        long sum = 0L;
        for (long id : ids) {
            long oneBytes = bytesSoFar(id, results);
            if (oneBytes >= 0) {
                sum += oneBytes;
            }
        }
        return sum;
    }

    /**
     * Scans from the first row until the id matches and returns that row's bytes-so-far column, or
     * -1 if no row matches. An empty cursor or a missing column throws IllegalStateException,
     * which update() turns into code 1040.
     */
    private long bytesSoFar(long id, Cursor results) {
        long oneFileBytes = -1L;
        if (results.moveToFirst()) {
            boolean atEnd = false;
            do {
                try {
                    long resultingId = results.getLong(
                            results.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                    if (id == resultingId) {
                        oneFileBytes = results.getLong(
                                results.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        break;
                    }
                } catch (IllegalArgumentException e) {
                    // given column does not exist
                    throw new IllegalStateException(e);
                }
                if (!results.moveToNext()) atEnd = true;
            } while (!atEnd);
        } else {
            throw new IllegalStateException("DownloadManager cursor empty");
        }
        return oneFileBytes;
    }

    /**
     * Same scan as bytesSoFar but without throwing: a missing column or an empty cursor is logged
     * and yields -1.
     */
    private static int findStatus(long id, Cursor results) {
        int status = -1;
        // extract status of the given id
        if (results.moveToFirst()) {
            boolean atEnd = false;
            do {
                try {
                    long resultingId = results.getLong(
                            results.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                    if (id == resultingId) {
                        status = results.getInt(results.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                        break;
                    }
                } catch (IllegalArgumentException e) {
                    // given column does not exist
                    Logger.warn("UpdateProgress", Log.getStackTraceString(e));
                    return -1;
                }
                if (!results.moveToNext()) atEnd = true;
            } while (!atEnd);
        } else {
            Logger.warn("UpdateProgress", "empty");
        }
        return status;
    }

    /**
     * Called only from the post methods, so the listener always runs on the main thread.
     */
    private void notifyCompleted(DownloadEvent event) {
        listener.onUpdate(task.mediaId, ProgressListener.ChangeType.COMPLETED, event);
    }

    private void notifyError(DownloadEvent event) {
        listener.onUpdate(task.mediaId, ProgressListener.ChangeType.ERROR, event);
    }

    private void notifyChanged(DownloadEvent event) {
        listener.onUpdate(task.mediaId, ProgressListener.ChangeType.CHANGED, event);
    }

    /**
     * A new Handler on the main looper queues the callback. Events posted during one update() run
     * in posting order, so CHANGED comes before COMPLETED or ERROR.
     */
    private void postCompleted(final DownloadEvent event) {
        // post to main looper
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> notifyCompleted(event));
    }

    private void postError(final DownloadEvent event) {
        // post to main looper
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> notifyError(event));
    }

    private void postChanged(final DownloadEvent event) {
        // post to main looper
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> notifyChanged(event));
    }

    /**
     * Always returns true without looking at any state.
     */
    public boolean canResume() {
        return true;
    }

}
