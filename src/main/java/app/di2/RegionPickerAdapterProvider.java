/*
 * Gives out the RegionPickerAdapter that ActivityViewModelFactory.createPagerAdapter returns, with
 * no inputs and no stored state.
 */
package app.di2;

import app.region.picker.RegionPickerAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RegionPickerAdapterProvider implements Factory {
    /**
     * Takes createPagerAdapter's result, a RegionPickerAdapter.
     */
    public static RegionPickerAdapter provideRegionPickerAdapter(ActivityViewModelFactory instance) {
        // A null adapter throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                instance.createPagerAdapter());
    }
}
