/*
 * Gives the dependency graph the carousel adapter that ActivityViewModelFactory builds, typed as
 * TelreniaAdapter; checkNotNullFromProvides throws rather than pass on a null adapter.
 */
package app.di2;

import telrenia.ui.TelreniaAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TelreniaAdapterProvider implements Factory {
    /**
     * Takes createCarouselAdapter's result, a TelreniaAdapter.
     */
    public static TelreniaAdapter provideTelreniaAdapter(ActivityViewModelFactory instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.createCarouselAdapter());
    }
}
