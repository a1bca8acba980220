/*
 * Exposes the Application returned by AppModule.provideApplication as a Dagger Factory, with a
 * static path for callers that already hold the module.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.app.Application;

public final class ApplicationFactory implements Factory {
    private final AppModule module;

    public ApplicationFactory(AppModule instance) {
        this.module = instance;
    }

    public static Application provideApplication(AppModule instance) {
        // A null from the module throws NullPointerException here instead of reaching injected
        // code.
        return Preconditions.checkNotNullFromProvides(
                instance.provideApplication());
    }

    public static ApplicationFactory create(AppModule instance) {
        return new ApplicationFactory(instance);
    }

    @Override
    public Application get() {
        return ApplicationFactory.<Application>provideApplication(this.module);
    }
}
