/*
 * Returns an app.leaderboard LeaderboardAdapter from ActivityViewModelFactory.provideCourseCache.
 * checkNotNullFromProvides throws NullPointerException if that result is null.
 */
package app.di2;

import app.leaderboard.LeaderboardAdapter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ActivityComponent_ProvideCourseCacheFactory implements Factory<LeaderboardAdapter> {
  public static LeaderboardAdapter provide(ActivityViewModelFactory activityComponent) {
    return Preconditions.checkNotNullFromProvides(
        activityComponent.provideCourseCache());
  }
}
