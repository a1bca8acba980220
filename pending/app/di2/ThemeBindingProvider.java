/*
 * Asks DashboardViewModels for a HomeSectionAdapter with no inputs, passes it through b_2.d, and
 * casts the result.
 */
package app.di2;

import Sf.b_2;

import Sf.c_2;

import app.home3.HomeSectionAdapter;

public abstract class ThemeBindingProvider implements c_2 {
    public static HomeSectionAdapter provideHomeSectionAdapter(DashboardViewModels instance) {
        return (HomeSectionAdapter) b_2.d(instance.provideHomeSectionAdapter());
    }
}
