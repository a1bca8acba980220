/*
 * Yields a SubscriptionAdapter from ActivityViewModelFactory.createBannerAdapter, with no input
 * beyond the module.
 */
package app.di2;

import subscription.ui.SubscriptionAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CreateBannerAdapterFactory implements Factory {
  public static SubscriptionAdapter provide(ActivityViewModelFactory module) {
    // checkNotNullFromProvides throws NullPointerException if createBannerAdapter returns null.
    return Preconditions.checkNotNullFromProvides(module.createBannerAdapter());
  }
}
