/*
 * A MutableLiveData carrying Event<Boolean> values, with nothing added to the base class.
 */
package app.helper;

public final class LessonViewModel extends androidx.lifecycle.MutableLiveData<app.util.Event<Boolean>> {
}
