/*
 * Runs a search when a button is pressed. The current text of searchInput goes to a static query
 * on SapiDatabaseHelper, and the returned rows are bound to resultList through a SimpleAdapter.
 * Action 1 searches sires, action 2 searches disease cases, and every other action searches drugs.
 * Each row map's keys are bound in order to the row layout's view ids, and the item-tap listeners
 * in this package read back the nama and id_nama views filled here. Only action 0 and the default
 * branch resize the list after binding.
 */
package ixretro.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import app.database.SapiDatabaseHelper;
import app.ui.ActivityHost;

import com.sydevo.mobile.R;
import com.sydevo.mobile.sisi.IxretroEditActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class IxretroSearchClickListener
        implements
        View.OnClickListener {
    /**
     * Picks the query and row layout; IxretroDialogClickListener passes 9, which takes the default
     * branch.
     */
    public final int action;
    /**
     * Passed to each SimpleAdapter as its Context.
     */
    public final ActivityHost activity;
    public final EditText searchInput;
    public final ListView resultList;

    public IxretroSearchClickListener(ActivityHost activity, EditText searchInput, ListView resultList, int action) {
        this.action = action;
        this.activity = activity;
        this.searchInput = searchInput;
        this.resultList = resultList;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Text is read at click time, so each press queries with whatever is typed now; an
                // empty string is passed on unchanged.
                String search1 = searchInput.getText().toString();
                ArrayList<HashMap<String, String>> list1 = SapiDatabaseHelper.searchObat(search1);
                // Keys and ids pair by position: IdObat goes to id_nama, NamaObat to nama, and
                // KategoriObat to sub_nama.
                SimpleAdapter adapter1 = new SimpleAdapter(
                        this.activity,
                        list1,
                        R.layout.content_list_data_obat_sisi,
                        new String[]{"IdObat", "NamaObat", "KategoriObat"},
                        new int[]{R.id.id_nama, R.id.nama, R.id.sub_nama}
                );
                resultList.setAdapter(adapter1);
                // Resizing is done here and in the default branch only; actions 1 to 8 bind
                // results without it.
                IxretroEditActivity.adjustListViewHeight(resultList);
                break;
            case 1:
                String search2 = searchInput.getText().toString();
                // Sire rows use their own layout. NoPejantan fills id_pejantan, which
                // IxretroPickItemListener mode 0 reads, and NamaPejantan fills nama_id_pejantan.
                ArrayList<HashMap<String, String>> resultList2 = SapiDatabaseHelper.searchPejantan(search2);
                SimpleAdapter adapter2 = new SimpleAdapter(
                        this.activity,
                        resultList2,
                        R.layout.content_list_data_id_pejantan,
                        new String[]{"NoPejantan", "NamaPejantan"},
                        new int[]{R.id.id_pejantan, R.id.nama_id_pejantan}
                );
                resultList.setAdapter(adapter2);
                break;
            case 2:
                String search3 = searchInput.getText().toString();
                // Disease rows reuse the drug row layout, with IdKasus, KasusPenyakit and
                // SubSistem in the id, name and sub-name views.
                ArrayList<HashMap<String, String>> resultList3 = SapiDatabaseHelper.searchPenyakit(search3);
                SimpleAdapter adapter3 = new SimpleAdapter(
                        this.activity,
                        resultList3,
                        R.layout.content_list_data_obat_sisi,
                        new String[]{"IdKasus", "KasusPenyakit", "SubSistem"},
                        new int[]{R.id.id_nama, R.id.nama, R.id.sub_nama}
                );
                resultList.setAdapter(adapter3);
                break;

            // Actions 3 to 8 repeat the drug search of action 0 but do not resize the list.
            case 3:
                String search4 = searchInput.getText().toString();
                ArrayList<HashMap<String, String>> resultList4 = SapiDatabaseHelper.searchObat(search4);
                SimpleAdapter adapter4 = new SimpleAdapter(
                        this.activity,
                        resultList4,
                        R.layout.content_list_data_obat_sisi,
                        new String[]{"IdObat", "NamaObat", "KategoriObat"},
                        new int[]{R.id.id_nama, R.id.nama, R.id.sub_nama}
                );
                resultList.setAdapter(adapter4);
                break;

            case 4:
                String search5 = searchInput.getText().toString();
                ArrayList<HashMap<String, String>> resultList5 = SapiDatabaseHelper.searchObat(search5);
                SimpleAdapter adapter5 = new SimpleAdapter(
                        this.activity,
                        resultList5,
                        R.layout.content_list_data_obat_sisi,
                        new String[]{"IdObat", "NamaObat", "KategoriObat"},
                        new int[]{R.id.id_nama, R.id.nama, R.id.sub_nama}
                );
                resultList.setAdapter(adapter5);
                break;

            case 5:
                String search6 = searchInput.getText().toString();
                ArrayList<HashMap<String, String>> resultList6 = SapiDatabaseHelper.searchObat(search6);
                SimpleAdapter adapter6 = new SimpleAdapter(
                        this.activity,
                        resultList6,
                        R.layout.content_list_data_obat_sisi,
                        new String[]{"IdObat", "NamaObat", "KategoriObat"},
                        new int[]{R.id.id_nama, R.id.nama, R.id.sub_nama}
                );
                resultList.setAdapter(adapter6);
                break;

            case 6:
                String search7 = searchInput.getText().toString();
                ArrayList<HashMap<String, String>> resultList7 = SapiDatabaseHelper.searchObat(search7);
                SimpleAdapter adapter7 = new SimpleAdapter(
                        this.activity,
                        resultList7,
                        R.layout.content_list_data_obat_sisi,
                        new String[]{"IdObat", "NamaObat", "KategoriObat"},
                        new int[]{R.id.id_nama, R.id.nama, R.id.sub_nama}
                );
                resultList.setAdapter(adapter7);
                break;

            case 7:
                String search8 = searchInput.getText().toString();
                ArrayList<HashMap<String, String>> resultList8 = SapiDatabaseHelper.searchObat(search8);
                SimpleAdapter adapter8 = new SimpleAdapter(
                        this.activity,
                        resultList8,
                        R.layout.content_list_data_obat_sisi,
                        new String[]{"IdObat", "NamaObat", "KategoriObat"},
                        new int[]{R.id.id_nama, R.id.nama, R.id.sub_nama}
                );
                resultList.setAdapter(adapter8);
                break;

            case 8:
                String search9 = searchInput.getText().toString();
                ArrayList<HashMap<String, String>> resultList9 = SapiDatabaseHelper.searchObat(search9);
                SimpleAdapter adapter9 = new SimpleAdapter(
                        this.activity,
                        resultList9,
                        R.layout.content_list_data_obat_sisi,
                        new String[]{"IdObat", "NamaObat", "KategoriObat"},
                        new int[]{R.id.id_nama, R.id.nama, R.id.sub_nama}
                );
                resultList.setAdapter(adapter9);
                break;
            // Reached by action 9 and any other value outside 0 to 8; runs the same drug search as
            // action 0, including the resize.
            default:
                String search10 = searchInput.getText().toString();
                ArrayList<HashMap<String, String>> resultList10 = SapiDatabaseHelper.searchObat(search10);
                SimpleAdapter adapter10 = new SimpleAdapter(
                        this.activity,
                        resultList10,
                        R.layout.content_list_data_obat_sisi,
                        new String[]{"IdObat", "NamaObat", "KategoriObat"},
                        new int[]{R.id.id_nama, R.id.nama, R.id.sub_nama}
                );
                resultList.setAdapter(adapter10);
                IxretroEditActivity.adjustListViewHeight(resultList);
        }
    }
}
