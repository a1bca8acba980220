/*
 * Closeable source that reads into a Buffer; close declares no IOException.
 */
package app.bytes;

import java.io.Closeable;

public interface ByteSource extends Closeable {
  long read(Buffer sink, long byteCount);

  Timeout timeout();

  @Override void close();
}
