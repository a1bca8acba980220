/*
 * Starts Android DownloadManager downloads for one asset's media, poster, audio and subtitle files
 * and records their download ids in the AppInfoProvider store. startDownload and needsDownload
 * both load the stored ids first. A negative id or an empty id array marks a category as not yet
 * started, so a repeated call enqueues only what is missing. Store, JSON and URI errors are
 * rethrown as OfflineLicenseException with code 1040 or 1001.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import app.util.Logger;

import com.ralronia.aegis.offline.license.OfflineLicenseException;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;

public class MediaDownloader {
    private final Context context;
    private final AppInfoProvider store;
    private final String assetId;
    private final DownloadConfig config;

    public MediaDownloader(Context context, AppInfoProvider store, String assetId, DownloadConfig config) {
        this.context = context;
        this.store = store;
        this.assetId = assetId;
        this.config = config;
    }

    private long enqueueMediaFile() {
        return enqueueDownload(new File(config.directory, config.fileName).toString(), config.mediaUrl);
    }

    /**
     * Queues one request that saves uri to filePath with no visible notification and returns the
     * id DownloadManager assigns.
     */
    private long enqueueDownload(String filePath, String uri) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));
        request.setDestinationUri(Uri.fromFile(new File(filePath)));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        return downloadManager.enqueue(request);
    }

    /**
     * Each file is named after its URI's last path segment inside config.directory, so a URI whose
     * path ends in /audio/en.mp4 is saved as en.mp4. Ids come back in list order. A URI with no
     * last segment throws IllegalArgumentException after the earlier items have already been
     * queued.
     */
    private long[] enqueueDownloads(ArrayList<String> uris) {
        long[] enqueuedDownloadIds = new long[uris.size()];

        for (int i = 0; i < uris.size(); i++) {
            String uriString = uris.get(i);
            String lastPathSegment = Uri.parse(uriString).getLastPathSegment();

            if (lastPathSegment != null && !lastPathSegment.isEmpty()) {
                enqueuedDownloadIds[i] = enqueueDownload(new File(config.directory, lastPathSegment).toString(),
                        uriString);
            } else {
                throw new IllegalArgumentException("invalid uri");
            }
        }

        return enqueuedDownloadIds;
    }

    private long enqueuePosterDownload() {
        String posterComponent = Uri.parse(config.posterUrl).getLastPathSegment();

        if (posterComponent == null || posterComponent.isEmpty()) {
            throw new IllegalArgumentException("invalid posuri");
        }

        return enqueueDownload(new File(config.directory, posterComponent).toString(), config.posterUrl);
    }

    /**
     * An empty stored string is turned into IllegalStateException so that, like a database error,
     * it is reported as code 1040; unparseable JSON maps to 1040 as well.
     */
    private DownloadIds loadDownloadState() throws OfflineLicenseException {
        String identifiers;

        try {
            identifiers = store.getDownloadIds(assetId);
            if (Logger.isEmpty(identifiers)) {
                throw new IllegalStateException("empty identifiers");
            }
        } catch (SQLiteException | IllegalStateException se) {
            throw new OfflineLicenseException(1040, -1,
                    se.getClass().getSimpleName() + ": " + se.getMessage(), se);
        }

        try {
            return new IdsParser(identifiers).parse();
        } catch (JSONException je) {
            throw new OfflineLicenseException(1040, -1,
                    je.getClass().getSimpleName() + ": " + je.getMessage(), je);
        }
    }

    public void startDownload() throws OfflineLicenseException {
        DownloadIds downloadIds = loadDownloadState();

        try {
            // Each enqueue is saved to the store at once, so if a later step throws, a retry skips
            // the parts already recorded.
            if (downloadIds.mediaDownloadId < 0) {
                // no media file download has yet been initiated
                store.setLicenseUrl(config.licenseUrl, assetId);
                long mediaDownloadId = enqueueMediaFile();
                store.setMediaDownloadId(mediaDownloadId, assetId);
            }

            if (config.posterUrl != null && downloadIds.posterDownloadId < 0) {
                // no poster file download has yet been initiated
                long posterDownloadId = enqueuePosterDownload();
                store.setPosterDownloadIds(new long[] {posterDownloadId}, assetId);
            }

            if (downloadIds.audioDownloadIds.length == 0) {
                // no audio file downloads have yet been initiated
                long[] audioDownloadIds = enqueueDownloads(config.audioUrls);
                store.setAudioDownloadIds(audioDownloadIds, assetId);
            }

            if (downloadIds.subtitleDownloadIds.length == 0) {
                // no subtitle downloads have yet been initiated
                long[] subtitleDownloadIds = enqueueDownloads(config.subtitleUrls);
                store.setSubtitleDownloadIds(subtitleDownloadIds, assetId);
            }

        } catch (JSONException | SQLiteException se) {
            throw new OfflineLicenseException(1040, -1,
                    se.getClass().getSimpleName() + ": " + se.getMessage(), se);
        } catch (IllegalArgumentException ie) {
            throw new OfflineLicenseException(1001, -1,
                    ie.getClass().getSimpleName() + ": " + ie.getMessage(), ie);
        }
    }

    /**
     * Applies the same tests as startDownload, so true means a call to it would still enqueue
     * something.
     */
    public boolean needsDownload() throws OfflineLicenseException {
        DownloadIds cDownloadIds = loadDownloadState();

        return cDownloadIds.mediaDownloadId < 0 || (config.posterUrl != null && cDownloadIds.posterDownloadId < 0)
                || cDownloadIds.audioDownloadIds.length == 0 || cDownloadIds.subtitleDownloadIds.length == 0;
    }
}
