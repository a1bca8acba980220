package app.di2;

import app.reward2.RewardAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AccountProvider implements Factory {
    /**
     * Takes createTabAdapter's result, a RewardAdapter.
     */
    public static RewardAdapter provideAccount(ActivityViewModelFactory instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.createTabAdapter());
    }
}
