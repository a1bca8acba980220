/*
 * A MutableLiveData holding Event<Boolean> values, adding nothing to its base class.
 */
package app.helper;

public final class SessionViewModel extends androidx.lifecycle.MutableLiveData<app.util.Event<Boolean>> {
}
