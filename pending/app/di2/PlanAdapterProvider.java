/*
 * Resolves a PlanAdapter from ActivityComponent.createSubscriptionListViewModel, passes it through
 * Sf.b_2.d, then casts it.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import app.plans.ui.PlanAdapter;

public abstract class PlanAdapterProvider implements c_2 {
    public static PlanAdapter resolve(ActivityComponent activityComponent) {
        return (PlanAdapter) b_2.d(activityComponent.createSubscriptionListViewModel());
    }
}
