/*
 * TimerTask that both home fragments build with a UI-thread Handler and an ActionRunnable, using
 * mode 0 for the Agt fragment and mode 1 for the Ptg fragment.
 */
package app.beranda;

import android.os.Handler;

import java.util.TimerTask;

public final class RotateTask extends TimerTask {
    public final int mode;
    public final Handler handler;
    public final Runnable task;

    // Hands the slide-advance runnable to the handler's thread
    @Override
    public final void run() {
        // Mode 0 and every other mode post the same runnable, so the mode value does not change
        // what happens.
        switch (this.mode) {
            default: {
                this.handler.post(this.task);
                break;
            }
            case 0: {
                this.handler.post(this.task);
            }
        }
    }

    public RotateTask(Handler handler, app.ui.ActionRunnable task, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.task = task;
    }
}
