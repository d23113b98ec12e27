/*
 * Shows one member's daily milk volumes for a chosen period. onCreateView fills the spinner with
 * the BULAN of each stored period. The button shows a progress dialog, clears the list and posts
 * REG_COM and the selected BULAN to the liter endpoint. The reply goes to app.ui.ResponseListener
 * with kind 27, or 28 when the instance is LiterPtgFragment, whose regCom() gives the officer's
 * chosen member.
 */
package app.savings;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;

import java.util.ArrayList;
import java.util.HashMap;

/** The member's milk volumes: the daily records of the period chosen from sys_PERIODE. */
public class LiterAgtFragment extends Fragment implements View.OnClickListener {
    public int successCode;
    public View detailPanel;
    public ListView listView;
    public Spinner periodSpinner;
    public ProgressDialog progress;
    /**
     * Holds BULAN in the order getPeriodeList returns the periods, which is also the spinner's
     * order.
     */
    public final ArrayList<String> months = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_liter, container, false);
        detailPanel = view.findViewById(R.id.detail_panel);
        listView = view.findViewById(R.id.list_liter);
        periodSpinner = view.findViewById(R.id.spinner_periode);
        for (Object period : SapiDatabaseHelper.getPeriodeList()) {
            months.add((String) ((HashMap) period).get("BULAN"));
        }
        periodSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, months));
        view.findViewById(R.id.btn_tampil_liter).setOnClickListener(this);
        progress = new ProgressDialog(getActivity());
        getActivity().setTitle("Liter Susu");
        return view;
    }

    public String regCom() {
        return MainActivityAgt.regComPref;
    }

    @Override
    public void onClick(View view) {
        progress.setMessage("Loading...");
        progress.show();
        // The list is cleared before the request, so the previous period's rows don't stay while
        // the new ones load.
        listView.setAdapter(null);
        Api.post(getActivity(), "liter")
                .addBodyParameter("REG_COM", regCom())
                .addBodyParameter("BULAN", (String) periodSpinner.getSelectedItem())
                .setTag("liter")
                .build()
                .getAsJSONObject(new app.ui.ResponseListener(this instanceof LiterPtgFragment ? 28 : 27, this));
    }

    /**
     * Guarded by isShowing, so a call when the dialog is already closed does nothing.
     */
    public static void dismissProgress(LiterAgtFragment fragment) {
        if (fragment.progress.isShowing()) {
            fragment.progress.dismiss();
        }
    }
}
