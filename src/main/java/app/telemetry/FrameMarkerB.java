/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package app.telemetry;

public abstract class FrameMarkerB {
}
