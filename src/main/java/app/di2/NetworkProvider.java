/*
 * Supplies an InformationAdapter for Dagger from an ActivityViewModelFactory and rejects a null
 * result.
 */
package app.di2;

import information2.InformationAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class NetworkProvider implements Factory {
    /**
     * Takes createInformationAdapter's result from the ActivityViewModelFactory, an
     * InformationAdapter.
     */
    public static InformationAdapter provideNetwork(ActivityViewModelFactory instance) {
        // checkNotNullFromProvides throws NullPointerException if createInformationAdapter returns
        // null.
        return Preconditions.checkNotNullFromProvides(
                instance.createInformationAdapter());
    }
}
