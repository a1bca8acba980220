/*
 * Downloads an offline DRM license for one media item and stores it. saveLicense first gets
 * optional credentials: when the request title is JSON with an snv_ak key, a
 * BlockingLicenseFetcher blocks until they arrive. It then loads the manifest and the first
 * period's format, obtains the key set id and allow code through a LicenseDownloader,
 * Base64-encodes the id and stores both under the media id. Failures surface as
 * OfflineLicenseException, with code 1040 for store errors and 1050, 1051 or 1060 for fetch
 * errors.
 */
package com.ralronia.aegis.offline.license;

import app.download.AppInfoProvider;
import app.download.DownloadConfig;
import app.download.LicenseDownloader;

import services.LogFileWriter;
import services.Tracker;

import loader.ManifestLoader;

import manifest.MediaManifest;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Base64;
import android.util.Pair;

import com.google.android.exoplayer2.V_2;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.ralronia.aegis.player.engine.LicenseCallback;

import common.Logger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineLicenseStep {
    private final Context context;
    private final AppInfoProvider licenseStore;
    private final DownloadConfig downloadRequest;

    public OfflineLicenseStep(Context context, AppInfoProvider licenseStore, DownloadConfig downloadRequest) {
        this.context = context;
        this.licenseStore = licenseStore;
        this.downloadRequest = downloadRequest;
    }

    /**
     * Runs on the calling thread and blocks on network I/O. The key set id from getOfflineLicense
     * is what gets stored. downloadLicense is called on it only to log the license and playback
     * durations, and releaseLicense runs before returning. The allow code may be null, which
     * saveLicense checks.
     */
    private Pair<byte[], String> fetchLicense(Tracker snvCredentials) throws IOException,
            InterruptedException, JSONException, DrmSession.DrmSessionException,
            UnsupportedDrmException {
        Logger.info("OffLicDlStep", "get lic");

        /*
         * Load the manifest and the format of its first period
         */
        String userAgent = Logger.getUserAgent(context, "OffLicDlStep");
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        MediaManifest manifest = ManifestLoader.loadManifest(dataSourceFactory.a(), Uri.parse(downloadRequest.mediaUrl));
        V_2 format = ManifestLoader.loadFormat(dataSourceFactory.a(), manifest.getPeriod(0));

        /*
         * Get license
         */
        LicenseDownloader licenseDownloader = new LicenseDownloader(context, dataSourceFactory,
                downloadRequest.description, downloadRequest.title, snvCredentials);
        byte[] ksId = licenseDownloader.getOfflineLicense(format);
        if (ksId == null) {
            // Thrown as IllegalStateException so that downloadLicense maps it to error code 1060.
            throw new IllegalStateException("null ks");
        }
        Logger.info("OffLicDlStep", "ksid " + ksId.length + " bytes");
        String allowCode = licenseDownloader.getAnnotationCode();
        Logger.info("OffLicDlStep", "ac " + allowCode);
        Pair<?, ?> licenseExpiry = licenseDownloader.downloadLicense(ksId);
        Logger.info("OffLicDlStep", "duration license " + licenseExpiry.first + ", playback " + licenseExpiry.second);
        licenseDownloader.releaseLicense();
        return Pair.create(ksId, allowCode);
    }

    /**
     * Walks the cause chain starting at e's cause, so e itself is never tested. Returns the first
     * LicenseException found, or null when the chain ends without one.
     */
    private static LicenseCallback.LicenseException findLicenseException(DrmSession.DrmSessionException e) {
        for (Throwable ex = e.getCause(); ex != null; ex = ex.getCause()) {
            if (ex instanceof LicenseCallback.LicenseException) {
                return (LicenseCallback.LicenseException) ex;
            }
        }
        return null;
    }

    private Pair<byte[], String> downloadLicense(Tracker snvCredentials) throws OfflineLicenseException {
        try {
            return fetchLicense(snvCredentials);

        } catch (DrmSession.DrmSessionException e) {
            String message = e.getClass().getSimpleName() + ": " + e.getMessage();
            LicenseCallback.LicenseException lice = findLicenseException(e);
            // Defaults are code 1050 and subcode -1. A LicenseException in the chain sets the
            // subcode to its responseCode and sets code 1051 when its code is in 2029..2038
            // inclusive. For example, 2036 gives 1051 and also writes the log file, while 2040
            // keeps 1050. Without one, a direct HTTP cause keeps 1050, and an invalid response
            // code becomes the subcode in a 'License denied' message. Any other cause gives 1060.
            int errorCode = 1050;
            int errorSubCode = -1;
            if (lice != null) {
                if (lice.code >= 2029 && lice.code <= 2038) {
                    errorCode = 1051;
                }
                message = lice.message;
                if (message == null) {
                    message = lice.getClass().getSimpleName();
                }
                errorSubCode = lice.responseCode;

                if (lice.code == 2036) {
                    LogFileWriter.getInstance().write(context);
                }

            } else if (e.getCause() instanceof HttpDataSource.HttpDataSourceException) {
                if (e.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException ric
                            = (HttpDataSource.InvalidResponseCodeException) e.getCause();
                    errorSubCode = ric.d;
                    message = "License denied: " + errorSubCode;
                } else {
                    errorCode = 1050;
                }

            } else {
                errorCode = 1060;
            }
            // The LicenseException, when found, is passed as the cause in place of the wrapping
            // DRM session exception.
            throw new OfflineLicenseException(errorCode, errorSubCode, message, (lice != null) ? lice : e);

        } catch (UnsupportedDrmException | IllegalStateException e) {
            String message = e.getClass().getSimpleName() + ": " + e.getMessage();
            throw new OfflineLicenseException(1060,
                    -1, message, e);

        } catch (IOException | InterruptedException | JSONException e) {
            String message = e.getClass().getSimpleName() + ": " + e.getMessage();
            throw new OfflineLicenseException(1050, -1, message, e);
        }
    }

    /**
     * Returns null, with no fetch, when the title is null or its JSON lacks snv_ak; fetchLicense
     * then hands null credentials to LicenseDownloader. A title that is not JSON, or one that has
     * snv_ak but no otp, fails with 1050 because getString throws. A failed credential fetch
     * becomes 1051 and carries the error event's message.
     */
    private Tracker fetchSnvCredentials() throws OfflineLicenseException {
        String snvAk = null, otp = null;
        if (downloadRequest.title != null) {
            try {
                JSONObject json = new JSONObject(downloadRequest.title);
                if (json.has("snv_ak")) {
                    otp = json.getString("otp");
                    snvAk = json.getString("snv_ak");
                }
            } catch (JSONException e) {
                throw new OfflineLicenseException(1050,
                        -1, e.getClass().getSimpleName() + ": " + e.getMessage(), e);
            }
        }
        if (snvAk != null) {
            BlockingLicenseFetcher snvFetcher = new BlockingLicenseFetcher(context, snvAk, otp);
            try {
                return snvFetcher.awaitLicense();
            } catch (BlockingLicenseFetcher.FetchException e) {
                throw new OfflineLicenseException(1051, -1,
                        e.cause.message, e);
            }
        }
        return null;
    }

    /**
     * Credentials must come first because the license download takes them, and both steps block
     * the calling thread. Base64 flag 0 is Base64.DEFAULT. The allow code is stored only when
     * present. JSON or SQLite failures from the store become code 1040.
     */
    public void saveLicense() throws OfflineLicenseException {
        Tracker snvCredentials = fetchSnvCredentials(); // blocking
        Pair<byte[], String> result = downloadLicense(snvCredentials); // blocking
        byte[] ksId = result.first;
        String allowCode = result.second;
        String ks64;
        try {
            ks64 = Base64.encodeToString(ksId, 0);
            licenseStore.storeLicense(ks64, downloadRequest.mediaId);
            if (allowCode != null) {
                licenseStore.storeAllowCode(allowCode, downloadRequest.mediaId);
            }
            Logger.info("OffLicDlStep", "lic done");

        } catch (JSONException | SQLiteException e) {
            String message = e.getClass().getSimpleName() + ": " + e.getMessage();
            throw new OfflineLicenseException(1040,
                    -1, message, e);
        }
    }

    /**
     * True when the store has no license for the media id. A SQLite failure becomes 1040 rather
     * than being read as missing.
     */
    public boolean isLicenseMissing() throws OfflineLicenseException {
        boolean licensePresent;
        try {
            licensePresent = licenseStore.hasLicense(downloadRequest.mediaId);
        } catch (SQLiteException e) {
            throw new OfflineLicenseException(1040, -1,
                    e.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }
        return !licensePresent;
    }
}
