/*
 * Thread made by PriorityThreadFactory that lowers its own priority and, if asked, forbids network
 * use. It then runs its task and handles any Throwable according to the kind of the factory's
 * shared codec.
 */
package app.imageload;

import android.os.StrictMode;
import android.util.Log;

public final class PriorityThread extends Thread {
    public final PriorityThreadFactory factory;

    @Override
    public final void run() {
        // Called inside run, so it sets the priority of this new thread and not of the thread that
        // created it.
        android.os.Process.setThreadPriority(9);
        if (factory.strictMode) {
            // With strictMode on, any network access on this thread ends the process through
            // penaltyDeath.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            super.run();
        } catch (Throwable e) {
            // The factory's codec kind decides whether the failure is ignored, logged or rethrown
            switch (((ImageCodec)factory.config).kind) {
                // Kind 0 drops the throwable silently.
                case 0: {
                    break;
                }
                // Kind 1, the kind of the shared default codec, logs only when ERROR logging is
                // enabled for GlideExecutor.
                case 1: {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                    }
                    break;
                }
                // Any other kind wraps the throwable and rethrows it, so the thread ends with an
                // uncaught exception.
                default: {
                    throw new RuntimeException("Request threw uncaught throwable", e);
                }
            }
        }
    }

    public PriorityThread(PriorityThreadFactory factory, Runnable runnable, String name) {
        super(runnable, name);
        this.factory = factory;
    }
}
