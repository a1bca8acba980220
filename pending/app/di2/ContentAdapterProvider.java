/*
 * Gets a ContentAdapter from AppComponent.createLifecycleHolder2, runs it through Sf.b_2.d and
 * casts it.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import app.ui.list.ContentAdapter;

public abstract class ContentAdapterProvider implements c_2 {
    public static ContentAdapter resolve(AppComponent appComponent) {
        return (ContentAdapter) b_2.d(appComponent.createLifecycleHolder2());
    }
}
