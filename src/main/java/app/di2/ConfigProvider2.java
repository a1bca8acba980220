package app.di2;

import telrenia.ui.TelreniaAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ConfigProvider2 implements Factory {
    /**
     * Takes createCarouselAdapter's result and casts it to TelreniaAdapter; other types throw.
     */
    public static TelreniaAdapter provideConfig(ActivityViewModelFactory instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.createCarouselAdapter());
    }
}
