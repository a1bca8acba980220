package app.di2;

import app.rewards.ui.RewardCommodityAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class SettingsProvider2 implements c_2 {
    /**
     * Returns createLifecycleState's result cast to RewardCommodityAdapter; any other type throws.
     */
    public static RewardCommodityAdapter provideSettings(AppComponent instance) {
        return (RewardCommodityAdapter) b_2.d(
                instance.createLifecycleState());
    }
}
