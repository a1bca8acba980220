/*
 * Stores an Event only when its data differs from the current Event's data, so observers are not
 * told again about the same payload. Plain setValue calls go through the same check.
 */
package app.helper

import androidx.lifecycle.MutableLiveData
import app.util.Event

class DistinctLiveData : MutableLiveData<Event<*>>() {

    private fun isSameValue(resource1: Event<*>?, resource2: Event<*>?): Boolean {
        // Identity is checked first and then the data fields, and null against non-null counts as
        // different.
        if (resource1 === resource2) return true
        if (resource1 == null || resource2 == null) return false
        return resource1.data == resource2.data
    }

    override fun setValue(value: Event<*>?) {
        setDistinctValue(value)
    }

    fun setDistinctValue(value: Event<*>?) {
        val currentResource = super.getValue()
        // While nothing has been stored yet, any value is accepted.
        if (currentResource == null || !isSameValue(currentResource, value)) {
            super.setValue(value)
        }
    }
}
