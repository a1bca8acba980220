/*
 * Supplies a ProgrammingSectionAdapter from ActivityViewModelFactory.createTabPagerAdapter;
 * Dagger's checkNotNullFromProvides throws NullPointerException if that method returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import programming.section.ProgrammingSectionAdapter;

public abstract class ProgrammingSectionAdapterProvider implements Factory {
    public static ProgrammingSectionAdapter resolve(ActivityViewModelFactory activityComponent) {
        return Preconditions.checkNotNullFromProvides(activityComponent.createTabPagerAdapter());
    }
}
