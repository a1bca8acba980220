/*
 * Forwards the store to ViewHolderModule and casts the PlaystackAdapter it returns, after b_2.d,
 * back to its type.
 */
package app.di2;

import androidx.lifecycle.q_2;

import app.home.playstack.PlaystackAdapter;

import Sf.b_2;

import Sf.c_2;

public abstract class RepositoryBindingProvider implements c_2 {
    public static PlaystackAdapter providePlaystackAdapter(ViewHolderModule instance, q_2 store) {
        return (PlaystackAdapter) b_2.d(instance.providePlaystackAdapter(store));
    }
}
