/*
 * Asks DashboardViewModels for an ItemSelectionAdapter with no inputs, passes it through b_2.d,
 * and casts the result.
 */
package app.di2;

import app.list.ItemSelectionAdapter;

import Sf.b_2;

import Sf.c_2;

public abstract class ReportBindingProvider implements c_2 {
    public static ItemSelectionAdapter provideItemSelectionAdapter(DashboardViewModels instance) {
        return (ItemSelectionAdapter) b_2.d(instance.provideItemSelectionAdapter());
    }
}
