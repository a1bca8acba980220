/*
 * Same shape as LayoutManagerBindingProvider, but the LinearLayoutManager comes from
 * DashboardViewModels.createLinearLayoutManager and is null-checked by checkNotNullFromProvides.
 */
package app.di2;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ListBindingProvider implements Factory {
    public static LinearLayoutManager provideLinearLayoutManager(DashboardViewModels instance) {
        return Preconditions.checkNotNullFromProvides(instance.createLinearLayoutManager());
    }
}
