package app.thread;

/**
 * A runnable that resets the thread priority to the default before running its delegate.
 */
final class PriorityRunnable implements Runnable {

    private final Runnable delegate;

    /**
     * Instantiates a new Priority runnable.
     *
     * @param runnable the runnable to execute
     */
    public PriorityRunnable(Runnable runnable, int priority) {
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        // Sets the current thread to priority 0, the default, so the delegate doesn't keep an
        // inherited priority.
        android.os.Process.setThreadPriority(0);
        delegate.run();
    }
}
