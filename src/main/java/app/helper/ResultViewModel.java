/*
 * A MutableLiveData of Event<Boolean> values, declaring no members beyond its base.
 */
package app.helper;

public final class ResultViewModel extends androidx.lifecycle.MutableLiveData<app.util.Event<Boolean>> {
}
