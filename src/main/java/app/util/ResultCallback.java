/*
 * Single-method interface, so a lambda can implement it; onResult receives a value of type T.
 */
package app.util;

public interface ResultCallback<T> {

    void onResult(T data);
}
