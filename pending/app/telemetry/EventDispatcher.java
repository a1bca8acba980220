/*
 * Declares three operations: running a Runnable through runOnThread, and adding or removing
 * FrameEvent observers.
 */
package app.telemetry;

public interface EventDispatcher {

    void runOnThread(Runnable runnable);
    void addObserver(FrameEvent listener);
    void removeObserver(FrameEvent listener);
}
