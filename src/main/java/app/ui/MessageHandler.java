/*
 * A Handler whose handleMessage dispatches on kind to one of several owners. Kind 0 runs dialog
 * button listeners and dismissals for a weakly held dialog. Kind 1 takes and clears a
 * LocalBroadcastManager's pending records on a given looper. Kinds 2 and 3 take Progress messages
 * for a ProgressListener. Kinds 4 and up treat each message as a progress tick; kind 6 also counts
 * a loading screen up and then opens LoginActivity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.anggota.AnggotaSearchFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import ixretro.listeners.IxretroFragment;
import app.pinjaman.PinjamanAgtFragment;
import app.pinjaman.PinjamanPtgFragment;
import task.ProgressListener;
import com.androidnetworking.model.Progress;

import com.sydevo.mobile.R;
import com.sydevo.mobile.login.LoadingActivity;
import com.sydevo.mobile.login.LoginActivity;
import com.sydevo.mobile.setting.GantiPassActivity;
import com.sydevo.mobile.sisi.IxretroIdentifikasiActivity;
import com.sydevo.mobile.sisi.IxretroIdentifikasiEditActivity;

import java.lang.ref.WeakReference;

/**
 * Serves several owners from one class. kind picks the branch, and owner must be the type that
 * branch casts to.
 */
public final class MessageHandler extends Handler 
{
  public final Object owner;
  public final int kind;
  
  public MessageHandler(DialogInterface dialogInterface)
  {

    kind = 0;
    // Through the WeakReference, queued button messages do not hold the dialog strongly. Once the
    // dialog is collected, get() returns null and the listener receives null.
    owner =  new WeakReference<>(dialogInterface);
  }
  
  public MessageHandler(LocalBroadcastManager queue, Looper looper)
  {

    // Bound to the given looper, so messages run on that looper's thread. The other constructors
    // use the current thread's looper.
    super(looper);
    owner = queue;
    kind = 1;
  }
  
  /**
   * Used for kinds 2 and up. owner must match the type that kind's branch casts to.
   */
  public MessageHandler(int kind, Object owner)
  {
    super();
    this.kind = kind;
    this.owner = owner;
  }
    
