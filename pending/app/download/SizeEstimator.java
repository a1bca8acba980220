/*
 * Estimates an asset's total download size, stores it in AppInfoProvider, and reports whether a
 * stored estimate exists. Failures come back as OfflineLicenseException: 1015 for a failed or
 * non-positive estimate, 1040 for a store error.
 */
package app.download;

import android.database.sqlite.SQLiteException;

import app.util.Logger;

import com.ralronia.aegis.offline.license.OfflineLicenseException;

import java.io.IOException;
import java.util.ArrayList;

public class SizeEstimator {

    private final AppInfoProvider store;
    private final SizeCalculator downloader;
    private final String assetId;
    private final DownloadConfig config;

    public SizeEstimator(AppInfoProvider infoProvider, SizeCalculator downloader,
             String assetId, DownloadConfig config) {
        this.store = infoProvider;
        this.downloader = downloader;
        this.assetId = assetId;
        this.config = config;
    }

    // synchronous, total download size stored in appinfo
    public void estimateAndStoreSize() throws OfflineLicenseException {
        // The list holds the poster URL when one is set, then the media URL, then every audio and
        // subtitle URL, and all of them go to SizeCalculator in one call.
        ArrayList<String> sizeableContent = new ArrayList<>();

        if (config.posterUrl != null) {
            sizeableContent.add(config.posterUrl);
        }
        sizeableContent.add(config.mediaUrl);
        sizeableContent.addAll(config.audioUrls);
        sizeableContent.addAll(config.subtitleUrls);

        long totalSize;

        try {
            totalSize = downloader.calculateSize(sizeableContent);
        } catch (IOException e) {
            throw new OfflineLicenseException(1015, -1,
                    e.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }

        // A total of zero or less is refused, so any stored value is positive, which is the
        // condition isComplete tests.
        if (totalSize <= 0) {
            throw new OfflineLicenseException(1015, -1,
                    "size estimate failed", null);
        }

        Logger.debug("SizeEst", "total " + totalSize);

        try {
            store.setTotalSize(totalSize, assetId);
        } catch (SQLiteException | IllegalStateException se) {
            throw new OfflineLicenseException(1040, -1,
                    se.getClass().getSimpleName() + ": " + se.getMessage(), se);
        }
    }

    public boolean isComplete() throws OfflineLicenseException {
        long currentSize;
        try {
            // Store failures map to code 1040, as in estimateAndStoreSize.
            currentSize = store.getTotalSize(assetId);
        } catch (SQLiteException | IllegalStateException se) {
            throw new OfflineLicenseException(1040, -1,
                    se.getClass().getSimpleName() + ": " + se.getMessage(), se);
        }

        // True when the stored total is positive, meaning an estimate is on
        // record.
        return currentSize > 0;
    }
}
