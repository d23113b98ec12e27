/*
 * Kind 0 passes the clicked position to a dialog list's click listener. Kind 1 applies a selection
 * from a spinner popup. The remaining kinds copy two text columns of the clicked row into fields
 * of an identification activity and close the AlertDialog.
 */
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
 * Shared item-click handler. kind selects the branch, and target and dialog are cast to the types that
 * branch expects.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener 
{
  public final Object target;
  public final Object dialog;
  public final int kind;
  
  public ItemClickListener(Object target, int kind, Object dialog)
  {
    this.kind = kind;
    this.target = target;
    this.dialog = dialog;
  }
  
  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long id)
  {
    switch(kind)
    {
    case 0:
      {
        DialogListSettings params = (DialogListSettings) target;
        final DialogInterface.OnClickListener listener = params.clickListener;
        final AlertDialogController controller = (AlertDialogController) dialog;
        // The position is passed as the which argument, so list items are reported by index and
        // not by a button constant.
        listener.onClick(controller.dialog, position);
        // Single-choice lists stay open after a click, and any other list is dismissed at once.
        if (!params.isSingleChoice)
          controller.dialog.dismissDialog();
        
        return ;
      }
    case 1:
      {
        androidx.appcompat.widget.SpinnerDropdownPopup popup = (androidx.appcompat.widget.SpinnerDropdownPopup) target;
        // The selection is set before the click callback, so the listener sees the new selection.
        // performItemClick runs only when a listener is set, and the popup closes either way.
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
        
        // The row must contain both the kolom1 and kolom2 TextViews, and their texts are copied as
        // plain strings.
        TextView idView = (TextView) view.findViewById(R.id.kolom1);
        TextView nameView = (TextView) view.findViewById(R.id.kolom2);
        IxretroIdentifikasiActivity activity = (IxretroIdentifikasiActivity) target;
        activity.etPemilikId.setText(idView.getText().toString());
        activity.etNamaPemilik.setText(nameView.getText().toString());
        ((AlertDialog) dialog).dismiss();
        return ;
      }
    default:
      {
        // Works like kind 2 but fills the edit activity's fields. Any kind other than 0, 1 or 2
        // ends up here.
        TextView idView = (TextView) view.findViewById(R.id.kolom1);
        TextView nameView = (TextView) view.findViewById(R.id.kolom2);
        IxretroIdentifikasiEditActivity activity = (IxretroIdentifikasiEditActivity) target;
        activity.ownerIdText.setText(idView.getText().toString());
        activity.ownerNameText.setText(nameView.getText().toString());
        ((AlertDialog) dialog).dismiss();
      }
    }
  }

}
