/*
 * Write-side interface that combines ByteSink and WritableByteChannel and adds typed writes for
 * bytes, shorts, ints, decimal and hexadecimal longs, strings and ByteStrings. Most writers return
 * a BufferedByteSink so calls can be chained; writeAllFrom returns a long instead.
 */
package app.bytes;

import java.nio.channels.WritableByteChannel;

public interface BufferedByteSink extends ByteSink, WritableByteChannel {
  Buffer buffer();

  BufferedByteSink emitCompleteSegments();

  BufferedByteSink write(byte[] source);

  BufferedByteSink write(byte[] source, int offset, int byteCount);

  long writeAllFrom(ByteSource source);

  BufferedByteSink writeByte(int b);

  BufferedByteSink writeInt(int i);

  BufferedByteSink writeString(String string, int beginIndex, int endIndex);

  BufferedByteSink writeByteString(ByteString byteString);

  BufferedByteSink writeDecimalLong(long v);

  BufferedByteSink writeUtf8(String string);

  @Override void flush();

  BufferedByteSink writeShort(int s);

  BufferedByteSink writeHexadecimalLong(long v);
}
