package app.di2;

import app.leaderboard.LeaderboardAdapter;
import Sf.b_2;
import Sf.c_2;

/**
 * Needs only the component. AppComponent_CreateFeedAdapterFactory yields the same
 * LeaderboardAdapter type.
 */
public abstract class ActivityComponent_ProvideCourseCacheFactory implements c_2<LeaderboardAdapter> {
  public static LeaderboardAdapter provide(ActivityComponent activityComponent) {
    return b_2.d(
        activityComponent.provideCourseCache());
  }
}
