/*
 * Receives incoming binder transactions for the auth callbacks interface and turns each one into a
 * call on the matching AuthCallbacks method, which concrete subclasses implement. The transaction
 * code picks the method. Arguments are read from the incoming parcel in the same order the sender
 * wrote them: parcelables are decoded through their CREATOR, and strings are read directly.
 */
package auth.internal;

import credentials.PhoneNumberInfo;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.V_2;
import com.google.android.gms.internal.firebase_auth.a_2;
import com.google.android.gms.internal.firebase_auth.g0_2;
import com.google.android.gms.internal.firebase_auth.i0_2;
import com.google.android.gms.internal.firebase_auth.k0_2;
import com.google.android.gms.internal.firebase_auth.n0_2;
import com.google.android.gms.internal.firebase_auth.o0_2;
import com.google.android.gms.internal.firebase_auth.w0_2;

/**
 * Stub that dispatches incoming auth callback transactions.
 */
public abstract class AuthCallbacksStub extends a_2 implements AuthCallbacks {

    public AuthCallbacksStub() {
        // The descriptor name ties this stub to the callbacks interface, and the sending side has
        // to use the same name.
        super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }

    @Override
    protected final boolean h(int opId, Parcel in, Parcel out, int flags) {
        switch (opId) {
            case 1:
                onUserCreated((o0_2) V_2.a(in, o0_2.CREATOR));
                break;
            case 2:
                // Code 2 carries two parcelables back to back, the user response first and then
                // the token response; reading them in another order would misread the data.
                onUserWithToken((o0_2) V_2.a(in, o0_2.CREATOR),
                        (n0_2) V_2.a(in, n0_2.CREATOR));
                break;
            case 3:
                onTokenReceived((k0_2) V_2.a(in, k0_2.CREATOR));
                break;
            case 4:
                onProfileUpdated((w0_2) V_2.a(in, w0_2.CREATOR));
                break;
            case 5:
                onFailure((Status) V_2.a(in, Status.CREATOR));
                break;
            case 6:
                onSuccessNoResult();
                break;
            case 7:
                onSuccess();
                break;
            case 8:
                onPhoneVerificationId(in.readString());
                break;
            case 9:
                onTokenString(in.readString());
                break;
            case 10:
                onPhoneAuthResult((PhoneNumberInfo) V_2.a(in, PhoneNumberInfo.CREATOR));
                break;
            case 11:
                onEmailResult(in.readString());
                break;
            case 12:
                onStatusWithResult((Status) V_2.a(in, Status.CREATOR),
                        (PhoneNumberInfo) V_2.a(in, PhoneNumberInfo.CREATOR));
                break;
            case 13:
                onCodeSent();
                break;
            case 14:
                onCredentialLink((g0_2) V_2.a(in, g0_2.CREATOR));
                break;
            case 15:
                onProviderResult((i0_2) V_2.a(in, i0_2.CREATOR));
                break;

            default:
                // Unknown codes return false to report them as not handled; every matched code
                // breaks out of the switch to return true.
                return false;
        }
        return true;
    }


}
