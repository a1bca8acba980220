/*
 * Gives out a rewards.ui RewardCommodityAdapter from DashboardViewModels.createLifecycleState, and
 * takes no dependencies.
 */
package app.di2;

import app.rewards.ui.RewardCommodityAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RewardCommodityAdapterProvider implements Factory {
    /**
     * Returns createLifecycleState's result, a RewardCommodityAdapter.
     */
    public static RewardCommodityAdapter provideRewardCommodityAdapter(DashboardViewModels instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.createLifecycleState());
    }
}
