/*
 * Keeps a stack of positions reached in nested serial descriptors and renders it as a path that
 * starts with $. push adds a descriptor, setIndex records the element chosen in the top entry,
 * pushValue adds a key entry marked by index -2, and pop removes a key together with its
 * descriptor.
 */
package decode

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

/**
 * Mutable ordered list-based path for `SerialDescriptor`s.
 */
internal class SerialPath {

    /*
        Serves for implementing a stack structure of two members: descriptor and matched index.
        Invariants:
        > values.size == indices.size
        > -1 <= top < values.size
     */
    private var values: Array<Any?> = arrayOfNulls(8)
    private var indices: IntArray = IntArray(8) { -1 }
    private var top: Int = -1

    @OptIn(ExperimentalSerializationApi::class)
    private fun grow() {
        // grow is called when top has just reached the array length, so top*2 doubles the
        // capacity, from 8 to 16, and keeps both arrays the same size.
        val size = top * 2
        values = values.copyOf(size)
        indices = indices.copyOf(size)
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun toPath(): String {
        val pathString = StringBuilder()
        pathString.append("$")
        val topPlusOne = top + 1
        // For example, a list with index 2 under a class with index 0 for an element named id
        // renders as $[2].id, and a list at -1 adds nothing.
        for (index in 0 until topPlusOne) {
            val element = values[index]
            if (element is SerialDescriptor) {
                val descriptor = element
                if (descriptor.kind == StructureKind.LIST) {
                    if (indices[index] != -1) {
                        pathString.append("[").append(indices[index]).append("]")
                    }
                } else {
                    val elementIndex = indices[index]
                    if (elementIndex >= 0) {
                        pathString.append(".").append(descriptor.getElementName(elementIndex))
                    }
                }
            }else if(element !== NullMarker){
                pathString.append("[")
                    .append("'").append(element).append("'")
                    .append("]")
            }
        }
        return pathString.toString()
    }

    fun pop() {
        // A key entry sits above its descriptor, so it is cleared and dropped first, and then the
        // descriptor is dropped.
        if (indices[top] == -2) {
            indices[top] = -1
            top -= 1
        }
        if (top != -1) {
            top -= 1
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun push(sd: SerialDescriptor) {
        top++
        if (top == values.size) {
            grow()
        }
        values[top] = sd
    }

    private object NullMarker

    fun setNullValue(){
        if(indices[top] == -2){
            values[top] = NullMarker
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun pushValue(value: Any?) {
        // If the top entry is already a key (-2), its value is overwritten in place, so at most
        // one key sits above a descriptor.
        if(indices[top] != -2) {
            top++
            if (top == values.size) {
                grow()
            }
        }
        values[top] = value
        indices[top] = -2
    }

    fun setIndex(index: Int) {
        indices[top] = index
    }

    override fun toString(): String = toPath()
}