  @Override
  public final void handleMessage(Message msg) 
  {
    switch(kind)
    {
    case 0:
      {
        switch(msg.what)
        {
        // These are the three dialog button constants. obj is the listener stored by
        // AlertDialogController.setButton, and msg.what is passed on as the which argument. Other
        // what values are ignored, except 1.
        case -3:
        case -2:
        case -1:
        {
          ((DialogInterface.OnClickListener) msg.obj).onClick(
              (DialogInterface) ((WeakReference) owner).get(), msg.what);
          break ;
          
        }
        // For what 1, the dialog to dismiss comes in obj and not from owner.
        case 1:
        {
          ((DialogInterface) msg.obj).dismiss();
          break;
        }
        }
        return ;
      }
    case 1:
      {
        switch(msg.what)
        {
        case 1:
        {
            final LocalBroadcastManager queue = (LocalBroadcastManager) owner;
            int i;
            LocalBroadcastManager.BroadcastRecord[] records;
            do
            {
              // The pending list is copied and cleared while the manager's lock is held, so the
              // two steps act as one for any thread that takes the same lock. An empty list
              // returns at once.
              synchronized (queue.lock)
              {
                i = queue.pending.size();
                if (i <= 0)
                {
                  return;
                }
                records = new LocalBroadcastManager.BroadcastRecord[i];
                queue.pending.toArray(records);
                queue.pending.clear();
              }
            }
            while (i <= 0);
            final LocalBroadcastManager.BroadcastRecord first = records[0];
            throw null;
          }
        // Any other what value goes to the base Handler.
        default:
        {
          super.handleMessage(msg);
        }
        }
        
        return ;
      }
    case 2:
      {
        switch(msg.what)
        {
        // Only what 1 is handled here, and obj must be a Progress.
        case 1:
        {
          ProgressListener checks =  ((ProgressListener) owner);
          if (checks != null)
          {
              Progress info = (Progress) msg.obj;
              switch(0)
              {
              case 0:
              {
                throw null;
              }
              default:
              {
                  long percent = 0L * 100L / 0L;
                  throw null;
              }
              }
          }
         
          break;
        }
        default:
        {
        super.handleMessage(msg);
      }
    }
    return;
      }
    
        // Handled the same way as kind 2.
        case 3:
    {
      switch(msg.what)
      {
      case 1:
      {
        ProgressListener checks =  ((ProgressListener) owner);
        if (checks != null)
        {
            Progress info = (Progress) msg.obj;
            switch(0)
            {
            case 0:
            {
              throw null;
            }
            default:
            {
                long percent = 0L * 100L / 0L;
                throw null;
            }
            }
        }
       
        break;
      }
      default:
      {
      super.handleMessage(msg);
    }
  }
  return;
    }
    
    case 4 :
      {
        // Each message is one tick. When progressValue has reached the bar's maximum, the bar is
        // tinted white with SRC_IN and the counter goes back to 0. Example: max 100 and
        // progressValue 100 tints and resets, while 99 does nothing. The counter is not
        // incremented here.
        super.handleMessage(msg);
        final PinjamanAgtFragment fragment = (PinjamanAgtFragment) owner;
        if(fragment.progressValue ==  fragment.progressBar.getMax())
        {
          fragment.progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
          fragment.progressValue = 0;
        }
        return;
      }
    case 5 :
      {
        // Same tick rule as kind 4, for PinjamanPtgFragment.
        super.handleMessage(msg);
        final PinjamanPtgFragment fragment = (PinjamanPtgFragment) owner;
        if(fragment.progressValue ==  fragment.progressBar.getMax())
        {
          fragment.progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
          fragment.progressValue = 0;
        }
        return;
      }
    case 6:
      {
        super.handleMessage(msg);
        // Shows the percent and then advances it. Once percent equals the bar's maximum,
        // LoginActivity is started, this activity finishes and the slide transition runs. Example:
        // with max 100, percent 100 shows "100%", opens login, and percent becomes 101.
        LoadingActivity activity = (LoadingActivity) owner;
            activity.percentageText.setText(String.valueOf(activity.percent)+ "%");
        
        if( activity.percent == activity.progressBar.getMax())
         {
             activity.startActivity(new Intent(activity, LoginActivity.class));
             activity.finish();
           activity.overridePendingTransition(R.anim.slide_in_right,
                 R.anim.slide_out_left);
           }
         // Incremented after the check, so the text shows the value from before the increment.
         activity.percent++;
        return;
        
      }
    
  case 7 :
  {
    super.handleMessage(msg);
    // Kind 7 uses the fragment's progress field instead of progressValue; otherwise it works like
    // kind 4.
    final AnggotaSearchFragment fragment = (AnggotaSearchFragment) owner;
    if(fragment.progress ==  fragment.progressBar.getMax())
    {
      fragment.progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
      fragment.progress = 0;
    }
    return;
  }
  
  case 8: 
  {
    super.handleMessage(msg);
     // Same tick rule, using GantiPassActivity's progress field.
     GantiPassActivity activity = (GantiPassActivity) owner;
    if(activity.progress ==  activity.progressBar.getMax())
    {
      activity.progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
      activity.progress = 0;
    }
    return ;
  }
  
  case 9:
    {
      super.handleMessage(msg);
       IxretroIdentifikasiActivity activity = (IxretroIdentifikasiActivity) owner;
      if(activity.progressValue ==  activity.progressBar.getMax())
      {
        activity.progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        activity.progressValue = 0;
      }
    return;
    }
  case 10: 
    {
      super.handleMessage(msg);
       IxretroIdentifikasiEditActivity activity = (IxretroIdentifikasiEditActivity) owner;
      if(activity.progressValue ==  activity.progressBar.getMax())
      {
        activity.progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        activity.progressValue = 0;
      }
    return;
    }
  default: 
    {
      super.handleMessage(msg);
       // Every kind above 10 lands here, so its owner must be an IxretroFragment.
       IxretroFragment fragment = (IxretroFragment) owner;
      if(fragment.progressValue ==  fragment.progressBar.getMax())
      {
        fragment.progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        fragment.progressValue = 0;
      }
    return;
    }
  }}
}
