/*
 * Buffered read interface that is both a ByteSource and a ReadableByteChannel, with its Buffer
 * exposed through both buffer() and getBuffer(). It declares typed reads, lookahead through
 * request, require, peek and rangeEquals, searching through the indexOf methods and select, and
 * skipping and bulk transfer into a ByteSink. Most reads and require declare EOFException, while
 * readString, request, peek, skip and the search methods do not.
 */
package app.bytes;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * Interface to provide a buffered facility to reading data
 */
public interface BufferedByteSource extends ByteSource, ReadableByteChannel {

  Buffer buffer();

  boolean exhausted();

  void require(long byteCount) throws EOFException;

  boolean request(long byteCount);

  byte readByte() throws EOFException;

  short readShort() throws EOFException;

  int readInt() throws EOFException;

  long readHexadecimalLong() throws EOFException;

  long readDecimalLong() throws EOFException;

  ByteString readByteString(long byteCount) throws EOFException;

  String readString(Charset charset);

  String readUtf8Line() throws EOFException;

  byte[] readByteArray(long byteCount) throws EOFException;

  String readUtf8(long byteCount) throws EOFException;

  BufferedByteSource peek();

  InputStream inputStream();

  boolean rangeEquals(long offset, ByteString bytes);

  long indexOfByteString(ByteString bytes);

  long indexOfByteStringFrom(ByteString bytes);

  int select(Options options);

  void skip(long byteCount);

  Buffer getBuffer();

  long readAll(ByteSink sink);
}
