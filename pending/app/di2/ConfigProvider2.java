package app.di2;

import telrenia.ui.TelreniaAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class ConfigProvider2 implements c_2 {
    /**
     * Takes createCarouselAdapter's result and casts it to TelreniaAdapter; other types throw.
     */
    public static TelreniaAdapter provideConfig(ActivityComponent instance) {
        return (TelreniaAdapter) b_2.d(
                instance.createCarouselAdapter());
    }
}
