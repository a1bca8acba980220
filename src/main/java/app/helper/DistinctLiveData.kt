package app.helper

import androidx.lifecycle.MutableLiveData
import app.util.Resource2

class DistinctLiveData : MutableLiveData<Resource2<*>>() {

    private fun isSameValue(resource1: Resource2<*>?, resource2: Resource2<*>?): Boolean {
        if (resource1 === resource2) return true
        if (resource1 == null || resource2 == null) return false
        return resource1.data == resource2.data
    }

    override fun setValue(value: Resource2<*>?) {
        setDistinctValue(value)
    }

    fun setDistinctValue(value: Resource2<*>?) {
        val currentResource = super.getValue()
        // An unset current value always accepts the new one; otherwise the new value is dropped
        // when its data equals the current data, even if other fields differ.
        if (currentResource == null || !isSameValue(currentResource, value)) {
            super.setValue(value)
        }
    }
}
