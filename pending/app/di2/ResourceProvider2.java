/*
 * Supplies the LifecycleDListItems an AppComponent creates, cast to that type after passing
 * through b_2.d.
 */
package app.di2;

import items.LifecycleDListItems;

import Sf.b_2;
import Sf.c_2;

public abstract class ResourceProvider2 implements c_2 {
    public static LifecycleDListItems provideResources(AppComponent appComponent) {
        return (LifecycleDListItems) b_2.d(
                appComponent.createLifecycleDListItems());
    }
}
