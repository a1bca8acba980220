package app.di2;

import app.rewards.ui.RewardCommodityAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SettingsProvider2 implements Factory {
    /**
     * Returns createLifecycleState's result cast to RewardCommodityAdapter; any other type throws.
     */
    public static RewardCommodityAdapter provideSettings(DashboardViewModels instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.createLifecycleState());
    }
}
