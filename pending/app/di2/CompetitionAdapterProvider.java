/*
 * Obtains a CompetitionAdapter from ActivityComponent.createHistoryListViewModel, routes it
 * through Sf.b_2.d and casts the result.
 */
package app.di2;

import Sf.c_2;

import competition4.CompetitionAdapter;

public abstract class CompetitionAdapterProvider implements c_2 {
    public static CompetitionAdapter resolve(ActivityComponent activityComponent) {
        return (CompetitionAdapter) Sf.b_2.d(activityComponent.createHistoryListViewModel());
    }
}
