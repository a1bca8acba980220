/*
 * Declares an empty abstract class, holding no state and no behaviour.
 */
package app.telemetry;

public abstract class MarkerM {
}
