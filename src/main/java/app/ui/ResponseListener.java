/*
 * Gathers many unrelated callbacks in one class: an image model-loader factory with byte-array and
 * data-URL conversion, a stream-to-file encoder, byte readers over an InputStream, window-inset
 * and accessibility handlers for Material views, a navigation-menu callback, a UPC-A barcode
 * writer, a scan-result callback, Reed-Solomon error correction, side-sheet offset math and JSON
 * response handlers for a login screen and two list fragments. The only shared state is the pair
 * kind and target. Methods with several roles switch on kind. Every method casts target to the
 * type its role needs. Only constructors assign the two fields, so the instance must be created
 * with the kind and target that match the interface it will be called through; a mismatch shows up
 * as a ClassCastException at call time.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.graphics.Insets;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.oned.EAN13Writer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.beranda.MainActivityPtg;
import com.sydevo.mobile.login.LoginActivity;

import app.database.SapiDatabaseHelper;
import app.savings.LiterAgtFragment;
import app.savings.LiterPtgFragment;


import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import reedsolomon.GenericGF;
import reedsolomon.GenericGFPoly;

/**
 * One class serves many unrelated roles; kind selects the role and target holds the object that role
 * works on, so each method casts target to the type its role expects and only runs correctly for the
 * kinds that set target to that type.
 */
