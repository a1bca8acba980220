/*
 * Forwards the store to ViewHolderModule, passes the ProjectAdapter it returns through b_2.d, and
 * casts it back.
 */
package app.di2;

import androidx.lifecycle.q_2;

import project.list.ProjectAdapter;

import Sf.b_2;

import Sf.c_2;

public abstract class NavigationBindingProvider implements c_2 {
    public static ProjectAdapter provideProjectAdapter(ViewHolderModule instance, q_2 store) {
        return (ProjectAdapter) b_2.d(instance.provideProjectAdapter(store));
    }
}
