package app.di2;

import app.region.picker.RegionPickerAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class SchedulerProvider implements c_2 {
    /**
     * Takes createPagerAdapter's result and casts it to RegionPickerAdapter; other types throw.
     */
    public static RegionPickerAdapter provideScheduler(ActivityComponent instance) {
        return (RegionPickerAdapter) b_2.d(
                instance.createPagerAdapter());
    }
}
