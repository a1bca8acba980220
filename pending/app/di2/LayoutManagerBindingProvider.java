package app.di2;

import androidx.recyclerview.widget.LinearLayoutManager;

import Sf.b_2;

import Sf.c_2;

public abstract class LayoutManagerBindingProvider implements c_2 {
    /**
     * ListBindingProvider does the same, but through DashboardViewModels instead.
     */
    public static LinearLayoutManager provideLinearLayoutManager(ActivityViewModelFactory instance) {
        return (LinearLayoutManager) b_2.d(instance.provideLinearLayoutManager());
    }
}
