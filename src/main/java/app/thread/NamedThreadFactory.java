/*
 * Thread factory that gives every thread the same fixed name and runs each task at the default
 * thread priority.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.google.android.gms.common.internal.Preconditions;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory;

    private final String threadName;

    /**
     * Instantiates a new named thread factory.
     *
     * @param threadName the thread name
     */
    public NamedThreadFactory(String threadName) {
        this.defaultFactory = Executors.defaultThreadFactory();
        Preconditions.checkNotNull(threadName, "Name must not be null");
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The task is wrapped so the thread's priority is reset to 0 before it runs.
        Thread newThread = defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        // Every thread gets the same name, so names alone cannot tell these threads apart.
        newThread.setName(threadName);
        return newThread;
    }

}
