/*
 * Holds a byte string as several byte-array segments without joining them. The directory maps a
 * logical position to a segment and to an index inside that segment's array. The text-producing
 * methods (utf8, base64, toString, toAsciiLowercase) first flatten everything into a plain
 * ByteString. toByteArray, hashCode, digest, rangeEquals and write instead walk the segments in
 * order and read each slice in place. Java serialization writes the flattened copy, and hashCode
 * stores its result in the inherited hashCode field after the first computation.
 */
package app.bytes

import app.bytes.internal.segmentIndex
import java.security.MessageDigest

// directory holds each segment's cumulative end offset, followed by each segment's start position in its array.
class SegmentedByteString(
		@Transient val segments: Array<ByteArray>,
		@Transient val directory: IntArray,
): ByteString(EMPTY.data) {
	/** Returns a non-segmented byte string equal to this byte string.  */
	private fun asByteString(): ByteString {
		return ByteString(toByteArray())
	}

	private fun writeReplace(): Any {
		return asByteString()
	}

	override fun utf8(): String {
		return asByteString().utf8()
	}

	override fun base64(): String {
		return asByteString().base64()
	}

	override fun toAsciiLowercase(): ByteString {
		return asByteString().toAsciiLowercase()
	}

	override fun toByteArray(): ByteArray {
		val result = ByteArray(size)
		var segmentOffset = 0
		var pos = 0
		for (s in segments.indices) {
			// For example, take segments of sizes 3 and 5 that start at array positions 2 and 0,
			// so directory is [3, 8, 2, 0]. Segment 1 then copies 8 - 3 = 5 bytes starting at
			// index 0.
			val segmentPos = directory[segments.size + s]
			val nextSegmentOffset = directory[s]
			val segmentSize = nextSegmentOffset - segmentOffset
			segments[s].copyInto(destination = result, destinationOffset = pos, startIndex = segmentPos, endIndex = segmentPos + segmentSize)
			pos += segmentSize
			segmentOffset = nextSegmentOffset
		}
		return result
	}

	override fun getByte(pos: Int): Byte {
		// Size is the last cumulative end offset, so pos must lie in [0, size) before the segment
		// lookup.
		checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
		val segment = segmentIndex(this, pos)
		// With directory [3, 8, 2, 0], pos 4 falls in segment 1, whose offset is 3. The byte read
		// is segments[1][4 - 3 + 0], which is segments[1][1].
		val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
		val segmentPos = directory[segments.size + segment]
		return segments[segment][pos - segmentOffset + segmentPos]
	}

	override val size: Int
		get() = directory[segments.size - 1]

	override fun toByteArrayCopy() = toByteArray()

	override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
		@Suppress("NAME_SHADOWING")
		var offset = offset
		var otherOffset = otherOffset
		// A range that falls outside either side returns false instead of throwing.
		if (offset < 0 || offset > this.size - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount) return false
		val end = offset + byteCount
		var segment = segmentIndex(this, offset)
		while (offset < end) {
			val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
			val segmentSize = directory[segment] - segmentOffset
			val segmentPos = directory[segments.size + segment]
			// Counts the bytes of this segment that lie inside the range. Only the first and last
			// segments can contribute a partial slice.
			val commonSize = minOf(end, segmentOffset + segmentSize) - offset
			if (!arrayRangeEquals(segments[segment], segmentPos + offset - segmentOffset, other, otherOffset, commonSize)) {
				return false
			}
			otherOffset += commonSize
			offset += commonSize
			segment++
		}
		return true
	}

	override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
		@Suppress("NAME_SHADOWING")
		var offset = offset
		var otherOffset = otherOffset
		if (offset < 0 || offset > this.size - byteCount) return false
		val end = offset + byteCount
		var segment = segmentIndex(this, offset)
		while (offset < end) {
			val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
			val segmentSize = directory[segment] - segmentOffset
			val segmentPos = directory[segments.size + segment]
			val commonSize = minOf(end, segmentOffset + segmentSize) - offset
			// Swaps roles and calls other's byte-array overload, so other handles its own layout
			// while this side supplies one contiguous slice at a time.
			if (!other.rangeEquals(otherOffset, segments[segment], segmentPos + offset - segmentOffset, commonSize)) {
				return false
			}
			otherOffset += commonSize
			offset += commonSize
			segment++
		}
		return true
	}

	override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
		@Suppress("NAME_SHADOWING")
		var offset = offset
		val end = offset + byteCount
		var segment = segmentIndex(this, offset)
		while (offset < end) {
			val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
			val segmentSize = directory[segment] - segmentOffset
			val segmentPos = directory[segments.size + segment]
			val commonSize = minOf(end, segmentOffset + segmentSize) - offset
			val posInSegment = segmentPos + (offset - segmentOffset)
			val segmentSizeInSegment = posInSegment + commonSize
			// No bytes are copied here. The segment's own array is passed to the new Segment along
			// with the start and end of the slice.
			val sharedCopy = Segment(segments[segment], posInSegment, segmentSizeInSegment, true, false)
			val head = buffer.head
			// An empty buffer gets the new segment as a one-element circular list. Otherwise the
			// segment is pushed after head.prev, the last segment of the list.
			if (head == null) {
				sharedCopy.prev = sharedCopy
				sharedCopy.next = sharedCopy
				buffer.head = sharedCopy
			} else {
				head.prev!!.push(sharedCopy)
			}
			offset += commonSize
			segment++
		}
		// The buffer size is increased once, by the total byte count, after all slices are linked.
		buffer.size += byteCount.toLong()
	}

	override fun toString(): String {
		return asByteString().toString()
	}

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other is ByteString && other.size == size && rangeEquals(0, other, 0, size)) {
			return true
		}
		return false
	}

	override fun hashCode(): Int {
		// Zero means not yet computed, so content whose hash really is 0 is recomputed on every
		// call.
		var result = hashCode
		if (result != 0) return result
		result = 1
		var segmentOffset = 0
		for (s in segments.indices) {
			val segmentPos = directory[segments.size + s]
			val nextSegmentOffset = directory[s]
			val segmentSize = nextSegmentOffset - segmentOffset
			var i = segmentPos
			val limit = segmentPos + segmentSize
			while (i < limit) {
				// Uses the same 31 * result + byte fold, starting from 1, that a single array
				// would get. The hash therefore does not depend on how the bytes are split.
				result = 31 * result + segments[s][i]
				i++
			}
			segmentOffset = nextSegmentOffset
		}
		hashCode = result
		return result
	}

	override fun digest(algorithm: String): ByteString {
		// getInstance throws NoSuchAlgorithmException for an unknown algorithm name. The segment
		// slices are fed to the digest in logical order.
		val messageDigest = MessageDigest.getInstance(algorithm)
		var segmentOffset = 0
		for (s in segments.indices) {
			val segmentPos = directory[segments.size + s]
			val nextSegmentOffset = directory[s]
			messageDigest.update(segments[s], segmentPos, nextSegmentOffset - segmentOffset)
			segmentOffset = nextSegmentOffset
		}
		val digestBytes = messageDigest.digest()
		return ByteString(digestBytes)
	}

}
