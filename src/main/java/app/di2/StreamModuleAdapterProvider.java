/*
 * Hands the dependency graph the adapter that DashboardViewModels.createStreamModuleAdapter
 * builds; checkNotNullFromProvides throws instead of passing a null adapter on.
 */
package app.di2;

import app.stream.StreamModuleAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class StreamModuleAdapterProvider implements Factory {
    /**
     * Returns createStreamModuleAdapter's result, a StreamModuleAdapter; no other inputs.
     */
    public static StreamModuleAdapter provideStreamModuleAdapter(DashboardViewModels instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.createStreamModuleAdapter());
    }
}
