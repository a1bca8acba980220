/*
 * A MutableLiveData of Event<Boolean> values with no members of its own.
 */
package app.helper;

public final class ShareViewModel extends androidx.lifecycle.MutableLiveData<app.util.Event<Boolean>> {
}
