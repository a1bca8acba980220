/*
 * Stateless forwarder: ViewHolderModule builds a CompetitionAdapter from the given store, and the
 * b_2.d result is cast back to it.
 */
package app.di2;

import androidx.lifecycle.q_2;

import app.competition.ui.CompetitionAdapter;

import Sf.b_2;

import Sf.c_2;

public abstract class PreferenceBindingProvider implements c_2 {
    public static CompetitionAdapter provideCompetitionAdapter(ViewHolderModule instance, q_2 store) {
        return (CompetitionAdapter) b_2.d(instance.provideCompetitionAdapter(store));
    }
}
