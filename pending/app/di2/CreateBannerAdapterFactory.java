package app.di2;

import subscription.ui.SubscriptionAdapter;

import Sf.b_2;
import Sf.c_2;

/**
 * Despite the name, this yields a SubscriptionAdapter from createBannerAdapter.
 */
public abstract class CreateBannerAdapterFactory implements c_2 {
  public static SubscriptionAdapter provide(ActivityModule module) {
    return (SubscriptionAdapter) b_2.d(module.createBannerAdapter());
  }
}
