package auth.internal;

import credentials.PhoneNumberInfo;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.g0_2;
import com.google.android.gms.internal.firebase_auth.i0_2;
import com.google.android.gms.internal.firebase_auth.k0_2;
import com.google.android.gms.internal.firebase_auth.n0_2;
import com.google.android.gms.internal.firebase_auth.o0_2;
import com.google.android.gms.internal.firebase_auth.w0_2;

/**
 * Interface that receives auth callbacks.
 *
 * @see AuthCallbacksStub
 */
public interface AuthCallbacks extends IInterface {

    /**
     * On user created.
     *
     * @param response the response
     */
    void onUserCreated(o0_2 response);

    /**
     * On credential link.
     *
     * @param response the response
     */
    void onCredentialLink(g0_2 response);

    /**
     * On token received.
     *
     * @param response the response
     */
    void onTokenReceived(k0_2 response);

    /**
     * On phone verification id.
     *
     * @param verificationId the verification id
     */
    void onPhoneVerificationId(String verificationId);

    /**
     * On success.
     */
    void onSuccess();

    /**
     * On code sent.
     */
    void onCodeSent();

    /**
     * On failure.
     *
     * @param status the status
     */
    void onFailure(Status status);

    /**
     * On token string.
     *
     * @param value the response
     */
    void onTokenString(String value);

    /**
     * On profile updated.
     *
     * @param response the response
     */
    void onProfileUpdated(w0_2 response);

    /**
     * On user with token.
     *
     * @param userResponse  the user response
     * @param tokenResponse the token response
     */
    void onUserWithToken(o0_2 userResponse, n0_2 tokenResponse);

    /**
     * On email result.
     *
     * @param response the response
     */
    void onEmailResult(String response);

    /**
     * On phone auth result.
     *
     * @param response the response
     */
    void onPhoneAuthResult(PhoneNumberInfo response);

    /**
     * On provider result.
     *
     * @param response the response
     */
    void onProviderResult(i0_2 response);

    /**
     * On status with result.
     *
     * @param status the status
     * @param result the result
     */
    void onStatusWithResult(Status status, PhoneNumberInfo result);

    /**
     * On success no result.
     */
    void onSuccessNoResult();

}
