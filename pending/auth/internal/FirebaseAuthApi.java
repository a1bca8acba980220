package auth.internal;

import android.content.Context;

import com.google.android.gms.common.api.a_2;

/**
 * Defines the internal Firebase auth API.
 *
 * @see AuthApiOptions
 * @see AuthService
 * @see AuthServiceProvider
 */
public abstract class FirebaseAuthApi {

    /**
     * The key and builder are created once per class load, so every user of API shares the same
     * client key.
     */
    private static final a_2.g_2 clientKey
            = new a_2.g_2();

    private static final a_2.a_3 clientBuilder =
            new AuthClientFactory();

    /**
     * The internal auth API.
     */
    public static final a_2 API = new a_2(
            "InternalFirebaseAuth.FIREBASE_AUTH_API", clientBuilder, clientKey);

    /**
     * Creates a new {@link AuthResponseFactory}.
     *
     * @param context the context to be used for the auth service.
     * @param options the options to be used to instantiate the client.
     * @return the created instance
     */
    public static AuthResponseFactory createInternalAuth(Context context, AuthApiOptions options) {
        // Returns a new instance on every call.
        return new AuthResponseFactory(context, options);
    }


}
