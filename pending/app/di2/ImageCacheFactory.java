/*
 * Produces a HeartbeatScheduler from AppModule.provideAppMetricRepository, either directly through
 * the static method or on demand, where get pulls an AppMetricsRepository out of the stored a_2
 * each time it runs.
 */
package app.di2;

import app.remote.repository.AppMetricsRepository;

import Kg.a_2;

import Sf.b_2;
import Sf.c_2;

import work.heartbeat.HeartbeatScheduler;

public final class ImageCacheFactory implements c_2 {
    private final AppModule module;
    private final a_2 provider;

    public ImageCacheFactory(AppModule instance, a_2 p1) {
        this.module = instance;
        this.provider = p1;
    }

    public static HeartbeatScheduler provideImageCache(AppModule instance, AppMetricsRepository appMetricsRepository) {
        return (HeartbeatScheduler) b_2.d(
                instance.provideAppMetricRepository(appMetricsRepository));
    }

    public static ImageCacheFactory create(AppModule instance, a_2 p1) {
        return new ImageCacheFactory(instance, p1);
    }

    @Override
    public HeartbeatScheduler get() {
        // No result is kept: every get reads the source again and calls the module anew, and a
        // value that is not an AppMetricsRepository fails the cast.
        return ImageCacheFactory.<HeartbeatScheduler>provideImageCache(this.module, (AppMetricsRepository) provider.get());
    }
}
