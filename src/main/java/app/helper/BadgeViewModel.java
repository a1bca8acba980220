/*
 * A MutableLiveData of Event<Boolean> values that adds no members of its own.
 */
package app.helper;

public final class BadgeViewModel extends androidx.lifecycle.MutableLiveData<app.util.Event<Boolean>> {
}
