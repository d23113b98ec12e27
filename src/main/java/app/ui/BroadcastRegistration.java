/*
 * Abstract base with three uses, each chosen by a constructor: a broadcast receiver registration
 * tied to a CompatDelegate's context, a link between a fragment SpecialEffectsController operation
 * and a CancellationSignal, and a holder for a ZXing BitArray wrapped in MultiCallback. owner and
 * registeredReceiver hold different types in each use. Every method casts them to the types of one
 * use, so it must be called only on an instance built by the matching constructor.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.fragment.app.SpecialEffectsController;

import com.google.zxing.common.BitArray;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import androidx.core.os.CancellationSignal;

public abstract class BroadcastRegistration 
{
  public final  Object owner;
  public Object registeredReceiver;
  
  public  BroadcastRegistration(SpecialEffectsController.Operation operation, CancellationSignal signal)
  {
    owner = signal;
    registeredReceiver = operation;    
  }
  
  public BroadcastRegistration(BitArray source) 
  {
      registeredReceiver =  source;
      owner =  new MultiCallback(source);
  }
  
  /**
   * In the receiver use, registeredReceiver starts null and register fills it.
   */
  public  BroadcastRegistration(CompatDelegate delegate)
  {
    owner = delegate;
  }
  
  /**
   * Does nothing when no receiver is stored. An IllegalArgumentException from unregisterReceiver
   * is swallowed, so the field is still cleared.
   */
  public final void unregister()
  {
    if (registeredReceiver != null)
    {
      try
      {
        ((CompatDelegate) owner).context.unregisterReceiver((BroadcastReceiver) registeredReceiver);
      }
      catch(java.lang.IllegalArgumentException t)
      {
        // the receiver was not registered
      }
      registeredReceiver = null;      
    }
  }
  
  /**
   * unregister runs first, so repeated calls never leave two registrations. A null filter, or one
   * with zero actions, leaves nothing registered. The new EventReceiver has kind 0, so its
   * onReceive calls onEvent.
   */
  public final void  register()
  {
    unregister();
    final IntentFilter filter = createFilter();
    if((filter != null) && (filter.countActions() != 0))
    {
      if(registeredReceiver == null)
      {
        registeredReceiver = new EventReceiver(0, this);
      }
      ((CompatDelegate) owner).context.registerReceiver(
          
          (BroadcastReceiver) registeredReceiver, filter);
    }
  }
  
  /**
   * Valid only on instances built with the operation and signal constructor.
   */
  public final void releaseListener()
  {
    final SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation)registeredReceiver ;
    final CancellationSignal signal= (CancellationSignal)owner;
    // complete() runs only when this signal was present and was the last one left.
    if(operation.specialEffectsSignals.remove(signal) && operation.specialEffectsSignals.isEmpty())
    {
      operation.complete();
    }
  }
  
  public abstract void onEvent();
  
  public abstract IntentFilter createFilter();
  
  public abstract int getTypeCode();
  
  abstract public String getValue()  throws FormatException, ChecksumException;
  
  public final boolean matchesConfiguration()
  {
    // The fragment view's visibility is converted to an operation state and compared with the
    // operation's final state. They match when they are equal or when neither is 2. Example:
    // current 1 and final 3 gives true; current 2 and final 3 gives false.
    int currentState =  android.support.v4.media.OutlinedHelpers.operationStateOf( ((SpecialEffectsController.Operation) registeredReceiver).fragmentView.visibility);
    int finalState = ((SpecialEffectsController.Operation)registeredReceiver).finalState;
    return (currentState == finalState) || (currentState != 2 && finalState != 2);
  }

}
