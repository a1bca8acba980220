/*
 * Auth operation for phone sign-in, where the phone info and language code form a d0_2 request.
 * When linking, only the PhoneNumberInfo from H1 is sent through verifyPhoneNumber; otherwise the
 * full request goes to signInWithPhone. Success stores and returns a TaskResult like the other
 * sign-in tasks.
 */
package auth.internal;

import common.Checks;
import credentials.PhoneNumberInfo;
import results.ResultRegistry;
import results.SuccessResult;
import results.TaskResult;
import tasks.TaskSource;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.c_2;
import com.google.android.gms.internal.firebase_auth.d0_2;
import com.google.android.gms.internal.firebase_auth.e0_2;

/**
 * Signs a user in with the given {@link PhoneNumberInfo}.
 */
final class SignInWithPhoneTask extends AuthOperation {

    private final d0_2 request;

    public SignInWithPhoneTask(PhoneNumberInfo phoneNumberInfo, String languageCode) {
        super(2);
        // Only the phone info is checked; the language code is passed on unchecked, even if null.
        Checks.requireNonNull(phoneNumberInfo);
        request = new d0_2(phoneNumberInfo, languageCode);
    }

    @Override
    public final String getOperationName() {
        return "signInWithPhoneNumber";
    }

    @Override
    public final d_2 buildOptions() {
        // The feature array e0_2.b is requested only when neither linking nor reauth is set.
        return d_2.a()
                .c(false).d((linking || reauth) ? null : new c_2[]{e0_2.b})
                .b((authClient, taskListener) ->
                {
                    operationCallback = new OperationCallback(this, (TaskSource) taskListener);

                    if (linking) {
                        ((AuthServiceProvider) authClient).getService().verifyPhoneNumber(request.H1(), callback);
                    } else {
                        ((AuthServiceProvider) authClient).getService().signInWithPhone(request, callback);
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
