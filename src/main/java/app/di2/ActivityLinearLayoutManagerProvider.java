/*
 * Supplies a LinearLayoutManager from ActivityViewModelFactory.createLinearManager; Dagger's
 * checkNotNullFromProvides throws NullPointerException if that method returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class ActivityLinearLayoutManagerProvider implements Factory {
    public static LinearLayoutManager resolve(ActivityViewModelFactory activityComponent) {
        return Preconditions.checkNotNullFromProvides(activityComponent.createLinearManager());
    }
}
