/*
 * Static factory that obtains a LinearLayoutManager from
 * ActivityViewModelFactory.createLinearManager and throws NullPointerException if it returns null.
 */
package app.di2;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class LayoutManagerBindingProvider implements Factory {
    public static LinearLayoutManager provideLinearLayoutManager(ActivityViewModelFactory instance) {
        return Preconditions.checkNotNullFromProvides(instance.createLinearManager());
    }
}
