package app.di2;

import app.reward2.RewardAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class AccountProvider implements c_2 {
    /**
     * Takes createTabAdapter's result and casts it to RewardAdapter; other types throw.
     */
    public static RewardAdapter provideAccount(ActivityComponent instance) {
        return (RewardAdapter) b_2.d(
                instance.createTabAdapter());
    }
}
