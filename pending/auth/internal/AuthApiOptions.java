/*
 * Value object for the auth API's client options. It holds a non-empty API key, and it compares
 * and hashes by that key together with the inherited useDynamite flag, so two option sets with the
 * same key but different flags are not equal.
 */
package auth.internal;

import com.google.android.gms.common.api.a_2;

import common.Checks;
import common.ObjectUtils;

/**
 * Options of the auth API, identified by their API key.
 */
public final class AuthApiOptions extends AbstractApiOptions implements a_2.d_2 {

    private final String apiKey;

    AuthApiOptions(String apiKey) {
        this.apiKey = Checks.checkNotEmpty(apiKey, "A valid API key must be provided");
    }

    public final String getApiKey() {
        return apiKey;
    }

    @Override
    public final Object clone() {
        // Rebuilds from the key alone; callers such as AuthModuleCallable set useDynamite on the
        // copy afterward.
        return new AuthOptionsBuilder(apiKey).build();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof AuthApiOptions)) {
            return false;
        }

        AuthApiOptions authApiOptions2 = (AuthApiOptions) obj;
        return ObjectUtils.equal(apiKey, authApiOptions2.apiKey) && useDynamite == authApiOptions2.useDynamite;
    }


    @Override
    public final int hashCode() {
        return ObjectUtils.hash(apiKey) + (1 ^ (useDynamite ? 1 : 0));
    }

}
