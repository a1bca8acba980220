/*
 * Dagger factory for the cache File: get() asks the stored AppModule for cacheDir() on every call,
 * and checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;

import java.io.File;

import dagger.internal.Factory;

public final class CacheDirProvider implements Factory {
    private final AppModule module;

    public CacheDirProvider(AppModule module) {
        this.module = module;
    }

    public static CacheDirProvider create(AppModule module) {
        return new CacheDirProvider(module);
    }

    public static File cacheDir(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.cacheDir());
    }

    @Override
    public File get() {
        return cacheDir(module);
    }
}
