/*
 * Auth operation that signs in with an AuthCredential, converted together with the language code
 * into a C0_2 and wrapped in an X_2 request. When linking, the inner credential goes to
 * signInWithCredential; otherwise the whole request goes to signInWithEncodedCredential. Success
 * stores a TaskResult under operationId and completes the task with it.
 */
package auth.internal;

import common.Checks;
import credentials.AuthCredential;
import results.CredentialConverter;
import results.ResultRegistry;
import results.SuccessResult;
import results.TaskResult;
import tasks.TaskSource;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.c_2;
import com.google.android.gms.internal.firebase_auth.C0_2;
import com.google.android.gms.internal.firebase_auth.X_2;
import com.google.android.gms.internal.firebase_auth.e0_2;

/**
 * Signs a user in with the given {@link AuthCredential}.
 */
final class SignInWithCredentialTask extends AuthOperation {

    private final X_2 request;

    public SignInWithCredentialTask(AuthCredential authCredential, String languageCode) {
        super(2);
        // Null is rejected before conversion, so CredentialConverter never receives a null
        // credential.
        Checks.checkNotNull(authCredential, "credential cannot be null");
        C0_2 credential = CredentialConverter.convert(authCredential, languageCode);
        request = new X_2(credential);
    }

    @Override
    public final String getOperationName() {
        return "signInWithCredential";
    }

    @Override
    public final d_2 buildOptions() {
        // A plain sign-in adds the e0_2.b feature array; linking or reauth passes null instead.
        return d_2.a()
                .c(false).d((linking || reauth) ? null : new c_2[]{e0_2.b})
                .b((authClient, taskListener) ->
                {
                    operationCallback = new OperationCallback(this, (TaskSource) taskListener);
                    if (linking) {
                        ((AuthServiceProvider) authClient).getService().signInWithCredential(request.H1(), callback);
                    } else {
                        ((AuthServiceProvider) authClient).getService().signInWithEncodedCredential(request, callback);
                    }
                }).a();
    }

    @Override
    public final void dispatchSuccess() {
        // The result is stored in the registry before complete is called, so it is already
        // registered when the task finishes.
        TaskResult taskResult = AuthResponseFactory.createResult(appName, requestKey);
        ((ResultRegistry) resultRegistry).store(operationId, taskResult);
        complete(new SuccessResult(taskResult));
    }

}
