/*
 * Factory wrapper that lets the graph obtain AppModule.externalDir() through get(), asking the
 * module again on each call.
 */
package app.di2;

import dagger.internal.Preconditions;

import java.io.File;

import dagger.internal.Factory;

public final class ExternalDirProvider implements Factory {
    private final AppModule module;

    public ExternalDirProvider(AppModule module) {
        this.module = module;
    }

    public static ExternalDirProvider create(AppModule module) {
        return new ExternalDirProvider(module);
    }

    public static File externalDir(AppModule instance) {
        // getExternalFilesDir can return null when shared storage is unavailable, and here that
        // null becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.externalDir());
    }

    @Override
    public File get() {
        return externalDir(module);
    }
}