public final class ResponseListener
        implements ModelLoaderFactory, ByteArrayLoader.Converter, Encoder, DefaultImageHeaderParser.Reader, RequestManagerTreeNode, OnApplyWindowInsetsListener, AccessibilityViewCommand, w2.a_2, MenuBuilder.Callback, barcode.Writer, BarcodeCallback,
            JSONObjectRequestListener {
    /**
     * Chooses the branch in build, onApplyWindowInsets, onResponse, onError and toString, and the
     * target chosen by the one-argument int constructor; methods without a switch never read it.
     */
    public int kind;
    /**
     * The single object a role works on: depending on the caller it is cast to InputStream,
     * ArrayPool, SwipeDismissBehavior, NavigationView, AppBarLayout, ScrimInsetsFrameLayout,
     * CaptureManager, one of the fragments, LoginActivity, EAN13Writer, GenericGF,
     * SideSheetBehavior or another ResponseListener.
     */
    public Object target;

    public ResponseListener(int kind) {
        this.kind = kind;
        // Kind 5 nests a ResponseListener built by the Object constructor, so the nested one has kind
        // 3. Kinds other than 5, 22 and 23 nest one of kind 1 that points back at this instance.
        if (kind == 5) {
            // The cast is needed because a bare null would match several one-argument constructors
            // and would not compile; casting to Object picks the constructor that sets kind 3.
            target = new ResponseListener((Object) null);
        } else if (kind == 22) {
            // The UPC-A encode method later delegates to this writer, so kind 22 is the kind that
            // method works with.
            target = new EAN13Writer();
        } else if (kind == 23) {
            target = q4.a_2.e;
        } else {
            // The two-argument constructor is called here, not this one, so building the nested
            // instance does not recurse; the nested one and this one then refer to each other.
            target = new ResponseListener(1, this);
        }
    }

    /**
     * Stores both values as given with no check that target suits kind; every other constructor
     * except the Object one ends up here or assigns the fields the same way.
     */
    public ResponseListener(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }

    public ResponseListener(MaterialButtonToggleGroup materialButtonToggleGroup) {
        // The cast to Object selects the two-argument constructor, pairing kind 11 with the toggle
        // group.
        this(11, (Object) materialButtonToggleGroup);
    }

    /**
     * Pairs kind 17 with the behavior that getExpandedOffset and getHiddenOffset read through
     * target.
     */
    public ResponseListener(SideSheetBehavior sideSheetBehavior) {
        this.kind = 17;
        this.target = sideSheetBehavior;
    }

    public ResponseListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 18;
        // Math.max then Math.min clamp each value into the range 0 to 1, so 0.1f and 0.6f pass
        // through unchanged; swipeDirection 0 is the case that perform turns into a leftward move
        // only under right-to-left layout.
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }

    /**
     * The argument is never read; the object built here receives this instance, so it can call
     * back into it.
     */
    public ResponseListener(Object obj) {
        this.kind = 3;
        target = new y1.f_2(this);
    }

    /**
     * Checks run in order: the prefix must be data:image, a comma must exist, and the part before
     * the first comma must end in ;base64; each failed check throws IllegalArgumentException with
     * its own message. For data:image/png;base64,xyz the header is data:image/png;base64 and only
     * xyz is decoded.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (str.startsWith("data:image")) {
            // indexOf returns the first comma, so any later commas stay in the text handed to the
            // decoder.
            int comma = str.indexOf(',');
            if (comma != -1) {
                String mime = str.substring(0, comma);
                if (mime.endsWith(";base64")) {
                    byte[] rawData = Base64.decode(str.substring(comma + 1), Base64.DEFAULT);
                    return new ByteArrayInputStream(rawData);
                } else {
                    throw new IllegalArgumentException("Not a base64 image data URL.");
                }
            } else {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
        } else {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
    }

    /**
     * The factory argument is not used; kind 2 builds a ByteArrayLoader and every other kind
     * builds a DataUrlLoader, both handed the nested ResponseListener held in target, whose
     * convert and getDataClass supply the InputStream side.
     */
    @Override
    public final ModelLoader build(MultiModelLoaderFactory model) {
        switch (this.kind) {
            case 2:
                // The nested listener serves as the converter, so byte arrays reach Glide as
                // ByteArrayInputStream through convert.
                return new ByteArrayLoader(1, ((ResponseListener) this.target));
            default:
                return new DataUrlLoader(((ResponseListener) this.target));
        }
    }

    /**
     * Returns how many bytes were actually skipped, which is less than n only when the stream
     * ends; a negative n returns 0 without touching the stream. For example, n = 10 with 4 bytes
     * left: skip returns 4, toSkip becomes 6, the next skip returns 0, read returns -1, and the
     * result is 4.
     */
    @Override
    public final long skip(long n) throws IOException {
        if (n < 0) return 0;
        long toSkip = n;
        while (toSkip > 0) {
            long skipped = ((InputStream) this.target).skip(toSkip);
            if (skipped <= 0) {
                // Reading one byte both tells end of stream apart from a skip that merely made no
                // progress, and advances by that byte, so a stream whose skip keeps returning 0
                // still moves forward.
                if (((InputStream) this.target).read() == -1) {
                    // EOF
                    break;
                } else {
                    skipped = 1;
                }
            }
            toSkip -= skipped;
        }
        return n - toSkip;
    }

    @Override
    public final boolean perform(View child) {
        // Only the kind 18 role reaches this method, and it expects target to be a
        // SwipeDismissBehavior.
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        if (behavior.canSwipeDismissView(child)) {
            // A layout direction of 1 is right-to-left in the platform constants.
            boolean isRtl = ViewCompat.Api17Impl.getLayoutDirection(child) == 1;
            int direction = behavior.swipeDirection;
            boolean toLeft = false;
            // Direction 0 moves left only under right-to-left layout, direction 1 moves left only
            // under left-to-right layout, and any other direction keeps toLeft false so the child
            // moves right. For example, direction 1 under left-to-right layout with a 200-pixel
            // child offsets it by -200.
            if (direction == 0) {
                if (isRtl) {
                    toLeft = true;
                } else {
                    toLeft = false;
                }
            }
            if (direction == 1) {
                if (!isRtl) {
                    toLeft = true;
                } else {
                    toLeft = false;
                }
            }
            // The child is shifted by its full width and made fully transparent. The return value
            // is true only when behavior.canSwipeDismissView accepts the child.
            int outOfScreen = toLeft ? -child.getWidth() : child.getWidth();
            child.offsetLeftAndRight(outOfScreen);
            child.setAlpha(0.0f);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int getUInt16() throws IOException {
        // Java evaluates the left read first, so the first byte becomes the high half; the masks
        // keep bits 8 to 15 and 0 to 7. Bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return ((((InputStream) this.target).read() << 8) & 65280) | (((InputStream) this.target).read() & 255);
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        // Copies the given InputStream into the file in chunks of up to 65536 bytes (64 KiB),
        // using a buffer borrowed from the ArrayPool in target; the Options argument is not read
        // and the input stream is left open.
        InputStream stream = (InputStream) data;
        ArrayPool pool = (ArrayPool) target;
        // The buffer comes from the pool rather than a fresh allocation, so the finally block must
        // return it on every path.
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failing close count as a failed encode; the close in
            // finally then only matters when the loop threw before reaching this line.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // A failed copy returns false and may leave a partly written file behind.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Putting the buffer back after the stream is closed keeps it out of the pool until no
            // write can still be using it.
            pool.put(buffer);
        }
        return success;
    }

    @Override
    public final Class getDataClass() {
        // Matches what convert and decodeDataUrl produce, both of which return a
        // ByteArrayInputStream.
        return InputStream.class;
    }

    @Override
    public final void possibleResultPoints(List list) {
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Requires target to be a NavigationView; its listener field may be null, in which case
        // the item is reported as unhandled.
        NavigationView.OnNavigationItemSelectedListener listener = ((NavigationView) target).listener;
        boolean handled = false;
        // The menu item counts as handled only when a listener is set and returns true.
        if (listener != null) {
            handled = listener.onNavigationItemSelected(menuItem);
        }
        if (!handled) {
            return false;
        }
        return true;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kind 9 handles an AppBarLayout and returns the insets untouched; every other kind treats
        // target as a ScrimInsetsFrameLayout that is also a NavigationView and returns the insets
        // with system window insets consumed.
        int kind = this.kind;
        boolean z2 = true;
        Object obj = this.target;
        switch (kind) {
            case 9: {
                AppBarLayout appBarLayout = (AppBarLayout) obj;
                // getClass is called only for its side effect of throwing NullPointerException
                // when target is null, before any field is read.
                appBarLayout.getClass();
                // The insets are kept only when getFitsSystemWindows returns true, otherwise null is stored.
                // Layout is redone only when ObjectsCompat.equals returns false for the old and new value.
                WindowInsetsCompat newInsets = ViewCompat.Api16Impl.getFitsSystemWindows(appBarLayout) ? insets : null;
                if (!ObjectsCompat.equals(appBarLayout.lastInsets, newInsets)) {
                    appBarLayout.lastInsets = newInsets;
                    // Drawing is enabled only when statusBarForeground is set and the top inset is positive.
                    if (appBarLayout.statusBarForeground == null || appBarLayout.getTopInset() <= 0) {
                        z2 = false;
                    }
                    // setWillNotDraw takes the inverse because z2 means drawing is wanted.
                    appBarLayout.setWillNotDraw(!z2);
                    appBarLayout.requestLayout();
                }
                return insets;
            }
            default: {
                ScrimInsetsFrameLayout layout = (ScrimInsetsFrameLayout) obj;
                // The Rect is created on first use and then reused, so later calls only overwrite
                // its four values.
                if (layout.insets == null) {
                    layout.insets = new Rect();
                }
                Rect rect = layout.insets;
                rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                NavigationMenuPresenter presenter = ((NavigationView) layout).presenter;
                int top = insets.getSystemWindowInsetTop();
                // Padding is reset only when the top inset changes, which keeps repeated inset
                // passes with the same top value from re-laying out the menu.
                if (presenter.paddingTopDefault != top) {
                    presenter.paddingTopDefault = top;
                    // The top padding takes paddingTopDefault only when headerLayout has no children
                    // and isBehindStatusBar is true; otherwise it is 0.
                    presenter.menuView.setPadding(0, ((presenter.headerLayout.getChildCount() != 0 || !presenter.isBehindStatusBar) ? 0 : presenter.paddingTopDefault), 0, presenter.menuView.getPaddingBottom());
                }
                View view2 = presenter.menuView;
                // The bottom padding follows the bottom inset on every pass, and left and right
                // padding are forced to 0 while the top padding is kept.
                view2.setPadding(0, view2.getPaddingTop(), 0, insets.getSystemWindowInsetBottom());
                // The header receives the full insets before they are consumed below, so it still
                // sees the top inset.
                ViewCompat.dispatchApplyWindowInsets(presenter.headerLayout, insets);
                WindowInsetsCompat.Impl impl = insets.mImpl;
                // Drawing is enabled only when the system window insets differ from Insets.NONE and layout.insetForeground is set.
                if (!impl.getSystemWindowInsets().equals(Insets.NONE) && layout.insetForeground != null) {
                    z2 = false;
                }
                layout.setWillNotDraw(z2);
                // Schedules a redraw on the next animation frame so the scrim reflects the new
                // insets.
                ViewCompat.Api16Impl.postInvalidateOnAnimation(layout);
                // Returning consumed insets stops the same system window insets from being applied
                // again further down the view hierarchy.
                return impl.consumeSystemWindowInsets();
            }
        }
    }

    @Override
    public final void barcodeResult(BarcodeResult result) {
        ((CaptureManager) this.target).barcodeView.barcodeView.pause();
        BeepManager beeper = ((CaptureManager) this.target).beepManager;
        // The flag and the player are read under the BeepManager lock.
        synchronized (beeper) {
            // No sound plays when beeping is turned off or no player has been created.
            if (beeper.playBeep) {
                MediaPlayer player = beeper.mediaPlayer;
                if (player != null) {
                    player.start();
                }
            }
        }
        ((CaptureManager) this.target).handler.postDelayed(new ProgressRunnable(this, 6, result), 150L);
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Kind 27 drives LiterAgtFragment, kind 28 drives LiterPtgFragment, and every other kind
        // treats target as the LoginActivity.
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 27:
                try {
                    ((LiterAgtFragment) obj).successCode = response.getInt("success");
                    // A success value of 1 hides the detail panel and fills the list. Any other value
                    // shows the panel with a long toast.
                    if (((LiterAgtFragment) obj).successCode == 1) {
                        ((LiterAgtFragment) obj).detailPanel.setVisibility(View.GONE);
                        // Each element of data_anggota must supply seven string fields; a row
                        // missing any of them is logged and skipped, and the remaining rows are
                        // still listed.
                        JSONArray dataArray = response.getJSONArray("data_anggota");
                        ArrayList<Map<String, String>> dataList = new ArrayList<>();
                        LiterAgtFragment.dismissProgress((LiterAgtFragment) obj);
                        for (int i = 0; i < dataArray.length(); i++) {
                            try {
                                JSONObject row = dataArray.getJSONObject(i);
                                String F_Wil = row.getString("F_Wil");
                                String F_Tgl = row.getString("F_Tgl");
                                String F_Jup = row.getString("F_Jup");
                                String F_JUS = row.getString("F_JUS");
                                String F_JU = row.getString("F_JU");
                                String F_BjP = row.getString("F_BjP");
                                String F_BjS = row.getString("F_BjS");
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("F_Wil", F_Wil);
                                hashMap.put("F_Tgl", F_Tgl);
                                hashMap.put("F_Jup", F_Jup);
                                hashMap.put("F_JUS", F_JUS);
                                hashMap.put("F_JU", F_JU);
                                hashMap.put("F_BjP", F_BjP);
                                hashMap.put("F_BjS", F_BjS);
                                dataList.add(hashMap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The key array and the view ID array are paired by position, so F_Wil
                        // fills kolom1 through to F_BjS filling kolom7; both arrays must stay the
                        // same length and order.
                        SimpleAdapter listAdapter = new SimpleAdapter(((LiterAgtFragment) obj).getActivity(), dataList, R.layout.content_list_liter_rincian, new String[]{"F_Wil", "F_Tgl", "F_Jup", "F_JUS", "F_JU", "F_BjP", "F_BjS"}, new int[]{R.id.kolom1, R.id.kolom2, R.id.kolom3, R.id.kolom4, R.id.kolom5, R.id.kolom6, R.id.kolom7});
                        ((LiterAgtFragment) obj).listView.setAdapter(listAdapter);
                        // If message is missing, getString throws after the list is already shown,
                        // and the outer catch dismisses the progress again and returns without a
                        // toast.
                        Toast.makeText(((LiterAgtFragment) obj).getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        LiterAgtFragment.dismissProgress((LiterAgtFragment) obj);
                        ((LiterAgtFragment) obj).detailPanel.setVisibility(View.VISIBLE);
                        Toast.makeText(((LiterAgtFragment) obj).getActivity(), response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e3) {
                    // Any failure, such as a missing success or data_anggota key, ends with the
                    // progress dismissed and the stack trace printed, and no message is shown.
                    LiterAgtFragment.dismissProgress((LiterAgtFragment) obj);
                    e3.printStackTrace();
                    return;
                }
                break;
            case 28:
                try {
                    ((LiterPtgFragment) obj).successCode = response.getInt("success");
                    // Same handling as kind 27, except that on success the progress is dismissed
                    // before the detail panel is hidden.
                    if (((LiterPtgFragment) obj).successCode == 1) {
                        LiterPtgFragment.dismissProgress((LiterPtgFragment) obj);
                        ((LiterPtgFragment) obj).detailPanel.setVisibility(View.GONE);
                        JSONArray dataArray = response.getJSONArray("data_anggota");
                        ArrayList<Map<String, String>> dataList = new ArrayList<>();
                        for (int i = 0; i < dataArray.length(); i++) {
                            try {
                                JSONObject row = dataArray.getJSONObject(i);
                                String F_Wil = row.getString("F_Wil");
                                String F_Tgl = row.getString("F_Tgl");
                                String F_Jup = row.getString("F_Jup");
                                String F_JUS = row.getString("F_JUS");
                                String F_JU = row.getString("F_JU");
                                String F_BjP = row.getString("F_BjP");
                                String F_BjS = row.getString("F_BjS");
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("F_Wil", F_Wil);
                                hashMap.put("F_Tgl", F_Tgl);
                                hashMap.put("F_Jup", F_Jup);
                                hashMap.put("F_JUS", F_JUS);
                                hashMap.put("F_JU", F_JU);
                                hashMap.put("F_BjP", F_BjP);
                                hashMap.put("F_BjS", F_BjS);
                                dataList.add(hashMap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        SimpleAdapter listAdapter = new SimpleAdapter(((LiterPtgFragment) obj).getActivity(), dataList, R.layout.content_list_liter_rincian, new String[]{"F_Wil", "F_Tgl", "F_Jup", "F_JUS", "F_JU", "F_BjP", "F_BjS"}, new int[]{R.id.kolom1, R.id.kolom2, R.id.kolom3, R.id.kolom4, R.id.kolom5, R.id.kolom6, R.id.kolom7});
                        ((LiterPtgFragment) obj).listView.setAdapter(listAdapter);
                        Toast.makeText(((LiterPtgFragment) obj).getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        LiterPtgFragment.dismissProgress((LiterPtgFragment) obj);
                        ((LiterPtgFragment) obj).detailPanel.setVisibility(View.VISIBLE);
                        Toast.makeText(((LiterPtgFragment) obj).getActivity(), response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e3) {
                    // Mirrors the kind 27 failure path for the other fragment.
                    LiterPtgFragment.dismissProgress((LiterPtgFragment) obj);
                    e3.printStackTrace();
                    return;
                }
                break;
            default:
                try {
                    ((LoginActivity) obj).successCode = response.getInt("success");
                    // Any value other than 1 closes the progress dialog, shows the server's message
                    // and returns here.
                    if (((LoginActivity) obj).successCode != 1) {
                        // The dialog has only a BACK button with no listener, so it simply closes.
                        LoginActivity.hideProgressDialog((LoginActivity) obj);
                        androidx.appcompat.app.AlertDialog.Builder aDialog = new androidx.appcompat.app.AlertDialog.Builder((LoginActivity) obj);
                        aDialog.setTitle("Pemberitahuan");
                        aDialog.setMessage(response.getString("message"));
                        aDialog.setNegativeButton("BACK", null);
                        aDialog.create().show();
                        return;
                    }

                    // Only the first object of setting_company is used, and each of its keys
                    // becomes one setting; an empty or missing array throws and lands in the catch
                    // below.
                    JSONArray part1 = response.getJSONArray("setting_company");
                    JSONObject part2 = part1.getJSONObject(0);
                    ((LoginActivity) obj).progressDialog.setMessage("Proses of starting device settings...");
                    ((LoginActivity) obj).idServer = ((LoginActivity) obj).preferences.getString("ID_SERVER", null);
                    // With no stored server ID, nothing is written and no screen is opened; only
                    // the progress dialog is closed.
                    if (((LoginActivity) obj).idServer != null && !((LoginActivity) obj).idServer.equals("")) {
                        // The SQLCipher native libraries are loaded before the helper opens the
                        // database for this server ID.
                        SQLiteDatabase.loadLibs((LoginActivity) obj);
                        (((LoginActivity) obj)).database = SapiDatabaseHelper.getInstance((LoginActivity) obj, ((LoginActivity) obj).idServer);
                        (((LoginActivity) obj)).kodeDomain = ((LoginActivity) obj).preferences.getString("KODE_DOMAIN", null);
                        (((LoginActivity) obj)).database.getClass();
                        // Counts stored settings for the current domain to decide whether to clear
                        // them first.
                        int count = SapiDatabaseHelper.countAndClose(SapiDatabaseHelper.querySettingByDomain(((LoginActivity) obj).kodeDomain));
                        if (count > 0) {
                            // Clears the stored settings before they are written again
                            (((LoginActivity) obj)).database.getClass();
                            // Whatever the count returned here, both branches run the same insert
                            // loop, so on this path every key of the first setting_company object
                            // is inserted under kodeDomain.
                            if (SapiDatabaseHelper.countAndClose(SapiDatabaseHelper.database.rawQuery("DELETE FROM sys_SETTING ", null)) > 0) {
                                // Values are read with getString, so numbers and booleans are
                                // stored as their text.
                                Iterator<String> key = part2.keys();
                                while (key.hasNext()) {
                                    String key2 = key.next();
                                    String value = part2.getString(key2);
                                    (((LoginActivity) obj)).database.getClass();
                                    SapiDatabaseHelper.insertSetting(((LoginActivity) obj).kodeDomain, key2, value);
                                }
                            } else {
                                Iterator<String> key = part2.keys();
                                while (key.hasNext()) {
                                    String key2 = key.next();
                                    String value = part2.getString(key2);
                                    (((LoginActivity) obj)).database.getClass();
                                    SapiDatabaseHelper.insertSetting(((LoginActivity) obj).kodeDomain, key2, value);
                                }
                            }
                        } else {
                            // With no settings stored for the domain, the inserts run without any
                            // delete first.
                            Iterator<String> key = part2.keys();
                            while (key.hasNext()) {
                                String key2 = key.next();
                                String value = part2.getString(key2);
                                (((LoginActivity) obj)).database.getClass();
                                SapiDatabaseHelper.insertSetting(((LoginActivity) obj).kodeDomain, key2, value);
                            }
                        }
                        // Each element must carry BULAN and PERIODE1 to PERIODE4, and each becomes
                        // one insertPeriode call.
                        JSONArray secondParts = response.getJSONArray("setting_periode");
                        (((LoginActivity) obj)).database.getClass();
                        int count2 = SapiDatabaseHelper.countAndClose(SapiDatabaseHelper.queryAllPeriode());
                        if (count2 > 0) {
                            // Clears the stored periods before they are written again
                            (((LoginActivity) obj)).database.getClass();
                            // As with the settings, both outcomes of this count lead to the same
                            // insert loop.
                            if (SapiDatabaseHelper.countAndClose(SapiDatabaseHelper.database.rawQuery("DELETE FROM sys_PERIODE ", null)) > 0) {
                                for (int i = 0; i < secondParts.length(); i++) {
                                    JSONObject secondPart = secondParts.getJSONObject(i);
                                    String bulan = secondPart.getString("BULAN");
                                    String periode1 = secondPart.getString("PERIODE1");
                                    String periode2 = secondPart.getString("PERIODE2");
                                    String periode3 = secondPart.getString("PERIODE3");
                                    String periode4 = secondPart.getString("PERIODE4");
                                    (((LoginActivity) obj)).database.getClass();
                                    SapiDatabaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
                                }
                            } else {
                                for (int i = 0; i < secondParts.length(); i++) {
                                    JSONObject secondPart = secondParts.getJSONObject(i);
                                    String bulan = secondPart.getString("BULAN");
                                    String periode1 = secondPart.getString("PERIODE1");
                                    String periode2 = secondPart.getString("PERIODE2");
                                    String periode3 = secondPart.getString("PERIODE3");
                                    String periode4 = secondPart.getString("PERIODE4");
                                    (((LoginActivity) obj)).database.getClass();
                                    SapiDatabaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
                                }
                            }
                        } else {
                            for (int i = 0; i < secondParts.length(); i++) {
                                JSONObject secondPart = secondParts.getJSONObject(i);
                                String bulan = secondPart.getString("BULAN");
                                String periode1 = secondPart.getString("PERIODE1");
                                String periode2 = secondPart.getString("PERIODE2");
                                String periode3 = secondPart.getString("PERIODE3");
                                String periode4 = secondPart.getString("PERIODE4");
                                (((LoginActivity) obj)).database.getClass();
                                SapiDatabaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
                            }
                        }

                        (((LoginActivity) obj)).regCom = ((LoginActivity) obj).preferences.getString("REG_COM", null);
                        (((LoginActivity) obj)).database.getClass();
                        // If any setting row now exists, the next screen is chosen by REG_COM:
                        // MainActivityPtg when it is absent and MainActivityAgt when it is stored.
                        if (SapiDatabaseHelper.countAndClose(SapiDatabaseHelper.queryAllSetting()) > 0) {
                            Intent parentIntent = (((LoginActivity) obj)).regCom == null ? new Intent(((LoginActivity) obj), MainActivityPtg.class) : new Intent(((LoginActivity) obj), MainActivityAgt.class);

                            // Both branches close the progress dialog the same way before this
                            // activity finishes and the next one starts.
                            if ((((LoginActivity) obj)).regCom == null) {
                                LoginActivity.hideProgressDialog((LoginActivity) obj);
                            } else {
                                LoginActivity.hideProgressDialog((LoginActivity) obj);
                            }

                            (((LoginActivity) obj)).finish();
                            (((LoginActivity) obj)).startActivity(parentIntent);
                        } else {
                            // With no settings stored even after the inserts, the device
                            // registration step runs instead of opening a main screen.
                            LoginActivity.registerDevice((LoginActivity) obj);
                        }
                    } else {
                        LoginActivity.hideProgressDialog((LoginActivity) obj);
                    }
                } catch (Exception e) {
                    // Any exception, including a JSON key missing partway through the inserts,
                    // leaves whatever was already written and only closes the dialog.
                    LoginActivity.hideProgressDialog((LoginActivity) obj);
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public final void onError(ANError errorResponse) {
        switch (this.kind) {
            case 27:
                // A nonzero errorCode also logs the body and the code, while 0 logs the detail
                // alone; both fragment kinds use the same log tag.
                if (errorResponse.errorCode != 0) {
                    StringBuilder sb = new StringBuilder("onError errorCode : ");
                    sb.append(errorResponse.errorCode);
                    Log.d("MainActivityAgt", sb.toString());
                    Log.d("MainActivityAgt", "onError errorBody : " + errorResponse.errorBody);
                    Log.d("MainActivityAgt", "onError errorDetail : " + errorResponse.errorDetail);
                } else {
                    Log.d("MainActivityAgt", "onError errorDetail : " + errorResponse.errorDetail);
                }
                LiterAgtFragment.dismissProgress((LiterAgtFragment) this.target);
                // The fragment kinds use the platform AlertDialog built from the fragment's
                // activity, which must still be attached for the dialog to show.
                AlertDialog.Builder builder = new AlertDialog.Builder(((LiterAgtFragment) this.target).getActivity());
                builder.setTitle("Pemberitahuan");
                builder.setMessage(errorResponse.errorDetail).setNegativeButton("CANCEL", null);
                AlertDialog alert = builder.create();
                alert.show();
                break;
            case 28:
                if (errorResponse.errorCode != 0) {
                    StringBuilder sb = new StringBuilder("onError errorCode : ");
                    sb.append(errorResponse.errorCode);
                    Log.d("MainActivityAgt", sb.toString());
                    Log.d("MainActivityAgt", "onError errorBody : " + errorResponse.errorBody);
                    Log.d("MainActivityAgt", "onError errorDetail : " + errorResponse.errorDetail);
                } else {
                    Log.d("MainActivityAgt", "onError errorDetail : " + errorResponse.errorDetail);
                }
                LiterPtgFragment.dismissProgress((LiterPtgFragment) this.target);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(((LiterPtgFragment) this.target).getActivity());
                builder2.setTitle("Pemberitahuan");
                builder2.setMessage(errorResponse.errorDetail).setNegativeButton("CANCEL", null);
                AlertDialog alert2 = builder2.create();
                alert2.show();
                break;
            default:
                LoginActivity loginActivity = (LoginActivity) this.target;
                // The login role closes its progress dialog before logging, whereas the fragment
                // roles dismiss theirs after logging.
                LoginActivity.hideProgressDialog(loginActivity);
                if (errorResponse.errorCode != 0) {
                    StringBuilder sb2 = new StringBuilder("onError errorCode : ");
                    sb2.append(errorResponse.errorCode);
                    Log.d("LoginActivity", sb2.toString());
                    Log.d("LoginActivity", "onError errorBody : " + errorResponse.errorBody);
                    Log.d("LoginActivity", "onError errorDetail : " + errorResponse.errorDetail);
                } else {
                    Log.d("LoginActivity", "onError errorDetail : " + errorResponse.errorDetail);
                }
                androidx.appcompat.app.AlertDialog.Builder aDialog = new androidx.appcompat.app.AlertDialog.Builder(loginActivity);
                aDialog.setTitle("Pemberitahuan");
                aDialog.setMessage(errorResponse.errorDetail);
                aDialog.setNegativeButton("BACK", null);
                // The ULANG button hands this listener to SettingsRetryListener, which can reach
                // the same LoginActivity through target.
                aDialog.setPositiveButton("ULANG", new com.sydevo.mobile.login.SettingsRetryListener(this));
                aDialog.create().show();
                break;
        }
    }

    @Override
    public final int getUInt8() throws IOException {
        // Returns one byte as 0 to 255, or -1 at end of stream.
        return ((InputStream) target).read();
    }

    /**
     * Reads until length bytes are in buffer or the stream ends, and returns how many arrived;
     * buffer must hold at least length bytes. For length 10, reads of 6 and then 4 return 10,
     * while 6 followed by end of stream returns 6; length 0 returns 0 without reading.
     */
    public final int readFully(int length, byte[] buffer) throws IOException {
        int remaining = length;
        while (remaining > 0) {
            // The offset is the count already read, so each read appends right after the previous
            // one.
            int off = length - remaining;
            int read = ((InputStream) target).read(buffer, off, remaining);
            if (read == -1) {
                break;
            }
            remaining -= read;
        }
        return length - remaining;
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        // A UPC-A code is an EAN-13 code with a leading 0, so the 12-digit 012345678905 is encoded
        // as 0012345678905 by the EAN13Writer in target; any other format throws.
        if (format == BarcodeFormat.UPC_A) {
            String ean13Contents = "0".concat(String.valueOf(contents));
            return ((EAN13Writer) target).encode(ean13Contents, BarcodeFormat.EAN_13, width, height, hints);
        } else {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
    }

    @Override
    public final String toString() {
        // Kinds 7 and 8 append the held fragment for debugging output, and every other kind keeps
        // the default Object text.
        switch (this.kind) {
            case 7:
                return super.toString() + "{fragment=" + ((RequestManagerFragment) this.target) + "}";
            case 8:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteArrayInputStream reads the given array directly, so later changes to bytes show up
        // in the stream.
        return new ByteArrayInputStream(bytes);
    }

    // Reed-Solomon error correction of the received code words, in place
    public final void correctErrors(int[] received, int twoS) throws ReedSolomonException {
        // target must be the Galois field whose expTable, logTable and generatorBase match the
        // code being corrected; received is modified in place.
        GenericGF gf = (GenericGF) this.target;
        GenericGFPoly poly = new GenericGFPoly(gf, received);
        // Computes twoS syndromes by evaluating the received polynomial at consecutive powers of
        // the generator starting at generatorBase, storing them in reverse order so the first
        // syndrome lands at the last index.
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            int eval = poly.evaluateAt(gf.expTable[i + gf.generatorBase]);
            syndromeCoefficients[(twoS - 1) - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        // All syndromes being zero means received is already a codeword, so it is left unchanged.
        if (noError) {
            return;
        }
        GenericGFPoly remainder = new GenericGFPoly(gf, syndromeCoefficients);
        // The Euclidean algorithm starts from x raised to twoS and the syndrome polynomial, and
        // the swap keeps the higher-degree one in remainderLast.
        GenericGFPoly remainderLast = gf.buildMonomial(twoS, 1);
        if (remainderLast.coefficients.length - 1 < remainder.coefficients.length - 1) {
            GenericGFPoly temp = remainderLast;
            remainderLast = remainder;
            remainder = temp;
        }
        GenericGFPoly tLast = gf.zero;
        GenericGFPoly t = gf.one;
        // The loop stops once the remainder degree falls below twoS / 2. For example, twoS = 4
        // allows up to two errors, and iteration continues while the remainder has degree 2 or
        // more.
        while (remainder.coefficients.length - 1 >= twoS / 2) {
            if (remainder.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            int[] remainderCoefficients = remainder.coefficients;
            int leadingInverse = gf.inverse(remainder.getCoefficient(remainderCoefficients.length - 1));
            GenericGFPoly quotient = gf.zero;
            int[] lastCoefficients;
            // Long division of remainderLast by remainder: each pass cancels the leading term and
            // adds the matching monomial to quotient until the degree drops below the divisor's.
            while (true) {
                lastCoefficients = remainderLast.coefficients;
                if (lastCoefficients.length - 1 < remainderCoefficients.length - 1 || remainderLast.isZero()) {
                    break;
                }
                int degreeDiff = lastCoefficients.length - 1 - (remainderCoefficients.length - 1);
                int scale = gf.multiply(remainderLast.getCoefficient(lastCoefficients.length - 1), leadingInverse);
                quotient = quotient.addOrSubtract(gf.buildMonomial(degreeDiff, scale));
                remainderLast = remainderLast.addOrSubtract(remainder.multiplyByMonomial(degreeDiff, scale));
            }
            // In a field of characteristic 2 addition and subtraction coincide, so this is the
            // usual update of the multiplier that becomes the error locator.
            GenericGFPoly newT = quotient.multiply(t).addOrSubtract(tLast);
            // After division the old remainder must have a lower degree than the divisor;
            // otherwise the loop could not progress.
            if (lastCoefficients.length - 1 >= remainderCoefficients.length - 1) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            GenericGFPoly temp = remainderLast;
            remainderLast = remainder;
            remainder = temp;
            tLast = t;
            t = newT;
        }
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        // Scaling by the inverse of the constant term makes sigma(0) equal 1; omega is scaled by
        // the same factor so the pair stays consistent.
        int inverse = gf.inverse(sigmaTildeAtZero);
        GenericGFPoly sigma = t.multiply(inverse);
        GenericGFPoly omega = remainder.multiply(inverse);
        // The degree of the error locator equals the number of errors to correct.
        int numErrors = sigma.coefficients.length - 1;
        int[] errorLocations;
        if (numErrors == 1) {
            // With one error, the normalized locator is 1 plus X times x, so the location X is
            // read directly from the x coefficient.
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Tries each nonzero field element as a root; a root i gives the error location
            // inverse(i), and the search stops once numErrors roots are found.
            for (int i = 1; i < gf.size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = gf.inverse(i);
                    found++;
                }
            }
            // Fewer roots than the locator degree means the errors cannot be located, so the word
            // is reported uncorrectable.
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int length = errorLocations.length;
        int[] errorMagnitudes = new int[length];
        for (int i = 0; i < length; i++) {
            int locationInverse = gf.inverse(errorLocations[i]);
            int denominator = 1;
            for (int other = 0; other < length; other++) {
                if (i != other) {
                    int term = gf.multiply(errorLocations[other], locationInverse);
                    // Adding 1 in characteristic 2 flips the lowest bit, which is what the ternary
                    // does: term 6 becomes 7 and term 5 becomes 4, so the product builds the
                    // Forney denominator from factors of 1 plus X_j over X_i.
                    denominator = gf.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            // The magnitude is the error evaluator at the inverse location divided by that
            // denominator.
            int magnitude = errorMagnitudes[i] = gf.multiply(omega.evaluateAt(locationInverse), gf.inverse(denominator));
            // This extra multiply is applied only when gf.generatorBase is nonzero.
            if (gf.generatorBase != 0) {
                errorMagnitudes[i] = gf.multiply(magnitude, locationInverse);
            }
        }
        int index = 0;
        while (index < errorLocations.length) {
            int last = received.length - 1;
            int location = errorLocations[index];
            // Location 0 has no logarithm in the field, so it cannot map to a position.
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // Positions count from the end of received. For example, a length of 26 and a location
            // whose log is 3 give position 22; a log larger than the last index gives a negative
            // position and is rejected.
            int position = last - gf.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // XOR applies the error magnitude, since subtraction in the field is XOR.
            received[position] ^= errorMagnitudes[index];
            index++;
        }
    }

    /**
     * Both offset methods read the SideSheetBehavior stored by the kind 17 constructor.
     */
    public final int getExpandedOffset() {
        // Never negative: when childWidth exceeds parentWidth, the result is 0. For example,
        // parentWidth = 300 and childWidth = 120 gives 180.
        return Math.max(0, getHiddenOffset() - ((SideSheetBehavior) this.target).childWidth);
    }

    public final int getHiddenOffset() {
        // The hidden offset is the parent width itself, so the distance from getExpandedOffset to
        // this value is childWidth whenever the child fits.
        return ((SideSheetBehavior) this.target).parentWidth;
    }
}
