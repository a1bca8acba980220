/*
 * Client builder registered for the auth API: b turns the generic options into AuthApiOptions and
 * constructs an AuthServiceClient, passing every other argument through unchanged.
 */
package auth.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;

import common.ClientConfig;
import connection.ConnectionListener;
import connection.FailureListener;

/**
 * Builds the auth service client for the auth API.
 */
final class AuthClientFactory extends a_2.a_3 {

    @Override
    public final a_2.f_2 b(Context context, Looper looper,
                           ClientConfig clientSettings, Object options,
                           ConnectionListener connectionCallbacks,
                           FailureListener connectionFailedListener) {
        // Any options object that is not an AuthApiOptions fails here with a ClassCastException.
        AuthApiOptions request = (AuthApiOptions) options;
        return new AuthServiceClient(context, looper, clientSettings,
                request, connectionCallbacks, connectionFailedListener);
    }


}
