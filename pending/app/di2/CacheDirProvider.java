package app.di2;

import Sf.b_2;

import java.io.File;

import Sf.c_2;

public final class CacheDirProvider implements c_2 {
    private final AppModule module;

    public CacheDirProvider(AppModule module) {
        this.module = module;
    }

    public static CacheDirProvider create(AppModule module) {
        return new CacheDirProvider(module);
    }

    public static File cacheDir(AppModule instance) {
        return (File) b_2.d(instance.cacheDir());
    }

    @Override
    public File get() {
        return cacheDir(module);
    }
}
