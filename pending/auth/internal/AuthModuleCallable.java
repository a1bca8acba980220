/*
 * Decides which auth clients to create and returns both together with a module info record: a
 * remote one flagged useDynamite and a local one without it. The choice rests on two module values
 * cached in the static fields of DynamiteVersions. The lookup runs only while either cached value
 * is still -1, so later calls reuse the stored values, and a client whose value is 0 is left null.
 */
package auth.internal;

import android.content.Context;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.g_2;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.firebase.j_2;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Creates the local and remote auth API clients depending on the available module versions.
 */
final class AuthModuleCallable implements Callable {

    private final AuthApiOptions options;
    private final Context context;

    /**
     * Instantiates a new Auth module callable.
     *
     * @param options the options to create the clients with.
     * @param context the context to look up the module with.
     */
    public AuthModuleCallable(AuthApiOptions options, Context context) {
        this.options = options;
        this.context = context;
    }

    private final b_2 createModuleClient(boolean isRemote, Context context) {
        // Works on a clone so the shared options object keeps its own useDynamite value.
        AuthApiOptions options = (AuthApiOptions) this.options.clone();
        options.useDynamite = isRemote;
        return new AuthModuleClient(context, FirebaseAuthApi.API, options, new j_2());
    }

    @Override
    public final Object call() {
        if (DynamiteVersions.moduleStatus == -1 || DynamiteVersions.moduleVersion == -1) {
            int remoteStatus = DynamiteModule.a(context, "com.google.firebase.auth");
            int localStatus;
            // For example, a value of 0 for the first module sets the second value to 1 without
            // the service check below, so only the local client is built.
            if (remoteStatus == 0) {
                localStatus = 1;
            } else {
                switch (g_2.o().h(context, 12451000)) {
                    case 0:
                    // Codes 0 and 2 from the check lead to a lookup of the second module; any
                    // other code stores 0, so no local client is made.
                    case 2:
                        localStatus = DynamiteModule.c(context, "com.google.android.gms.firebase_auth");
                        break;
                    default:
                        localStatus = 0;
                }
            }
            DynamiteVersions.moduleStatus = localStatus;
            DynamiteVersions.moduleVersion = remoteStatus;
        }

        b_2 remoteClient =
                (DynamiteVersions.moduleVersion == 0) ? null : createModuleClient(true, this.context);

        b_2 localClient =
                (DynamiteVersions.moduleStatus == 0) ? null : createModuleClient(false, this.context);

        AuthModuleInfo moduleInfo = new AuthModuleInfo(DynamiteVersions.moduleStatus,
                DynamiteVersions.moduleVersion, Collections.emptyMap());
        return new AuthModuleClients(localClient, remoteClient, moduleInfo);
    }

}
