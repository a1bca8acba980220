package auth.internal;

/**
 * API client that exposes the auth service.
 */
public interface AuthServiceProvider extends com.google.android.gms.common.api.a_2.f_2 {

    /**
     * Gets the service the client is associated with.
     *
     * @return the service
     */
    AuthService getService();

}
