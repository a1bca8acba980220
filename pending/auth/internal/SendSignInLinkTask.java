/*
 * Auth operation that submits an email-link credential. When linking, it sends the inner
 * credential through sendSignInLink; otherwise it sends the wrapped b0_2 request through
 * signInWithEmailLinkCredential. The options builder registers that call, and on success the
 * result is stored and the task completed.
 */
package auth.internal;

import common.Checks;
import credentials.EmailLinkCredential;
import results.ResultRegistry;
import results.SuccessResult;
import results.TaskResult;
import tasks.TaskSource;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.c_2;
import com.google.android.gms.internal.firebase_auth.b0_2;
import com.google.android.gms.internal.firebase_auth.e0_2;

/**
 * Sends a sign-in link for the given {@link EmailLinkCredential}.
 */
final class SendSignInLinkTask extends AuthOperation {

    private final b0_2 request;

    /**
     * Instantiates a new Send sign in link task.
     *
     * @param credential the credential containing information about the email to send the link to.
     */
    public SendSignInLinkTask(EmailLinkCredential credential) {
        super(2);
        Checks.checkNotNull(credential, "credential cannot be null");
        // The credential is wrapped once here; buildOptions later sends either this wrapper or its
        // H1 value.
        request = new b0_2(credential);
    }

    @Override
    public final String getOperationName() {
        return "sendSignInLinkToEmail";
    }

    @Override
    public final d_2 buildOptions() {
        // The e0_2.b feature array is passed only for a plain sign-in; with linking or reauth set
        // it is null.
        return d_2.a()
                .c(false).d((linking || reauth) ? null : new c_2[]{e0_2.b})
                .b((authClient, taskListener) ->
                {
                    // A fresh OperationCallback binds this operation to the TaskSource of the
                    // current execution before the service is called.
                    operationCallback = new OperationCallback(this, (TaskSource) taskListener);

                    if (linking) {
                        ((AuthServiceProvider) authClient).getService().sendSignInLink(request.H1(), callback);
                    } else {
                        ((AuthServiceProvider) authClient).getService().signInWithEmailLinkCredential(request, callback);
                    }
                }).a();
    }

    @Override
    public final void dispatchSuccess() {
        TaskResult taskResult = AuthResponseFactory.createResult(appName, requestKey);
        ((ResultRegistry) resultRegistry).store(operationId, taskResult);
        complete(new SuccessResult(taskResult));
    }

}
