package app.di2;

import reward.pathway.list.RewardPathwayAdapter;

import Sf.c_2;

public abstract class RewardPathwayAdapterProvider implements c_2 {
    public static RewardPathwayAdapter resolve(ActivityComponent activityComponent) {
        // A non-null result other than RewardPathwayAdapter fails this cast.
        return (RewardPathwayAdapter) Sf.b_2.d(activityComponent.provideQuizBuffer());
    }
}
