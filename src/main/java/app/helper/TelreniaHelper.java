package app.helper;

/**
 * Shared by the screens through the application graph; no caller in the app uses a member yet.
 */
public final class TelreniaHelper {
}
