/*
 * Stateless forwarder: ViewHolderModule builds a ProjectPreviewAdapter from the given store, and
 * the b_2.d result is cast back to it.
 */
package app.di2;

import androidx.lifecycle.q_2;

import app.project.ProjectPreviewAdapter;

import Sf.b_2;

import Sf.c_2;

public abstract class ObserverBindingProvider implements c_2 {
    public static ProjectPreviewAdapter provideProjectPreviewAdapter(ViewHolderModule instance, q_2 store) {
        return (ProjectPreviewAdapter) b_2.d(instance.provideProjectPreviewAdapter(store));
    }
}
