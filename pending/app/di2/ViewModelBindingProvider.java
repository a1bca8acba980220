/*
 * Forwards the store to ViewHolderModule and casts the ViewHolderAdapter it returns, after b_2.d,
 * back to its type.
 */
package app.di2;

import androidx.lifecycle.q_2;

import app.viewholder.ViewHolderAdapter;

import Sf.b_2;

import Sf.c_2;

public abstract class ViewModelBindingProvider implements c_2 {
    public static ViewHolderAdapter provideViewHolderAdapter(ViewHolderModule instance, q_2 store) {
        return (ViewHolderAdapter) b_2.d(instance.provideViewHolderAdapter(store));
    }
}
