/*
 * Turns the callback-based fetch of an ImageDownloader into a blocking call that returns a
 * Tracker. awaitLicense starts the fetch on a dedicated HandlerThread and parks the caller on a
 * ConditionVariable until onResult or onError stores its outcome, quits that thread and opens the
 * signal.
 */
package com.ralronia.aegis.offline.license;

import services.ImageDownloader;
import services.Tracker;

import errors.ErrorEvent;

import android.content.Context;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;

public class BlockingLicenseFetcher implements ImageDownloader.Callback {

    private final ImageDownloader fetcher;
    private ErrorEvent error;
    private Tracker license;
    private final ConditionVariable doneSignal;
    final private HandlerThread callbackThread;

    public BlockingLicenseFetcher(Context context, String snvAk, String otp) {
        fetcher = new ImageDownloader(context, snvAk, otp);
        doneSignal = new ConditionVariable();
        callbackThread = new HandlerThread("SNHC");
        callbackThread.start();
    }

    @Override
    public void onResult(Tracker image) {
        license = image;
        callbackThread.quit();
        doneSignal.open();
    }

    @Override
    public void onError(ErrorEvent e) {
        error = e;
        callbackThread.quit();
        doneSignal.open();
    }

    private void startFetch() {
        fetcher.fetch(this);
    }

    /**
     * Closes the signal first so that block() waits for this fetch. A stored error takes
     * precedence over any license, and a null Tracker passed to onResult is returned as is.
     */
    public Tracker awaitLicense() throws FetchException {
        doneSignal.close();
        Handler callbackHandler = new Handler(callbackThread.getLooper());
        callbackHandler.post(this::startFetch);
        doneSignal.block();
        if (error != null) {
            throw new FetchException(error);
        }
        return license;
    }

    public static final class FetchException extends Exception {
        public final ErrorEvent cause;

        public FetchException(ErrorEvent cause) {
            this.cause = cause;
        }
    }
}
