package auth.internal;

import com.google.android.gms.common.api.Status;

/**
 * Receives a result together with its status.
 */
interface StatusCallback {

    /**
     * value is untyped; implementations must cast it to the result type they expect.
     */
    void onResult(Object value, Status status);
}
