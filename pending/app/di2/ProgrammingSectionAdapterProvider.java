package app.di2;

import Sf.c_2;

import programming.section.ProgrammingSectionAdapter;

public abstract class ProgrammingSectionAdapterProvider implements c_2 {
    public static ProgrammingSectionAdapter resolve(ActivityComponent activityComponent) {
        // Any non-null result other than ProgrammingSectionAdapter fails this cast.
        return (ProgrammingSectionAdapter) Sf.b_2.d(activityComponent.createTabPagerAdapter());
    }
}
