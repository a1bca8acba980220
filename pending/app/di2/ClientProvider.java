package app.di2;

import app.stream.StreamModuleAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class ClientProvider implements c_2 {
    /**
     * Casts createStreamModuleAdapter's result to StreamModuleAdapter; no other inputs.
     */
    public static StreamModuleAdapter provideClient(AppComponent instance) {
        return (StreamModuleAdapter) b_2.d(
                instance.createStreamModuleAdapter());
    }
}
