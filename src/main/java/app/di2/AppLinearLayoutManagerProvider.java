/*
 * Supplies a LinearLayoutManager from DashboardViewModels.createLinearLayoutManager; Dagger's
 * checkNotNullFromProvides throws NullPointerException if that method returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class AppLinearLayoutManagerProvider implements Factory {
    public static LinearLayoutManager resolve(DashboardViewModels appComponent) {
        return Preconditions.checkNotNullFromProvides(appComponent.createLinearLayoutManager());
    }
}
