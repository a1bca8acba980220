/*
 * Hands back a BannerAdapter from ActivityComponent.createCourseAdapter, routed through b_2.d
 * before it is returned.
 */
package app.di2;

import app.banner.BannerAdapter;
import Sf.b_2;
import Sf.c_2;

public abstract class ActivityComponent_CreateCourseAdapterFactory implements c_2<BannerAdapter> {
  public static BannerAdapter provide(ActivityComponent activityComponent) {
    return b_2.d(
        activityComponent.createCourseAdapter());
  }
}
