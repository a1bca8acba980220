package app.di2;

import information2.InformationAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class NetworkProvider implements c_2 {
    /**
     * Takes createInformationAdapter's result from the ActivityComponent, cast to
     * InformationAdapter.
     */
    public static InformationAdapter provideNetwork(ActivityComponent instance) {
        return (InformationAdapter) b_2.d(
                instance.createInformationAdapter());
    }
}
