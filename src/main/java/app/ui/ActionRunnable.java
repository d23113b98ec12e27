/*
 * Runs one of many small deferred actions, chosen by the integer kind and applied to target, which
 * each case casts to the type it needs. Some cases drive widget internals: back press, rebuilding
 * the toolbar menu, auto-scrolling, drawer peeking, process lifecycle events, bottom sheet
 * settling and showing the keyboard. Others are app callbacks that advance a banner pager or stop
 * a swipe-to-refresh spinner and reload data. Case 5 reposts this same runnable on each animation
 * frame until scrolling ends, and case 13 calls settle again while settling continues. Case 12
 * blocks its thread until interrupted. Cases 18 to 25 read or write static fields of the fragment
 * and activity classes.
 */
package app.ui;

import androidx.activity.ComponentActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.DrawableStateView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.beranda.MainActivityPtg;
import com.sydevo.mobile.credit.DetailPinjamanActivity;
import com.sydevo.mobile.deposits.DetailSimpananActivity;
import com.sydevo.mobile.notification.PengumumanActivity;
import com.sydevo.mobile.scanner.QrcodeActivity;
import com.sydevo.mobile.sisi.DetailSapiActivity;

import androidx.appcompat.app.ToolbarActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import decode.ScanResultHandler;
import dispatch.DispatchQueue;
import androidx.customview.widget.ViewDragHelper;
import drawable.ProgressDrawable;
import drawer.DrawerLayoutParams;
import drawer.DrawerPeekTask;
import app.beranda.BerandaFragmentAgt;
import app.beranda.BerandaFragmentPtg;
import inactivity.ActivityTimeoutController;
import com.journeyapps.barcodescanner.CaptureManager;
import items.ItemViewHolder;
import items.ItemWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import pengumuman.PengumumanRefresher;
import periode.PeriodeRefreshCallback;
import app.pinjaman.DetailPinjamanHandler;
import app.pinjaman.PinjamanAgtFragment;
import app.pinjaman.PinjamanAgtHandler;
import app.pinjaman.PinjamanPtgFragment;
import app.pinjaman.PinjamanPtgHandler;
import qrscan.QrScanController;
import ixretro.listeners.DetailSapiCallback;
import androidx.core.widget.AutoScrollHelper;
import androidx.core.widget.ListViewCompat;
import sheet.BottomSheetSettler;
import app.simpanan.DetailSimpananCallback;
import app.simpanan.SimpananCallback;
import app.simpanan.SimpananFragment;
import simpanan.SimpananPtgFragment;
import app.simpanan.SimpananTabCallback;
import tasks.CallbackHolder;
import androidx.core.view.ViewCompat;
import com.bumptech.glide.load.engine.ActiveResources;


