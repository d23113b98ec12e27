/*
 * Runs one deferred job, chosen by kind, on owner, which run() casts to the type that kind needs.
 * Kinds 0 and 1 end a pull-to-refresh and reload a fragment's list. Kind 2 retries camera
 * autofocus, and kind 3 trims a DiskLruCache and rebuilds its journal. Kind 4 keeps evicting idle
 * pooled connections until the pool is empty, and any other kind sends one HTTP/2 ping. Each
 * instance holds only its kind and owner, so posting the same object again repeats the same job.
 */
package ixretro.listeners;

import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.beranda.MainActivityPtg;

import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.CameraWrapper;

import okhttp3.internal.Util;

import okhttp3.internal.cache.DiskLruCache;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;

import n.TextJoiner;

import okhttp3.internal.http2.Http2Connection;

import kotlin.jvm.internal.Intrinsics;

import okio.Okio;

import okio.BlackholeSink;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayDeque;

/**
 * kind picks both the job and the required type of owner. 0 needs SapiListCallback, 1
 * PtgSapiRefreshListener, 2 CameraPreview, 3 DiskLruCache and 4 RealConnectionPool. Any other kind
 * needs Http2Connection.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object owner;

    public BackgroundTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SapiListCallback callback = (SapiListCallback) owner;
                callback.fragment.swipeRefresh.setRefreshing(false);
                // regComPref is a static field read when the task runs, not when it was posted, so
                // a later change to it is picked up.
                callback.fragment.loadData(MainActivityAgt.regComPref);
                return;
            case 1:
                PtgSapiRefreshListener refreshListener = (PtgSapiRefreshListener) owner;
                refreshListener.fragment.swipeRefresh.setRefreshing(false);
                refreshListener.fragment.loadData(MainActivityPtg.regcomAnggota);
                return;
            case 2:
                CameraPreview preview = (CameraPreview) owner;
                CameraWrapper cameraWrapper = preview.mCameraWrapper;
                // Autofocus starts only while a camera is open and previewing, autofocus is on and
                // the surface exists. Otherwise the task ends and is not rescheduled here.
                if (cameraWrapper != null && preview.mPreviewing && preview.mAutoFocus && preview.mSurfaceCreated) {
                    try {
                        cameraWrapper.mCamera.autoFocus(preview.autoFocusCB);
                        return;
                    } catch (RuntimeException unused) {
                        // A failed autoFocus call is retried by posting doAutoFocus one second
                        // later instead of throwing.
                        preview.mAutoFocusHandler.postDelayed(preview.doAutoFocus, 1000L);
                        return;
                    }
                }
                return;
            case 3:
                // The cache's monitor is held for the whole cleanup. A cache that is not yet
                // initialized or is already closed is left alone.
                synchronized ((DiskLruCache) owner) {
                    if (((DiskLruCache) owner).initialized && !((DiskLruCache) owner).closed) {
                        try {
                            // the called methods declare no checked exception
                            if (false) {
                                throw (IOException) null;
                            }
                            ((DiskLruCache) owner).trimToSize();
                        } catch (IOException e) {
                            ((DiskLruCache) owner).mostRecentTrimFailed = true;
                        }
                        // A failed rebuild sets mostRecentRebuildFailed and swaps journalWriter
                        // for a buffered BlackholeSink, so later journal writes are discarded. The
                        // op counter is reset only after a rebuild succeeds.
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            if (((DiskLruCache) owner).journalRebuildRequired()) {
                                ((DiskLruCache) owner).rebuildJournal();
                                ((DiskLruCache) owner).redundantOpCount = 0;
                            }
                        } catch (IOException e2) {
                            ((DiskLruCache) owner).mostRecentRebuildFailed = true;
                            ((DiskLruCache) owner).journalWriter = Okio.buffer(new BlackholeSink());
                        }
                    }
                }
                return;
            case 4:
                cleanupConnections();
                return;
            default:
                StringBuilder append = new StringBuilder().append("OkHttp ");
                // The thread takes the name TextJoiner builds from "OkHttp ", connectionName and "
                // ping" while the ping is written. The finally block restores the old name even if
                // writePing throws.
                String join = TextJoiner.join(append, ((Http2Connection) owner).connectionName, " ping");
                Thread currentThread = Thread.currentThread();
                Intrinsics.checkExpressionValueIsNotNull(currentThread, "currentThread");
                String name = currentThread.getName();
                currentThread.setName(join);
                try {
                    ((Http2Connection) owner).writePing(0, 0, false);
                    return;
                } finally {
                    currentThread.setName(name);
                }
        }
    }

    // Evicts the longest idle connection once it is past its keep-alive time or the idle limit is exceeded,
    // otherwise waits until the next connection may expire.
    private void cleanupConnections() {
        // Each pass either evicts one connection and repeats at once, or waits and repeats, or
        // returns once the pool holds no connections. The calling thread stays in this loop until
        // that return.
        while (true) {
            RealConnectionPool cleaner = (RealConnectionPool) owner;
            long now = System.nanoTime();
            long waitNanos;
            evict: {
                RealConnection longestIdleConnection;
                synchronized (cleaner) {
                    long longestIdleDurationNs = Long.MIN_VALUE;
                    longestIdleConnection = null;

                    int idleCount = 0;
                    int inUseCount = 0;
                    for (RealConnection connection : (ArrayDeque<RealConnection>) cleaner.connections) {
                        Intrinsics.checkExpressionValueIsNotNull(connection, "connection");

                        // A connection with live allocations counts as in use and is never an
                        // eviction candidate; the rest count as idle.
                        if (cleaner.pruneAndGetAllocationCount(connection, now) > 0) {
                            inUseCount++;
                            continue;
                        }
                        idleCount++;

                        long idleDurationNs = now - connection.idleAtNanos;
                        if (idleDurationNs > longestIdleDurationNs) {
                            longestIdleConnection = connection;
                            longestIdleDurationNs = idleDurationNs;
                        }
                    }

                    waitNanos = cleaner.keepAliveDurationNs;
                    // Nothing is evicted while the longest idle time is under keepAliveDurationNs
                    // and the idle count is within maxIdleConnections. Example: with a 300 s
                    // keep-alive, a longest idle time of 120 s and 2 idle connections out of 5
                    // allowed, the wait is 180 s.
                    if (longestIdleDurationNs < waitNanos && idleCount <= cleaner.maxIdleConnections) {
                        if (idleCount > 0) {
                            waitNanos -= longestIdleDurationNs;
                        } else if (inUseCount <= 0) {
                            // With no connections left, cleanupRunning is cleared and -1 ends the
                            // loop. With only in-use connections, the wait stays the full
                            // keep-alive.
                            cleaner.cleanupRunning = false;
                            waitNanos = -1L;
                        }
                        break evict;
                    }
                    // Otherwise the longest idle connection is removed under the lock. Its socket
                    // is closed below, outside the lock, and the zero wait makes the next pass
                    // start at once.
                    cleaner.connections.remove(longestIdleConnection);
                }
                if (longestIdleConnection == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Socket close = longestIdleConnection.socket;
                if (close == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Util.closeQuietly(close);
                waitNanos = 0L;
            }
            if (waitNanos == -1L) {
                return;
            }
            try {
                // the called method declares no checked exception
                if (false) {
                    throw (InterruptedException) null;
                }
                // Waits on the pool's monitor for up to waitNanos. An interrupt calls evictAll,
                // and the loop runs again.
                Util.lockAndWaitNanos(waitNanos, (RealConnectionPool) owner);
            } catch (InterruptedException e) {
                ((RealConnectionPool) owner).evictAll();
            }
        }
    }
}
