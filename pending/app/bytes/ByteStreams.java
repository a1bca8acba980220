/*
 * Static entry point for creating byte sinks and sources over files, streams and sockets, and for
 * wrapping them with buffering. Each method only forwards its arguments to FileByteStreams or
 * DefaultByteStreams and returns that result unchanged. All behaviour, including which exceptions
 * are actually thrown, therefore lives in those classes. Only socketSink and socketSource declare
 * IOException.
 */
package app.bytes;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Declared abstract so it cannot be instantiated directly; only its static methods are used.
 */
public abstract class ByteStreams {

  public static final ByteSink fileSink(final File file) {
    return FileByteStreams.fileSink(file);
  }

  public static final ByteSink blackholeSink() {
    return DefaultByteStreams.blackholeSink();
  }

  public static final ByteSource inputStreamSource(final InputStream stream) {
    return FileByteStreams.inputStreamSource(stream);
  }

  public static final BufferedByteSink bufferSink(final ByteSink sink) {
    return DefaultByteStreams.bufferSink(sink);
  }

  public static final BufferedByteSource bufferSource(final ByteSource source) {
    return DefaultByteStreams.bufferSource(source);
  }

  public static final boolean isAndroidGetsocknameError(final AssertionError error) {
    return FileByteStreams.isAndroidGetsocknameError(error);
  }

  public static final ByteSink appendingSink(final File file, final boolean append) {
    return FileByteStreams.appendingSink(file, append);
  }

  public static final ByteSink outputStreamSink(final OutputStream stream) {
    return FileByteStreams.outputStreamSink(stream);
  }

  public static final ByteSink socketSink(final Socket socket) throws IOException {
    return FileByteStreams.socketSink(socket);
  }

  /**
   * The extra flags and marker arguments are passed through as given.
   */
  public static ByteSink appendingSinkWithDefaults(final File file, final boolean append, final int flags, final Object marker) {
    return FileByteStreams.appendingSinkWithDefaults(file, append, flags, marker);
  }

  public static final ByteSource fileSource(final File file) {
    return FileByteStreams.fileSource(file);
  }

  public static final ByteSource socketSource(final Socket socket) throws IOException {
    return FileByteStreams.socketSource(socket);
  }
}
