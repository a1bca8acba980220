/*
 * Gives out the RewardAdapter from ActivityViewModelFactory.createTabAdapter, with no inputs and
 * no stored state.
 */
package app.di2;

import app.reward2.RewardAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RewardAdapterProvider implements Factory {
    /**
     * Takes createTabAdapter's result, a RewardAdapter.
     */
    public static RewardAdapter provideRewardAdapter(ActivityViewModelFactory instance) {
        // A null adapter throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                instance.createTabAdapter());
    }
}
