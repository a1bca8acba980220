/*
 * Asks DashboardViewModels for a ChoiceListAdapter with no inputs, passes it through b_2.d, and
 * casts the result back.
 */
package app.di2;

import app.choice.ChoiceListAdapter;

import Sf.b_2;

import Sf.c_2;

public abstract class ClientBindingProvider implements c_2 {
    public static ChoiceListAdapter provideChoiceListAdapter(DashboardViewModels instance) {
        return (ChoiceListAdapter) b_2.d(instance.provideChoiceListAdapter());
    }
}
