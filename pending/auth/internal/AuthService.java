/*
 * Binder interface of the auth service. Each operation takes its request data followed by an
 * AuthCallbacks instance. Every method returns void, so results and failures come back only
 * through that callbacks object. AuthServiceProxy implements it by sending each call as a
 * transaction, and the sign-in tasks choose which method to call.
 */
package auth.internal;

import credentials.EmailLinkCredential;
import credentials.PhoneNumberInfo;

import android.os.IInterface;

import com.google.android.gms.internal.firebase_auth.C0_2;
import com.google.android.gms.internal.firebase_auth.N_2;
import com.google.android.gms.internal.firebase_auth.P_2;
import com.google.android.gms.internal.firebase_auth.S_2;
import com.google.android.gms.internal.firebase_auth.U_2;
import com.google.android.gms.internal.firebase_auth.X_2;
import com.google.android.gms.internal.firebase_auth.Z_2;
import com.google.android.gms.internal.firebase_auth.b0_2;
import com.google.android.gms.internal.firebase_auth.d0_2;

/**
 * Binder interface of the Firebase auth service.
 */
public interface AuthService extends IInterface {

    void initializeAuth(String apiKey, String appName, String languageHeader, AuthCallbacks callbacks);

    void signInWithCredential(C0_2 credential, AuthCallbacks callbacks);

    void signInWithIdpCredential(P_2 request, AuthCallbacks callbacks);

    void signInWithEncodedCredential(X_2 request, AuthCallbacks callbacks);

    void verifyPhoneNumber(PhoneNumberInfo phoneNumberInfo, AuthCallbacks callbacks);

    void sendSignInLink(EmailLinkCredential credential, AuthCallbacks callbacks);

    void signInWithPassword(Z_2 request, AuthCallbacks callbacks);

    void signInWithPhone(d0_2 request, AuthCallbacks callbacks);

    /**
     * Takes a plain string before the credential, and the proxy writes them in that argument
     * order.
     */
    void linkWithCredential(String accessToken, C0_2 authProvider, AuthCallbacks callbacks);

    void fetchProviders(String languageCode, AuthCallbacks callbacks);

    void updateProfile(S_2 request, AuthCallbacks callbacks);

    void signInWithEmailLinkCredential(b0_2 request, AuthCallbacks callbacks);

    void sendPhoneVerificationCode(String token, PhoneNumberInfo phoneInfo, AuthCallbacks callbacks);

    void deleteAccount(N_2 request, AuthCallbacks callbacks);

    /**
     * Both arguments are strings, so swapping value and key at a call site compiles but sends the
     * wrong data.
     */
    void setPassword(String value, String key, AuthCallbacks callbacks);

    void changeEmail(U_2 request, AuthCallbacks callbacks);


}
