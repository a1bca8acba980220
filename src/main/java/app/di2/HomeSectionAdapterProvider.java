/*
 * Supplies a HomeSectionAdapter from DashboardViewModels.createHomeSectionAdapter, rejecting a
 * null result through Dagger's checkNotNullFromProvides.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import home.HomeSectionAdapter;

public abstract class HomeSectionAdapterProvider implements Factory {
    public static HomeSectionAdapter resolve(DashboardViewModels appComponent) {
        return Preconditions.checkNotNullFromProvides(appComponent.createHomeSectionAdapter());
    }
}
