package auth.internal;

import common.Checks;

/**
 * Builds the {@link AuthApiOptions}.
 */
public final class AuthOptionsBuilder {

    private String apiKey;

    /**
     * Instantiates a new builder for api options.
     *
     * @param apiKey the api key of the options.
     */
    public AuthOptionsBuilder(String apiKey) {
        // The key is checked for emptiness here and again in the AuthApiOptions constructor.
        this.apiKey = Checks.requireNotEmpty(apiKey);
    }

    /**
     * Builds the options for the api client.
     *
     * @return AuthApiOptions api options for client
     */
    public final AuthApiOptions build() {
        return new AuthApiOptions(apiKey);
    }
}
