package app.di2;

import androidx.recyclerview.widget.LinearLayoutManager;

import Sf.b_2;

import Sf.c_2;

public abstract class ListBindingProvider implements c_2 {
    /**
     * LayoutManagerBindingProvider does the same through ActivityViewModelFactory.
     */
    public static LinearLayoutManager provideLinearLayoutManager(DashboardViewModels instance) {
        return (LinearLayoutManager) b_2.d(instance.provideLinearLayoutManager());
    }
}
