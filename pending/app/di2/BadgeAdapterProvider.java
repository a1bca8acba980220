/*
 * Gets a BadgeAdapter from ActivityComponent.createDividerAdapter, passes it through Sf.b_2.d,
 * then casts the result.
 */
package app.di2;

import Sf.c_2;

import badge3.BadgeAdapter;

public abstract class BadgeAdapterProvider implements c_2 {
    public static BadgeAdapter resolve(ActivityComponent activityComponent) {
        return (BadgeAdapter) Sf.b_2.d(activityComponent.createDividerAdapter());
    }
}
