package app.di2;

import telrenia.ui.TelreniaAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TelreniaAdapterProvider implements Factory {
    /**
     * Takes createCarouselAdapter's result and casts it to TelreniaAdapter; other types throw.
     */
    public static TelreniaAdapter provideTelreniaAdapter(ActivityViewModelFactory instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.createCarouselAdapter());
    }
}
