/*
 * Client side of the auth service binder: each method packs its arguments into the parcel from h()
 * and sends it with a fixed transaction code through i. Strings are written directly and request
 * objects through V_2.c. The callbacks object goes last through V_2.b, so the service can report
 * back to an AuthCallbacksStub. The codes and the write order have to match what the service side
 * reads, because the parcel carries no field names.
 */
package auth.internal;

import credentials.EmailLinkCredential;
import credentials.PhoneNumberInfo;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.firebase_auth.C0_2;
import com.google.android.gms.internal.firebase_auth.N_2;
import com.google.android.gms.internal.firebase_auth.P_2;
import com.google.android.gms.internal.firebase_auth.S_2;
import com.google.android.gms.internal.firebase_auth.U_2;
import com.google.android.gms.internal.firebase_auth.V_2;
import com.google.android.gms.internal.firebase_auth.X_2;
import com.google.android.gms.internal.firebase_auth.Z_2;
import com.google.android.gms.internal.firebase_auth.b0_2;
import com.google.android.gms.internal.firebase_auth.d0_2;
import com.google.android.gms.internal.firebase_auth.p_2;

/**
 * Proxy that forwards calls to the remote auth service.
 *
 * @see AuthService
 */
public final class AuthServiceProxy extends p_2 implements AuthService {

    AuthServiceProxy(IBinder impl) {
        // The descriptor string identifies the service interface for every transaction sent
        // through this proxy.
        super(impl, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    @Override
    public final void initializeAuth(
            String apiKey, String packageName, String tenantId, AuthCallbacks callbacks) {
        // Three strings go first in parameter order, then the callbacks; the parameter names here
        // differ from AuthService's, but only position matters in the parcel.
        Parcel in = h();
        in.writeString(apiKey);
        in.writeString(packageName);
        in.writeString(tenantId);
        V_2.b(in, callbacks);
        // Each method uses its own code; reusing a code would route the call to whatever operation
        // the service maps that code to.
        i(11, in);
    }

    @Override
    public final void signInWithCredential(C0_2 request, AuthCallbacks callbacks) {
        Parcel in = h();
        // Shared pattern for single-request calls: the request parcelable, then the callbacks,
        // then the send.
        V_2.c(in, request);
        V_2.b(in, callbacks);
        i(3, in);
    }

    @Override
    public final void signInWithIdpCredential(P_2 request, AuthCallbacks callbacks) {
        Parcel in = h();
        V_2.c(in, request);
        V_2.b(in, callbacks);
        i(111, in);
    }

    @Override
    public final void signInWithEncodedCredential(X_2 request, AuthCallbacks callbacks) {
        Parcel in = h();
        V_2.c(in, request);
        V_2.b(in, callbacks);
        i(103, in);
    }

    @Override
    public final void verifyPhoneNumber(PhoneNumberInfo phoneNumberInfo, AuthCallbacks callbacks) {
        Parcel in = h();
        // PhoneNumberInfo travels as a parcelable; SignInWithPhoneTask sends its inner phone info
        // this way when linking.
        V_2.c(in, phoneNumberInfo);
        V_2.b(in, callbacks);
        i(23, in);
    }

    @Override
    public final void sendSignInLink(EmailLinkCredential request, AuthCallbacks callbacks) {
        Parcel in = h();
        V_2.c(in, request);
        V_2.b(in, callbacks);
        i(29, in);
    }

    @Override
    public final void signInWithPassword(Z_2 request, AuthCallbacks callbacks) {
        Parcel in = h();
        V_2.c(in, request);
        V_2.b(in, callbacks);
        i(108, in);
    }

    @Override
    public final void signInWithPhone(d0_2 request, AuthCallbacks callbacks) {
        Parcel in = h();
        V_2.c(in, request);
        V_2.b(in, callbacks);
        i(123, in);
    }

    @Override
    public final void linkWithCredential(
            String accountIdentifier, C0_2 authCredential, AuthCallbacks callbacks) {
        Parcel in = h();
        // The string precedes the credential, matching the AuthService parameter order.
        in.writeString(accountIdentifier);
        V_2.c(in, authCredential);
        V_2.b(in, callbacks);
        i(12, in);
    }

    @Override
    public final void fetchProviders(String email, AuthCallbacks callbacks) {
        Parcel in = h();
        in.writeString(email);
        V_2.b(in, callbacks);
        i(1, in);
    }

    @Override
    public final void updateProfile(S_2 request, AuthCallbacks callbacks) {
        Parcel in = h();
        V_2.c(in, request);
        V_2.b(in, callbacks);
        i(112, in);
    }

    @Override
    public final void signInWithEmailLinkCredential(b0_2 request, AuthCallbacks callbacks) {
        Parcel in = h();
        V_2.c(in, request);
        V_2.b(in, callbacks);
        i(129, in);
    }

    @Override
    public final void sendPhoneVerificationCode(String language,
                                                PhoneNumberInfo phoneNumberInfo,
                                                AuthCallbacks callbacks) {
        Parcel in = h();
        // Language string, then the phone info, then the callbacks, in that order.
        in.writeString(language);
        V_2.c(in, phoneNumberInfo);
        V_2.b(in, callbacks);
        i(24, in);
    }

    @Override
    public final void deleteAccount(N_2 request, AuthCallbacks callbacks) {
        Parcel in = h();
        V_2.c(in, request);
        V_2.b(in, callbacks);
        i(101, in);
    }

    @Override
    public final void setPassword(String value, String key, AuthCallbacks callbacks) {
        Parcel in = h();
        // value is written before key, and the receiving side reads them by position.
        in.writeString(value);
        in.writeString(key);
        V_2.b(in, callbacks);
        i(8, in);
    }

    @Override
    public final void changeEmail(U_2 request, AuthCallbacks callbacks) {
        Parcel in = h();
        V_2.c(in, request);
        V_2.b(in, callbacks);
        i(124, in);
    }

}
