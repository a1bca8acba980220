package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import programming.section.ProgrammingSectionAdapter;

public abstract class ProgrammingSectionAdapterProvider implements Factory {
    public static ProgrammingSectionAdapter resolve(ActivityViewModelFactory activityComponent) {
        // Any non-null result other than ProgrammingSectionAdapter fails this cast.
        return Preconditions.checkNotNullFromProvides(activityComponent.createTabPagerAdapter());
    }
}
