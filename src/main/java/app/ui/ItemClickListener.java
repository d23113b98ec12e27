package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sydevo.mobile.R;
import com.sydevo.mobile.sisi.IxretroIdentifikasiActivity;
import com.sydevo.mobile.sisi.IxretroIdentifikasiEditActivity;

/**
 * Shared item-click handler. kind selects the branch, and arg1 and arg2 are cast to the types that
 * branch expects.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener 
{
  public final Object arg1;
  public final Object arg2;
  public final int kind;
  
  public ItemClickListener(Object a1, int i, Object a2)
  {
    kind = i;
    arg1 = a1;
    arg2 = a2;
  }
  
  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long id)
  {
    switch(kind)
    {
    case 0:
      {
        CharResult params = (CharResult) arg1;
        final DialogInterface.OnClickListener listener = params.clickListener;
        final AlertDialogController controller = (AlertDialogController) arg2;
        listener.onClick(controller.dialog, position);
        // Single-choice lists keep the dialog open after the click is reported. All other lists
        // dismiss it.
        if (!params.isSingleChoice)
          controller.dialog.dismissDialog();
        
        return ;
      }
    case 1:
      {
        androidx.appcompat.widget.SpinnerDropdownPopup popup = (androidx.appcompat.widget.SpinnerDropdownPopup) arg1;
        // The selection is set before performItemClick, so a listener reading it sees the clicked
        // row. The popup is dismissed even when no listener is set.
        popup.spinner.setSelection(position);
        if (popup.spinner.getOnItemClickListener() != null)
        {
          popup.spinner.performItemClick(view, position, popup.adapter.getItemId(position));
        }
        popup.dismiss();
        return ;
      }
    case 2:
      {
        
        // The row layout must contain kolom1 and kolom2 text views. Their text is copied into the
        // owner fields before the picker dialog closes.
        TextView idView = (TextView) view.findViewById(R.id.kolom1);
        TextView nameView = (TextView) view.findViewById(R.id.kolom2);
        IxretroIdentifikasiActivity activity = (IxretroIdentifikasiActivity) arg1;
        activity.etPemilikId.setText(idView.getText().toString());
        activity.etNamaPemilik.setText(nameView.getText().toString());
        ((AlertDialog) arg2).dismiss();
        return ;
      }
    default:
      {
        // Same as kind 2, but it fills the edit screen's owner fields.
        TextView idView = (TextView) view.findViewById(R.id.kolom1);
        TextView nameView = (TextView) view.findViewById(R.id.kolom2);
        IxretroIdentifikasiEditActivity activity = (IxretroIdentifikasiEditActivity) arg1;
        activity.ownerIdText.setText(idView.getText().toString());
        activity.ownerNameText.setText(nameView.getText().toString());
        ((AlertDialog) arg2).dismiss();
      }
    }
  }

}
