/*
 * Stateless forwarder that has ViewHolderModule build a PelneLinAdapter, runs it through b_2.d,
 * and casts the result back.
 */
package app.di2;

import androidx.lifecycle.q_2;

import app.pelnelin.PelneLinAdapter;

import Sf.b_2;

import Sf.c_2;

public abstract class ScopeBindingProvider implements c_2 {
    /**
     * The store is forwarded as-is to ViewHolderModule.providePelneLinAdapter.
     */
    public static PelneLinAdapter providePelneLinAdapter(ViewHolderModule instance, q_2 store) {
        return (PelneLinAdapter) b_2.d(instance.providePelneLinAdapter(store));
    }
}