// Runnable whose action is picked by kind; target is the object the action works on.
public final class ActionRunnable implements Runnable {
    /**
     * Selects the case in run; 8 and any value without its own case fall to the default branch,
     * which expects a DetailSapiCallback.
     */
    public final int kind;
    /**
     * Not checked when the runnable is built; a wrong type only fails when run casts it.
     */
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every action casts target to the type that its case expects. An object of another type
        // makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                try {
                    // Only IllegalStateException with exactly this message is swallowed, so a back
                    // press after state saving is dropped; TextUtils.equals treats a null message
                    // as unequal, so that exception is rethrown.
                    ComponentActivity.superOnBackPressed((ComponentActivity) target);
                } catch (IllegalStateException exception) {
                    if (!TextUtils.equals(exception.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw exception;
                    }
                }
                return;
            case 1: {
                // Rebuilds the toolbar's panel menu through the window callback.
                ToolbarActionBar controller = (ToolbarActionBar) target;
                Window.Callback callback = controller.windowCallback;
                Menu panelMenu = controller.getMenu();
                MenuBuilder model;
                // Only a MenuBuilder can batch updates; any other Menu is rebuilt with updates
                // going out as they happen.
                if (panelMenu instanceof MenuBuilder) {
                    model = (MenuBuilder) panelMenu;
                } else {
                    model = null;
                }
                if (model != null) {
                    // Suspending updates makes clear, create and prepare show up as one change
                    // instead of several; the finally block resumes them even if a callback
                    // throws.
                    model.suspendItemUpdates();
                }
                try {
                    panelMenu.clear();
                    // The || short-circuits, so onPreparePanel is skipped when onCreatePanelMenu
                    // returns false; either refusal leaves the menu empty.
                    if (!callback.onCreatePanelMenu(0, panelMenu) || !callback.onPreparePanel(0, null, panelMenu)) {
                        panelMenu.clear();
                    }
                } finally {
                    if (model != null) {
                        model.resumeItemUpdates();
                    }
                }
                return;
            }
            case 2: {
                ProgressDrawable progressDrawable = (ProgressDrawable) target;
                // Turns animation on, then invalidateSelf requests a redraw so the new state is
                // drawn.
                progressDrawable.setAnimating(true);
                progressDrawable.invalidateSelf();
                return;
            }
            case 3: {
                DrawableStateView view = (DrawableStateView) target;
                // The pending update reference is cleared before the state is recomputed.
                view.pendingStateUpdate = null;
                view.drawableStateChanged();
                return;
            }
            case 4: {
                // Either a missing menu view or a missing presenter turns this into a no-op.
                ActionMenuView menuView = ((Toolbar) target).menuView;
                if (menuView != null) {
                    ActionMenuPresenter presenter = menuView.presenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                return;
            }
            case 5: {
                AutoScrollHelper scroller = (AutoScrollHelper) target;
                // Does nothing once active is false; this is also how the self-reposting loop
                // below ends.
                if (scroller.active) {
                    boolean needsStart = scroller.needsStart;
                    AutoScrollHelper.ClampedScroller animator = scroller.animator;
                    // On the first frame after a start request, the ramp clock is reset: start and
                    // last time become now and stopTime -1 marks the ramp as not yet stopping.
                    if (needsStart) {
                        scroller.needsStart = false;
                        long start = animator.startTime = AnimationUtils.currentAnimationTimeMillis();
                        animator.stopTime = -1L;
                        animator.lastTime = start;
                        animator.stopValue = 0.5F;
                    }
                    // Scrolling ends only after stopTime is set and the ramp-down period after it
                    // has passed; a negative stopTime never finishes this way.
                    boolean finished = animator.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > animator.stopTime + animator.rampDownDuration;
                    if (!finished && scroller.canScroll()) {
                        boolean needsCancel = scroller.needsCancel;
                        View scrollView = scroller.scrollView;
                        if (needsCancel) {
                            scroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Cancel the touch gesture that is in progress on the scrolled view.
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                            scrollView.onTouchEvent(event);
                            event.recycle();
                        }
                        // lastTime must have been set by a start; zero means no start happened, so
                        // the delta could not be measured.
                        if (animator.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = animator.valueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - animator.lastTime;
                        animator.lastTime = currentAnimationTimeMillis;
                        // The factor is 4v minus 4v squared, largest at v 0.5; for example v 0.5,
                        // 16 ms elapsed and targetVelocity 2 give 16 × 1.0 × 2 = 32 pixels, while
                        // v 0 or 1 gives 0.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * animator.targetVelocity);
                        ListViewCompat.scrollListBy(scroller.scrollTarget, delta);
                        // Posting this same runnable keeps kind 5 running on each frame until
                        // finished or canScroll fails.
                        ViewCompat.postOnAnimation(scrollView, this);
                    } else {
                        // Clearing active makes any further run of this action return at once.
                        scroller.active = false;
                    }
                }
                return;
            }
            case 6:
                ((ViewDragHelper) target).setDragState(0);
                return;
            case 7: {
                DrawerPeekTask peekTask = (DrawerPeekTask) target;
                // The drawer peeks by the drag helper's edge size.
                int edgeSize = peekTask.dragHelper.edgeSize;
                int gravity = peekTask.gravity;
                boolean leftEdge = gravity == Gravity.LEFT;
                DrawerLayout layout = peekTask.drawerLayout;
                View view;
                int peekLeft;
                if (leftEdge) {
                    view = layout.findDrawerWithGravity(Gravity.LEFT);
                    // A closed left drawer sits at minus its width; e.g. width 300 and edge 20
                    // give peekLeft -280. A missing drawer gives 0 plus the edge, but the null
                    // check below skips it.
                    peekLeft = (view != null ? -view.getWidth() : 0) + edgeSize;
                } else {
                    view = layout.findDrawerWithGravity(Gravity.RIGHT);
                    // For a right drawer, e.g. layout width 1080 and edge 20 give peekLeft 1060.
                    peekLeft = layout.getWidth() - edgeSize;
                }
                // Slide the closed drawer in just far enough to peek at the edge.
                if (view != null && (leftEdge && view.getLeft() < peekLeft || !leftEdge && view.getLeft() > peekLeft)
                        && layout.getDrawerLockMode(view) == 0) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) view.getLayoutParams();
                    peekTask.dragHelper.smoothSlideViewTo(view, peekLeft, view.getTop());
                    // Marks the drawer as peeking in its layout params after the slide starts.
                    layoutParams.peeking = true;
                    layout.invalidate();
                    // Closes the drawer on the opposite edge so only one drawer is out.
                    View otherDrawer = layout.findDrawerWithGravity(gravity != Gravity.LEFT ? Gravity.LEFT : Gravity.RIGHT);
                    if (otherDrawer != null) {
                        layout.closeDrawer(otherDrawer);
                    }
                    // childrenCanceledTouch ensures the cancel event goes to the children only once. The flag is set
                    // after dispatch.
                    if (!layout.childrenCanceledTouch) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // ACTION_CANCEL ends any gesture the children are tracking while the drawer
                        // peeks.
                        MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                        int childCount = layout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            layout.getChildAt(index).dispatchTouchEvent(event);
                        }
                        event.recycle();
                        layout.childrenCanceledTouch = true;
                    }
                }
                return;
            }
            case 9: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                // resumedCount is read once, while startedCounter is read live below.
                int resumedCount = owner.resumedCounter;
                LifecycleRegistry registry = owner.registry;
                // ON_PAUSE is sent only when resumedCounter is 0. ON_STOP then needs startedCounter
                // to be 0 and the pause already recorded in pauseSent, so stop never precedes pause.
                if (resumedCount == 0) {
                    owner.pauseSent = true;
                    // pauseSent is set before the event is dispatched.
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                return;
            }
            case 10: {
                ViewPager pager = (ViewPager) target;
                // Sets the scroll state back to 0 and then repopulates the pager's pages.
                pager.setScrollState(0);
                pager.populate();
                return;
            }
            case 11: {
                DispatchQueue queue = (DispatchQueue) target;
                // The queue is passed to its own callback, which does the real work.
                queue.callback.dispatch(queue);
                return;
            }
            case 12: {
                // This sets the priority of the thread that calls run, so this case is meant for a
                // dedicated worker thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ActiveResources processingWorker = (ActiveResources) target;
                // Hand every queued entry to the handler until the thread is interrupted.
                while (true) {
                    try {
                        while (true) {
                            // remove blocks until a reference is enqueued, so the loop sleeps
                            // while nothing arrives.
                            ActiveResources.ResourceWeakReference message = (ActiveResources.ResourceWeakReference) processingWorker.queue.remove();
                            // Each reference goes to the handler as message code 1, so its
                            // processing happens on the handler's thread.
                            processingWorker.handler.obtainMessage(1, message).sendToTarget();
                        }
                    } catch (InterruptedException exception) {
                        // The interrupt flag is restored and the worker stops.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 13: {
                BottomSheetSettler settler = (BottomSheetSettler) target;
                // pending is cleared first, so a new settle request can be posted while this one
                // runs.
                settler.pending = false;
                CoordinatorLayout.Behavior behavior = settler.behavior;
                ViewDragHelper helper = ((BottomSheetBehavior) behavior).viewDragHelper;
                // While the helper is still settling, the action is scheduled again. Once settling
                // stops, the target state is applied, but only if state is 2.
                if (helper != null && helper.continueSettling()) {
                    // settle is called again with the same target state, which keeps the settling
                    // going frame by frame.
                    settler.settle(settler.targetState);
                } else {
                    BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) behavior;
                    if (sheetBehavior.state == 2) {
                        sheetBehavior.setStateInternal(settler.targetState);
                    }
                }
                return;
            }
            case 14: {
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 15:
                // target is a CallbackHolder wrapping the timeout controller, not the controller
                // itself.
                ActivityTimeoutController.handleTimeout((ActivityTimeoutController) ((CallbackHolder) target).target);
                return;
            case 16: {
                Log.d("j", "Finishing due to inactivity");
                ((CaptureManager) target).activity.finish();
                return;
            }
            case 17: {
                ItemViewHolder holder = (ItemViewHolder) ((ItemWrapper) target).holder;
                // dirty is cleared before rebind, so the holder is clean once rebinding starts.
                holder.dirty = false;
                holder.rebind();
                return;
            }
            case 18: {
                // Wraps the shared static index; e.g. with imageCount 3, nextPage runs 0, 1, 2 and
                // is reset to 0 on the fourth run.
                if (BerandaFragmentAgt.nextPage == BerandaFragmentAgt.imageCount) {
                    BerandaFragmentAgt.nextPage = 0;
                }
                ViewPager pager = BerandaFragmentAgt.pager;
                // Post-increment shows the current page and leaves nextPage pointing at the next
                // run's page.
                int page = BerandaFragmentAgt.nextPage++;
                // populatePending is cleared before the page change.
                pager.populatePending = false;
                pager.setCurrentItemInternal(page, 0, true, false);
                return;
            }
            case 19: {
                // Same wraparound as case 18, but over the static fields of BerandaFragmentPtg.
                if (BerandaFragmentPtg.nextPage == BerandaFragmentPtg.imageCount) {
                    BerandaFragmentPtg.nextPage = 0;
                }
                ViewPager pager = BerandaFragmentPtg.pager;
                int page = BerandaFragmentPtg.nextPage++;
                pager.populatePending = false;
                pager.setCurrentItemInternal(page, 0, true, false);
                return;
            }
            case 20: {
                DetailPinjamanHandler handler = (DetailPinjamanHandler) target;
                // The refresh spinner is stopped before the reload starts.
                handler.activity.swipeRefreshLayout.setRefreshing(false);
                DetailPinjamanActivity activity = handler.activity;
                // Both status groups make the same call; any status outside these four strings
                // reloads nothing.
                if (activity.userStatus.equals("PETUGAS") || activity.userStatus.equals("ADMIN")) {
                    activity.loadDetail(activity.loanNumber);
                }
                if (activity.userStatus.equals("ANGGOTA PENUH") || activity.userStatus.equals("CALON ANGGOTA")) {
                    activity.loadDetail(activity.loanNumber);
                }
                return;
            }
            case 21: {
                PinjamanAgtHandler handler = (PinjamanAgtHandler) target;
                handler.fragment.swipeRefresh.setRefreshing(false);
                // The register value comes from a static field of MainActivityAgt, not from the
                // fragment.
                String regCom = MainActivityAgt.regComPref;
                PinjamanAgtFragment fragment = handler.fragment;
                fragment.loadPinjaman(regCom);
                // The progress value is reset to 0 before startProgress runs again.
                fragment.progressValue = 0;
                fragment.startProgress();
                // The empty view stays hidden while data reloads.
                fragment.emptyLayout.setVisibility(View.GONE);
                return;
            }
            case 22: {
                PinjamanPtgHandler handler = (PinjamanPtgHandler) target;
                handler.fragment.swipeRefresh.setRefreshing(false);
                // Unlike case 21, the value comes from MainActivityPtg's static field and the
                // progress bar is set up here.
                String regCom = MainActivityPtg.regcomAnggota;
                PinjamanPtgFragment fragment = handler.fragment;
                fragment.loadPinjaman(regCom);
                fragment.progressValue = 0;
                // The bar restarts at 0 of 100 with a red tint.
                fragment.progressBar.setProgress(0);
                fragment.progressBar.setMax(100);
                fragment.progressBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                MessageHandler handler2 = new MessageHandler(5, fragment);
                // The progress runs on a new thread, passing 10 and a MessageHandler of kind 5
                // bound to this fragment.
                new Thread(new ProgressRunnable(fragment, 10, handler2)).start();
                fragment.emptyLayout.setVisibility(View.GONE);
                return;
            }
            case 23: {
                DetailSimpananCallback callback = (DetailSimpananCallback) target;
                callback.activity.swipeRefreshLayout.setRefreshing(false);
                DetailSimpananActivity activity = callback.activity;
                if (activity.userStatus.equals("PETUGAS") || activity.userStatus.equals("ADMIN")) {
                    // The reload uses the activity's stored date range, so the same period is
                    // fetched again.
                    activity.loadDetail(activity.regCom, activity.startDate, activity.endDate);
                }
                if (activity.userStatus.equals("ANGGOTA PENUH") || activity.userStatus.equals("CALON ANGGOTA")) {
                    activity.loadDetail(activity.regCom, activity.startDate, activity.endDate);
                }
                return;
            }
            case 24: {
                SimpananCallback callback = (SimpananCallback) target;
                callback.fragment.swipeRefresh.setRefreshing(false);
                // Reads the same static field as case 21.
                String regCom = MainActivityAgt.regComPref;
                SimpananFragment fragment = callback.fragment;
                fragment.loadSimpanan(regCom);
                fragment.emptyLayout.setVisibility(View.GONE);
                return;
            }
            case 25: {
                SimpananTabCallback callback = (SimpananTabCallback) target;
                callback.fragment.swipeRefresh.setRefreshing(false);
                // Reads the same static field as case 22.
                String regCom = MainActivityPtg.regcomAnggota;
                SimpananPtgFragment fragment = callback.fragment;
                fragment.loadSimpanan(regCom);
                fragment.emptyLayout.setVisibility(View.GONE);
                return;
            }
            case 26: {
                PengumumanRefresher refresher = (PengumumanRefresher) target;
                refresher.activity.swipeRefreshLayout.setRefreshing(false);
                PengumumanActivity activity = refresher.activity;
                // These four statuses load by petugasRegCom and the five below by anggotaRegCom;
                // any other status stops the spinner without loading.
                if (activity.userStatus.equals("PETUGAS") || activity.userStatus.equals("ADMIN")
                        || activity.userStatus.equals("ADMIN-SISI") || activity.userStatus.equals("PETUGAS-SISI")) {
                    activity.loadPengumuman(activity.petugasRegCom);
                }
                if (activity.userStatus.equals("ANGGOTA PENUH") || activity.userStatus.equals("CALON ANGGOTA")
                        || activity.userStatus.equals("MITRA") || activity.userStatus.equals("UMUM")
                        || activity.userStatus.equals("TRADING")) {
                    activity.loadPengumuman(activity.anggotaRegCom);
                }
                return;
            }
            case 27: {
                QrcodeActivity activity = (QrcodeActivity) target;
                QrScanController controller = activity.scanController;
                // The controller is pointed back at this activity before the result handler
                // restarts.
                controller.host = activity;
                ScanResultHandler resultHandler = controller.resultHandler;
                // With no result handler, only the host is reset.
                if (resultHandler != null) {
                    resultHandler.restart();
                }
                return;
            }
            case 28: {
                PeriodeRefreshCallback callback = (PeriodeRefreshCallback) target;
                callback.fragment.swipeRefresh.setRefreshing(false);
                // The spinner is stopped first, then the period data is reloaded.
                callback.fragment.loadPeriode();
                return;
            }
            default: {
                // Reached for kind 8 and every kind without its own case, such as 29 or a negative
                // value.
                DetailSapiCallback callback = (DetailSapiCallback) target;
                callback.activity.swipeRefreshLayout.setRefreshing(false);
                DetailSapiActivity activity = callback.activity;
                // Reloads the detail for the activity's stored sapiId after stopping the spinner.
                activity.loadDetail(activity.sapiId);
                return;
            }
        }
    }
}
