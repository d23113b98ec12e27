/*
 * Fills a screen's progress bar step by step while telling a handler after each step. The role
 * chooses which screen type the target is and which counter field on it is used. Each pass
 * increments that field, shows it on the bar, sends message 0 to the handler and then pauses 10
 * ms, until the value reaches 100. Because the counter lives on the target, a run continues from
 * wherever that counter already stands.
 */
package app.ui;

import android.os.Handler;

import com.sydevo.mobile.setting.GantiPassActivity;
import com.sydevo.mobile.sisi.IxretroIdentifikasiActivity;
import com.sydevo.mobile.sisi.IxretroIdentifikasiEditActivity;

import ixretro.listeners.IxretroFragment;

import app.anggota.AnggotaSearchFragment;
import app.pinjaman.PinjamanAgtFragment;

/**
 * The app's progress runnables in one class; role picks the job, target is the screen whose bar
 * fills and handler is told at each step.
 * 10 and 11: the progress of the loan lists and of the member search.
 * 14, 15, 16 and 17: the search progress of the identification forms and the service list, and the password change's, counting to 100 and telling the
 * handler at each step.
 */
public final class ProgressRunnable implements Runnable {
    /**
     * Cast to the type that the role expects, so a target of any other type throws
     * ClassCastException in run.
     */
    public final Object target;
    public final int role;
    /**
     * Cast to android.os.Handler in step, so any other type fails on the first step.
     */
    public final Object handler;

    public ProgressRunnable(Object target, int role, Object handler) {
        this.target = target;
        this.role = role;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A role with no case here falls through the switch and returns without doing anything.
        switch (role) {
            case 10: {
                PinjamanAgtFragment fragment = (PinjamanAgtFragment) target;
                int progress;
                // The do-while always takes at least one step. A counter at 0 gives 100 steps, and
                // a counter already at 100 steps once, to 101.
                do {
                    progress = ++fragment.progressValue;
                    fragment.progressBar.setProgress(progress);
                    step();
                } while (progress < 100);
                break;
            }
            case 11: {
                AnggotaSearchFragment fragment = (AnggotaSearchFragment) target;
                int progress;
                do {
                    progress = ++fragment.progress;
                    fragment.progressBar.setProgress(progress);
                    step();
                } while (progress < 100);
                break;
            }
            case 14: {
                IxretroIdentifikasiActivity activity = (IxretroIdentifikasiActivity) target;
                int progress;
                do {
                    progress = ++activity.progressValue;
                    activity.progressBar.setProgress(progress);
                    step();
                } while (progress < 100);
                break;
            }
            case 15: {
                IxretroIdentifikasiEditActivity activity = (IxretroIdentifikasiEditActivity) target;
                int progress;
                do {
                    progress = ++activity.progressValue;
                    activity.progressBar.setProgress(progress);
                    step();
                } while (progress < 100);
                break;
            }
            case 16: {
                IxretroFragment fragment = (IxretroFragment) target;
                int progress;
                do {
                    progress = ++fragment.progressValue;
                    fragment.progressBar.setProgress(progress);
                    step();
                } while (progress < 100);
                break;
            }
            case 17: {
                GantiPassActivity activity = (GantiPassActivity) target;
                int progress;
                do {
                    progress = ++activity.progress;
                    activity.progressBar.setProgress(progress);
                    step();
                } while (progress < 100);
                break;
            }
        }
    }

    /**
     * Each step takes at least 10 ms, so a run starting from 0 lasts at least about one second.
     */
    private void step() {
        ((Handler) handler).sendEmptyMessage(0);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets the loop carry on, but every later sleep then
            // throws at once, so the remaining steps run without pausing.
            Thread.currentThread().interrupt();
        }
    }
}
