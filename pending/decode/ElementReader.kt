package decode

import kotlinx.serialization.descriptors.SerialDescriptor
import rh.t_2

/**
 * Tracks which elements of a descriptor were read and whether the last absent element
 * has to be read as null.
 */
internal class ElementReader(descriptor: SerialDescriptor) {

  val result: Boolean
    get() = readResult

  val index: Int
    get() = decoder.d()

  private var readResult = false

  /**
   * readIfAbsent is handed to t_2 as a callback; result holds its latest answer and stays false
   * until the first call.
   */
  private val decoder: t_2 = t_2(descriptor, ::readIfAbsent)

  fun skip(index: Int) {
    decoder.a(index)
  }

  private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
    // An absent element is read as null only when it is required and its type is nullable
    readResult = (!descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable)
    return readResult
  }
}
