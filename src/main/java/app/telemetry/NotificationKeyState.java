/*
 * Holds an immutable snapshot of a notification key and its enabled flag.
 */
package app.telemetry;

public final class NotificationKeyState {
    public final String key;
    public final boolean enabled;

    public NotificationKeyState(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }
}
