/*
 * Builds the home screen hosted by MainActivityAgt. It puts MainActivityAgt.namaSingkat in a
 * static title view, reads image rows from the SQLCipher-backed settings table and fills a
 * ViewPager slider with one URL per image of the current domain. Once the view is built, a Timer
 * runs a RotateTask every 5 seconds, which posts an ActionRunnable to a Handler created on the UI
 * thread, and onDestroyView cancels that timer. The static pager, titleView, nextPage and
 * imageCount are shared by every instance and overwritten each time a view is created. A later
 * phone-state permission result can reopen the database helper under the device ID.
 */
package app.beranda;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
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
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;

import net.sqlcipher.database.SQLiteDatabase;

public class BerandaFragmentAgt extends Fragment implements View.OnClickListener {
    public CirclePageIndicator indicator;
    public SapiDatabaseHelper database;
    public static ViewPager pager;
    public Timer slideTimer;
    /**
     * Full image URL strings for the slider; the same final list is cleared and refilled on each
     * onCreateView, so it only ever holds the latest view's images.
     */
    public final ArrayList imageUrls = new ArrayList();
    public static int nextPage;
    public static TextView titleView;
    /**
     * Number of URLs collected for the last built view; it is 0 when no settings row matches the
     * domain.
     */
    public static int imageCount;
    public SharedPreferences prefs;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_beranda_agt, viewGroup, false);
        ViewFlipper viewFlipper = view.findViewById(R.id.view_img_beranda_flipper);
        TextView textView = view.findViewById(R.id.tv1);
        TextView textView2 = view.findViewById(R.id.tv2);
        titleView = view.findViewById(R.id.user3);
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getActivity().getSystemService("connectivity");
        this.prefs = this.getContext().getSharedPreferences("my_shared_preferences", Context.MODE_PRIVATE);
        // Fetched once and prepended unchanged to every image path below; nothing is inserted
        // between the base and the path.
        String base = Api.base(this.getContext());
        this.prefs.getString("ID_SERVER", null);
        MainActivityAgt.atHome = true;
        titleView.setText(MainActivityAgt.namaSingkat);
        // Native SQLCipher libraries must load before the helper opens. If this fails, database
        // stays null and database.getClass() below throws NullPointerException.
        try {
            SQLiteDatabase.loadLibs(this.getActivity());
            this.database = SapiDatabaseHelper.getInstance(this.getActivity(), MainActivityAgt.serverId);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.database.getClass();
        // Selects rows whose KEY contains IMAGES anywhere, in descending KEY order, which becomes
        // the slide order. The query runs on the helper's static database field, not on
        // this.database.
        Cursor cursor = SapiDatabaseHelper.database.rawQuery("SELECT  * FROM sys_SETTING WHERE KEY LIKE '%IMAGES%' ORDER BY KEY DESC ", null);
        // Collect the slider images that belong to the current domain, afresh for each new view
        this.imageUrls.clear();
        // Visits each row once; the first moveToNext steps from before the first row onto row 0.
        // Rows of other domains are skipped, so a domain with no image rows gives an empty slider.
        if (cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); ++i) {
                cursor.moveToNext();
                if (cursor.getString(cursor.getColumnIndex("KODE_DOMAIN")).equals(MainActivityAgt.domainCode)) {
                    // Example: with base B/ and VALUE a.jpg, the entry is
                    // B/assets/images/a.jpg?auto=compress&cs=tinysrgb&h=750&w=1260.
                    this.imageUrls.add(base + "assets/images/"
                            + cursor.getString(cursor.getColumnIndex("VALUE"))
                            + "?auto=compress&cs=tinysrgb&h=750&w=1260");
                }
            }
        }
        cursor.close();
        pager = view.findViewById(R.id.pager);
        this.indicator = view.findViewById(R.id.indicator);
        pager.setAdapter(new ImagePagerAdapter(this.getActivity(), this.imageUrls));
        // The indicator is bound only after the pager has its adapter, because CirclePageIndicator
        // reads the page count from that adapter.
        this.indicator.setViewPager(pager);
        float density = this.getResources().getDisplayMetrics().density;
        // The dot radius is 5 dp in pixels; for example, a density of 2.0 gives 10 px.
        this.indicator.setRadius(density * 5.0f);
        imageCount = this.imageUrls.size();
        Handler handler = new Handler();
        app.ui.ActionRunnable runnable = new app.ui.ActionRunnable(18, this);
        (this.slideTimer = new Timer()).schedule(new RotateTask(handler, runnable, 0), 5000L, 5000L);
        this.indicator.setOnPageChangeListener(new NextPageListener(0));
        return view;
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // Stops further RotateTask runs once the view is gone; slideTimer is still null only if
        // onCreateView never reached the scheduling step.
        if (this.slideTimer != null) {
            this.slideTimer.cancel();
        }
    }

    /**
     * The system recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public BerandaFragmentAgt() {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, the code used for the phone-state request, is handled; any other
        // code is ignored.
        if (requestCode != 1) {
            return;
        }
        // An empty result counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Even when the first result is granted, the permission is checked again and requested
            // anew with code 1 if it is still missing, which brings the flow back here.
            if (ActivityCompat.checkSelfPermission(this.getActivity(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.getActivity(), new String[]{"android.permission.READ_PHONE_STATE"}, 1);
            } else {
                // Reopens the helper with the device ID, rather than MainActivityAgt.serverId as
                // used in onCreateView().
                String deviceId = ((TelephonyManager) this.getActivity().getSystemService("phone")).getDeviceId();
                SQLiteDatabase.loadLibs(this.getActivity());
                this.database = SapiDatabaseHelper.getInstance(this.getActivity(), deviceId);
            }
        } else {
            // On denial, a long toast is shown and database keeps whatever helper it already had.
            Toast.makeText(this.getActivity(), "Tolong beri izin baca telepon untuk terhubung ke server", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Sets the host activity's title once the activity has been created.
        this.getActivity().setTitle("Beranda");
    }
}
