/*
 * Returns an app.leaderboard LeaderboardAdapter from DashboardViewModels.createFeedAdapter; this
 * is the same type ActivityComponent_ProvideCourseCacheFactory yields. A null result throws
 * NullPointerException.
 */
package app.di2;

import app.leaderboard.LeaderboardAdapter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AppComponent_CreateFeedAdapterFactory implements Factory<LeaderboardAdapter> {
  public static LeaderboardAdapter provide(DashboardViewModels appComponent) {
    return Preconditions.checkNotNullFromProvides(
        appComponent.createFeedAdapter());
  }
}
