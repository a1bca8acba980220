/*
 * A MutableLiveData carrying Event<Boolean> values and adding no members.
 */
package app.helper;

public final class StreakViewModel extends androidx.lifecycle.MutableLiveData<app.util.Event<Boolean>> {
}
