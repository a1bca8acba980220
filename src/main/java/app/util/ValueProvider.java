/*
 * Single-method supplier interface; getValue returns a value of type T on demand.
 */
package app.util;

public interface ValueProvider<T> {
    T getValue();
}
