/*
 * Builds the home screen for MainActivityPtg in the same way as BerandaFragmentAgt, but takes the
 * domain code from shared preferences instead of a static field. The header joins
 * MainActivityPtg.namaSingkat, with its digits removed, to MainActivityPtg.statusUser. The current
 * domain's image rows from the SQLCipher settings table fill a ViewPager slider. A Timer, a
 * RotateTask and a UI-thread Handler advance the slider every 5 seconds until onDestroyView
 * cancels the timer. The static pager, nextPage and imageCount are shared across instances and
 * reset by each new view.
 */
package app.beranda;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import app.ui.NextPageListener;
import androidx.viewpager.widget.ViewPager;

import adapters.ImagePagerAdapter;
import androidx.core.app.ActivityCompat;
import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;

import net.sqlcipher.database.SQLiteDatabase;

public class BerandaFragmentPtg extends Fragment {
    public CirclePageIndicator indicator;
    /**
     * Read from KODE_DOMAIN in preferences each time a view is created; it is null when the key is
     * absent, and then no image row matches.
     */
    public String domainCode;
    public SapiDatabaseHelper database;
    public static ViewPager pager;
    public Timer slideTimer;
    public final ArrayList imageUrls = new ArrayList();
    public static int nextPage;
    public static int imageCount;
    public SharedPreferences prefs;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = 0;
        View view = layoutInflater.inflate(R.layout.fragment_beranda_ptg, viewGroup, false);
        (this.prefs = this.getContext().getSharedPreferences("my_shared_preferences", Context.MODE_PRIVATE)).getString("ID_SERVER", null);
        this.domainCode = this.prefs.getString("KODE_DOMAIN", null);
        try {
            SQLiteDatabase.loadLibs(this.getActivity());
            this.database = SapiDatabaseHelper.getInstance(this.getActivity(), MainActivityPtg.idServer);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // The header text, set just below, strips every digit from namaSingkat; for example, ab12c
        // with status S reads abc Sebagai S.
        ViewFlipper viewFlipper = view.findViewById(R.id.view_img_beranda_flipper);
        ((TextView) view.findViewById(R.id.user))
                .setText(MainActivityPtg.namaSingkat.replaceAll("[0-9]", "") + " Sebagai " + MainActivityPtg.statusUser);
        this.database.getClass();
        // Uses the same KEY LIKE query as the Agt fragment: descending KEY order sets the slide
        // order, and the query runs on the helper's static database.
        Cursor cursor = SapiDatabaseHelper.database.rawQuery("SELECT  * FROM sys_SETTING WHERE KEY LIKE '%IMAGES%' ORDER BY KEY DESC ", null);
        // Collect the slider images that belong to the current domain, afresh for each new view
        this.imageUrls.clear();
        // The counter i runs up to getCount(), and on the first pass moveToNext moves from before
        // the first row onto row 0.
        while (i < cursor.getCount()) {
            cursor.moveToNext();
            if (cursor.getString(cursor.getColumnIndex("KODE_DOMAIN")).equals(this.domainCode)) {
                // Api.base is called again for each matching row; for example, base B/ and VALUE
                // x.png give B/assets/images/x.png followed by the fixed resize query.
                this.imageUrls.add(Api.base(this.getContext()) + "assets/images/"
                        + cursor.getString(cursor.getColumnIndex("VALUE")) + "?auto=compress&cs=tinysrgb&h=750&w=1260");
            }
            i++;
        }
        cursor.close();
        pager = view.findViewById(R.id.pager);
        this.indicator = view.findViewById(R.id.indicator);
        pager.setAdapter(new ImagePagerAdapter(this.getActivity(), this.imageUrls));
        // The adapter must already be set here, since the indicator reads its page count from the
        // pager's adapter.
        this.indicator.setViewPager(pager);
        float density = this.getResources().getDisplayMetrics().density;
        // A 5 dp dot radius converted to pixels, e.g. 15 px at density 3.0.
        this.indicator.setRadius(density * 5.0f);
        imageCount = this.imageUrls.size();
        Handler handler = new Handler();
        app.ui.ActionRunnable runnable = new app.ui.ActionRunnable(19, this);
        (this.slideTimer = new Timer()).schedule(new RotateTask(handler, runnable, 1), 5000L, 5000L);
        this.indicator.setOnPageChangeListener(new NextPageListener(1));
        return view;
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // Cancelling the Timer stops further posts to the handler once the view is torn down.
        if (this.slideTimer != null) {
            this.slideTimer.cancel();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Sets the host activity's title once the activity has been created.
        this.getActivity().setTitle("Beranda");
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1 is handled; any other request code returns at once.
        switch (requestCode) {
            default: {
                return;
            }
            case 1: {
                // An empty result counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Even when the first result is granted, the permission is checked again and
                    // re-requested with code 1 if it is still missing.
                    if (ActivityCompat.checkSelfPermission(this.getActivity(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this.getActivity(), new String[]{"android.permission.READ_PHONE_STATE"}, 1);
                        return;
                    }
                    // Reopens the helper with the device ID, rather than MainActivityPtg.idServer
                    // as used in onCreateView().
                    String deviceId = ((TelephonyManager)this.getActivity().getSystemService("phone")).getDeviceId();
                    SQLiteDatabase.loadLibs(this.getActivity());
                    this.database = SapiDatabaseHelper.getInstance(this.getActivity(), deviceId);
                    return;
                }
                // Reached on denial or on an empty result; it shows a long toast and leaves
                // database unchanged.
                Toast.makeText(this.getActivity(), "Tolong beri izin baca telepon untuk terhubung ke server", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The system recreates fragments through a public no-argument constructor.
     */
    public BerandaFragmentPtg() {
    }
}
