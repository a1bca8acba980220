/*
 * Gets a RewardsAdapter from ActivityComponent.createNoteListViewModel, passes it through Sf.b_2.d
 * and casts the result.
 */
package app.di2;

import Sf.c_2;

import app.rewards2.RewardsAdapter;

public abstract class RewardsAdapterProvider implements c_2 {
    public static RewardsAdapter resolve(ActivityComponent activityComponent) {
        return (RewardsAdapter) Sf.b_2.d(activityComponent.createNoteListViewModel());
    }
}
