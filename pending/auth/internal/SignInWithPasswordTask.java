/*
 * Auth operation for email and password sign-in. Both values must be non-empty, while the
 * signature is not checked; all three are packed into a Z_2 request. When linking, the request's
 * H1 and I1 values go to setPassword; otherwise the request goes to signInWithPassword.
 */
package auth.internal;

import common.Checks;
import results.ResultRegistry;
import results.SuccessResult;
import results.TaskResult;
import tasks.TaskSource;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.c_2;
import com.google.android.gms.internal.firebase_auth.Z_2;
import com.google.android.gms.internal.firebase_auth.e0_2;

/**
 * Signs a user in with an email address and password.
 */
final class SignInWithPasswordTask extends AuthOperation {

    private final Z_2 request;

    public SignInWithPasswordTask(String email, String password, String signature) {
        super(2);
        Checks.checkNotEmpty(email, "email cannot be null or empty");
        Checks.checkNotEmpty(password, "password cannot be null or empty");
        request = new Z_2(email, password, signature);
    }

    @Override
    public final String getOperationName() {
        return "signInWithEmailAndPassword";
    }

    @Override
    public final d_2 buildOptions() {
        return d_2.a()
                .c(false).d((linking || reauth) ? null : new c_2[]{e0_2.b})
                .b((authClient, taskListener) ->
                {
                    // Binds this operation to the current TaskSource before either service method
                    // is invoked.
                    operationCallback = new OperationCallback(this, (TaskSource) taskListener);
                    if (linking) {
                        ((AuthServiceProvider) authClient).getService().setPassword(request.H1(), request.I1(), callback);
                    } else {
                        ((AuthServiceProvider) authClient).getService().signInWithPassword(request, callback);
                    }
                }).a();
    }

    @Override
    public final void dispatchSuccess() {
        // Builds the result from appName and requestKey, stores it under operationId, then
        // completes with a SuccessResult wrapping the same object.
        TaskResult taskResult = AuthResponseFactory.createResult(appName, requestKey);
        ((ResultRegistry) resultRegistry).store(operationId, taskResult);
        complete(new SuccessResult(taskResult));
    }

}
