/*
 * Supplies a RewardPathwayAdapter from ActivityViewModelFactory.provideQuizBuffer; Dagger's
 * checkNotNullFromProvides throws NullPointerException on a null result.
 */
package app.di2;

import reward.pathway.list.RewardPathwayAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RewardPathwayAdapterProvider implements Factory {
    public static RewardPathwayAdapter resolve(ActivityViewModelFactory activityComponent) {
        return Preconditions.checkNotNullFromProvides(activityComponent.provideQuizBuffer());
    }
}
