/*
 * Holds the configuration and the view references for one alert dialog. The constructor reads
 * layout resource ids, a title flag and a dimension from the alert dialog style, creates a
 * MessageHandler bound to the dialog, and asks the dialog's delegate to drop the window title.
 * setButton turns a click listener into a Message on that handler and stores it with the text in
 * the positive, negative or neutral slot. Two static helpers support layout: one shows or hides
 * scroll indicators, and one chooses between a container and an embedded container, inflating
 * ViewStubs.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import attrs.Styleables;

import com.sydevo.mobile.R;

public final class AlertDialogController 
{
  
  public final MessageHandler handler;
  public final Context context;
  public final SimpleAlertDialog dialog;
  public final Window window;
  public CharSequence title;
  public CharSequence message;
  public ListAdapter listAdapter;
  public  int checkedItem = 0;
  

  public Button positiveButton;
  public CharSequence positiveButtonText;
  public Message positiveButtonMessage;
  public Button negativeButton;
  public CharSequence negativeButtonText;
  public Message negativeButtonMessage;
  public Button neutralButton;
  public CharSequence neutralButtonText;
  public Message neutralButtonMessage;
  public NestedScrollView scrollView;
  public final int alertDialogLayout;
  public final int listLayout;
  public final int buttonPanelLayout;
  public final int listItemLayout;
  public int lastCheckedItem  = -1;
  public final ViewClickListener buttonHandler;

  public ImageView iconView;
  public TextView titleView;
  public TextView messageView;
  public View button;

  public final int   dialogDimension;
  public AlertController$RecycleListView listView;
  public final boolean showTitle;

  public AlertDialogController(Context context, SimpleAlertDialog dialog, Window window) 
  {
    buttonHandler =   new ViewClickListener(1, this);

    this.context = context;
    this.dialog = dialog;
    this.window = window;
    // The handler holds the dialog through a WeakReference, and it is the handler that dispatches
    // the button Messages built in setButton.
    handler = new MessageHandler(dialog);
    
    // No AttributeSet is passed, so the values come from the theme's alertDialogStyle and then
    // from the style defaults. The indices below are positions in Styleables.alertDialog.
    TypedArray a = context.obtainStyledAttributes(null,
        Styleables.alertDialog, R.attr.alertDialogStyle, 0);

    alertDialogLayout = a.getResourceId(0, 0);
    // The values at indices 2 and 5 are read but not kept.
    a.getResourceId(2, 0);
    listLayout = a.getResourceId(4, 0);
    a.getResourceId(5, 0);
    buttonPanelLayout = a.getResourceId(7, 0);
    listItemLayout= a.getResourceId(3, 0);
    // Defaults to true when the attribute is absent. The resource ids above default to 0, and the
    // dimension below defaults to 0 pixels.
    showTitle = a.getBoolean(6, true); 
    dialogDimension =  a.getDimensionPixelSize(1, 0);
    // recycle must come after the last read, because the TypedArray cannot be used afterwards.
    a.recycle();

    // This runs in the constructor because window features must be requested before the dialog's
    // content is installed.
    dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);

  }

  /**
   * Each indicator is visible only while content can still scroll that way: -1 tests upward and 1
   * tests downward. A null indicator is skipped, but content must not be null. INVISIBLE keeps the
   * indicator's space in the layout.
   */
  public static void updateScrollIndicators(View content,  View topIndicator,  View bottomIndicator) 
  {
    if (topIndicator != null) 
    {
      topIndicator.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
    }
    if (bottomIndicator != null) 
    {
      bottomIndicator.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
  }
  /**
   * With no container, the embedded container is used, and it is inflated first if it is a
   * ViewStub. With a container, the embedded view is removed from its parent and the container is
   * inflated if it is a stub. Example: container null and embedded a ViewStub returns the stub's
   * inflated view. Both arguments null returns null.
   */
  public static ViewGroup resolveContainer(View container,  View embeddedContainer) 
  {
      if (container == null) 
      {
          container = (embeddedContainer instanceof ViewStub)
                  ? ((ViewStub) embeddedContainer).inflate()
                  : embeddedContainer;
          return (ViewGroup) container;
      }

      if (embeddedContainer != null) 
      {
          final ViewParent parent = embeddedContainer.getParent();
          if (parent instanceof ViewGroup) 
          {
              ((ViewGroup) parent).removeView(embeddedContainer);
          }
      }

      if (container instanceof ViewStub) 
      {
          container = ((ViewStub) container).inflate();
      }

      return (ViewGroup) container;
  }

  /**
   * whichButton must be BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) or BUTTON_NEUTRAL (-3). Any
   * other value throws IllegalArgumentException after the Message has already been obtained.
   */
  public void setButton(int whichButton,  CharSequence text, DialogInterface.OnClickListener listener) 
  {


      Message msg = null;
      if (listener != null) 
      {
          // what is the button constant and obj is the listener. MessageHandler kind 0 handles
          // what values -3 to -1 by calling onClick with the dialog and that constant. A null
          // listener leaves msg null, so the button gets no click message.
          msg = handler.obtainMessage(whichButton, listener);
      }

      switch (whichButton) 
      {

          case DialogInterface.BUTTON_POSITIVE:
              positiveButtonText = text;
              positiveButtonMessage = msg;
              // Setting the text also clears any icon stored for the same button.
              positiveButtonIcon = null;
              break;

          case DialogInterface.BUTTON_NEGATIVE:
              negativeButtonText = text;
              negativeButtonMessage = msg;
              negativeButtonIcon = null;
              break;

          case DialogInterface.BUTTON_NEUTRAL:
              neutralButtonText = text;
              neutralButtonMessage = msg;
              neutralButtonIcon = null;
              break;

          default:
              throw new IllegalArgumentException("Button does not exist");
      }

  }

  public Drawable icon;

  public Drawable positiveButtonIcon;

  public Drawable negativeButtonIcon;

  public Drawable neutralButtonIcon;
  
}
