package app.di2;

import app.leaderboard.LeaderboardAdapter;
import Sf.b_2;
import Sf.c_2;

/**
 * Needs only the component. Returns the same LeaderboardAdapter type as
 * ActivityComponent_ProvideCourseCacheFactory.
 */
public abstract class AppComponent_CreateFeedAdapterFactory implements c_2<LeaderboardAdapter> {
  public static LeaderboardAdapter provide(AppComponent appComponent) {
    return b_2.d(
        appComponent.createFeedAdapter());
  }
}
