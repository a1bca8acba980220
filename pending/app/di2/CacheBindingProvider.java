/*
 * Static forwarder that passes the given store to ViewHolderModule and casts the b_2.d result to
 * MyAppsAndCoursesAdapter, keeping no state.
 */
package app.di2;

import androidx.lifecycle.q_2;

import app.evdenex.MyAppsAndCoursesAdapter;

import Sf.b_2;

import Sf.c_2;

public abstract class CacheBindingProvider implements c_2 {
    public static MyAppsAndCoursesAdapter provideMyAppsAndCoursesAdapter(ViewHolderModule instance, q_2 store) {
        return (MyAppsAndCoursesAdapter) b_2.d(instance.provideMyAppsAndCoursesAdapter(store));
    }
}
