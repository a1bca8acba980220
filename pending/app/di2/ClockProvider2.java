/*
 * Supplies a LifecycleSubscriptionList that an AppComponent creates, passing it through b_2.d and
 * a cast before returning it.
 */
package app.di2;

import subscription.LifecycleSubscriptionList;

import Sf.b_2;
import Sf.c_2;

public abstract class ClockProvider2 implements c_2 {
    public static LifecycleSubscriptionList provideClock(AppComponent instance) {
        return (LifecycleSubscriptionList) b_2.d(
                instance.createLifecycleSubscriptionList());
    }
}
