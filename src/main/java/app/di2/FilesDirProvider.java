/*
 * Factory wrapper around AppModule.filesDir(). get() asks the module each time, so nothing is
 * cached here.
 */
package app.di2;

import dagger.internal.Preconditions;

import java.io.File;

import dagger.internal.Factory;

public final class FilesDirProvider implements Factory {
    private final AppModule module;

    public FilesDirProvider(AppModule module) {
        this.module = module;
    }

    public static FilesDirProvider create(AppModule module) {
        return new FilesDirProvider(module);
    }

    public static File filesDir(AppModule instance) {
        // filesDir is the app's private internal storage directory. A null from the module would
        // throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.filesDir());
    }

    @Override
    public File get() {
        return filesDir(module);
    }
}
