/*
 * A single BroadcastReceiver whose onReceive dispatches on kind. Kind 0 forwards to a
 * BroadcastRegistration's onEvent. Kind 1 updates a Glide DefaultConnectivityMonitor and restarts
 * unfinished requests when the connection returns. Kind 2 posts a BatteryRunnable for an
 * InactivityTimer on battery broadcasts. Any other kind updates a LoadingActivity on registration
 * and push broadcasts.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sydevo.mobile.login.LoadingActivity;

import com.bumptech.glide.manager.DefaultConnectivityMonitor;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import scanner.BatteryRunnable;
import com.google.zxing.client.android.InactivityTimer;
import com.bumptech.glide.util.Util;

/**
 * Serves several owners from one class. kind picks the branch, and owner is cast to the type that
 * branch expects, so a mismatched pair fails with ClassCastException.
 */
public final class EventReceiver extends BroadcastReceiver
{
  public final Object owner;
  public int kind;
  
  public EventReceiver(int kind, Object owner)
  {
    this.kind = kind;
    this.owner = owner;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    switch(kind)
    {
    case 0:
      {
        ((BroadcastRegistration) owner).onEvent();
        return;
      }
    case 1:
      {
        final DefaultConnectivityMonitor monitor = (DefaultConnectivityMonitor) owner;
        // The old value is kept so that only a change in connectivity triggers work. A repeat
        // broadcast with the same state does nothing.
        final boolean wasConnected = monitor.isConnected;
        monitor.isConnected = DefaultConnectivityMonitor.isConnected(context);
        if (wasConnected != monitor.isConnected)
        {
          if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG))
            Log.d("ConnectivityMonitor",
                "connectivity changed, isConnected: " + monitor.isConnected);
          final boolean connected = monitor.isConnected;
          final ConnectivityListener listener = monitor.listener;
          if (connected)
          {
            RequestTracker registry = (RequestTracker) listener.registry;
            // The loop runs over a snapshot, so clearing or beginning requests can change the
            // tracked set without disturbing the iteration.
            for (Request request : Util.getSnapshot(registry.requests))
            {
              final SingleRequest tracked = (SingleRequest) request;
              // Only requests that are neither complete nor cleared are restarted. Each one is
              // cleared and its status set to 8, then it is begun at once or queued in
              // pendingRequests while the tracker is paused.
              if (!tracked.isComplete() && !tracked.isCleared())
              {
                tracked.clear();
                tracked.status = 8;
                if (!registry.isPaused)
                {
                  tracked.begin();
                }
                else
                {
                  registry.pendingRequests.add(tracked);
                }
              }
            }
          }
        }
        return;
      }
    case 2:
      {
        if("android.intent.action.BATTERY_CHANGED".equals(intent.getAction()))
        {
          // plugged is 0 on battery and -1 when the extra is missing, and both count as low. Any
          // positive plug type does not.
          int plugged = intent.getIntExtra("plugged", -1);
          final InactivityTimer watcher = (InactivityTimer) owner;
          final boolean wasBatteryLow = plugged <= 0;
          // The work is posted to the timer's handler, so it runs on that handler's thread rather
          // than inside onReceive.
          watcher.handler.post(new BatteryRunnable(this, wasBatteryLow,1));
          
        }
        return;
      }
    default:
      {
        final LoadingActivity activity = (LoadingActivity) owner;
      
    // equals is called on the action, so a broadcast here must carry an action.
    if (intent.getAction().equals("registrationComplete"))
    {
    SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
    String token = pref.getString("regId", null);

    String msg;
    // A missing or empty stored token shows the not-yet-received text.
    if (!TextUtils.isEmpty(token)) {
        msg = "Firebase Reg Id: " + token;
    } else {
        msg = "Firebase Reg Id is not received yet!";
    }
    activity.percentageText.setText(msg);
  } else if (intent.getAction().equals("pushNotification")) {
      String message = intent.getStringExtra("message");
      Toast.makeText(activity.getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
  }    return ;
    }
    }
  }

  /**
   * Shortcut for the battery branch, kind 2.
   */
  public EventReceiver(InactivityTimer watcher)
  {
    this(2, watcher);
  }
}
