/*
 * Closeable, Flushable destination that takes bytes from a Buffer; flush and close declare no
 * IOException.
 */
package app.bytes;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
  void writeFrom(Buffer source, long byteCount);

  @Override void flush();

  Timeout timeout();

  @Override void close();
}
