/*
 * Declares one no-argument onUpdate method with no return value.
 */
package app.telemetry;

public interface UpdateCallback {
    void onUpdate();
}
