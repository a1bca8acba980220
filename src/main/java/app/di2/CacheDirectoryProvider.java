/*
 * Exposes the AppModule's temporary directory as a File through Dagger's Factory: get() delegates
 * to the static provideCacheDirectory, which calls provideTempDirectory.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import java.io.File;

public final class CacheDirectoryProvider implements Factory {
  private final AppModule directoryComponent;

  public CacheDirectoryProvider(AppModule directoryComponent) {
    this.directoryComponent = directoryComponent;
  }

  @Override
  public File get() {
    return provideCacheDirectory(directoryComponent);
  }

  public static CacheDirectoryProvider create(AppModule directoryComponent) {
    return new CacheDirectoryProvider(directoryComponent);
  }

  public static File provideCacheDirectory(AppModule directoryComponent) {
    // checkNotNullFromProvides throws NullPointerException instead of returning null when the
    // module supplies no directory.
    return Preconditions.checkNotNullFromProvides(directoryComponent.provideTempDirectory());
  }
}
