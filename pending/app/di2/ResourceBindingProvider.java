/*
 * Asks ActivityViewModelFactory for a TrialInfoAdapter with no inputs, passes it through b_2.d,
 * and casts the result.
 */
package app.di2;

import app.trial.list.TrialInfoAdapter;

import Sf.b_2;

import Sf.c_2;

public abstract class ResourceBindingProvider implements c_2 {
    public static TrialInfoAdapter provideTrialInfoAdapter(ActivityViewModelFactory instance) {
        return (TrialInfoAdapter) b_2.d(instance.provideTrialInfoAdapter());
    }
}
