/*
 * One class serves many unrelated roles, chosen by the constructor: login response listener,
 * object-pool wrapper, drawable transcoder, toolbar navigation delegate, ViewModel provider,
 * constraint-layout measurer, and two barcode helpers that decode general-purpose bit fields and
 * read Data Matrix modules. Constructors set type and fill the untyped slots first, second and
 * third. Methods cast those slots to what their role needs, so a casting method fails when a slot
 * holds another type. The bit decoder runs decodeString, then decodeSegment, which reuses the
 * StringBuilder in first and the parsing state in third. The layout methods share one container,
 * list and MeasureResult.
 */
package app.ui

import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.sydevo.mobile.beranda.MainActivityAgt
import com.sydevo.mobile.beranda.MainActivityPtg
import com.sydevo.mobile.login.LoginActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.EnumMap
import java.util.concurrent.CopyOnWriteArrayList

import net.sqlcipher.database.SQLiteDatabase

import org.json.JSONObject

import com.google.zxing.common.BitArray as BitRow
import com.google.zxing.common.BitMatrix as BitGrid
import com.bumptech.glide.load.resource.bitmap.BitmapResource as BitmapHolder
import com.sydevo.mobile.login.LoginRetryListener
import androidx.appcompat.app.TwilightManager.TwilightState as DaylightState
import app.beranda.AgtResponseHandler
import androidx.appcompat.app.AlertDialog
import rss.BlockParsedResult as BlockResult
import rss.CurrentParsingState
import androidx.core.util.Pools.Pool as ObjectPool
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedDrawable
import datamatrix.DataMatrixVersions
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as ResourceConverter
import androidx.lifecycle.viewmodel.CreationExtras.Key as ViewModelKeys
import androidx.core.view.inputmethod.InputContentInfoCompat.InputContentInfoCompatImpl as InputContentSource
import k0.k_2 as ContentCallback
import app.database.SapiDatabaseHelper
import com.androidnetworking.error.ANError as ErrorResponse
import com.androidnetworking.interfaces.JSONObjectRequestListener as ApiCallback
import androidx.constraintlayout.core.PriorityGoalRow as GoalRow
import androidx.constraintlayout.core.SolverVariable as VariableSlot
import rss.EncodingMode
import rss.DecodedChar as DecodedCharacter
import rss.DecodedInformation as DecodedText
import rss.DecodedNumeric as DecodedDigits
import rss.FieldParser as GeneralFieldParser
import com.bumptech.glide.util.pool.FactoryPools.Factory as PoolFactory
import com.bumptech.glide.util.pool.FactoryPools.Poolable as PoolableItem
import androidx.constraintlayout.core.widgets.ConstraintWidget as LayoutWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer as WidgetContainer
import androidx.activity.result.contract.ActivityResultContract as ResultContractType
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure as MeasureResult
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer as WidgetMeasurer
import com.bumptech.glide.load.Options as TranscodeOptions
import com.google.zxing.FormatException as InvalidFormatException
import com.google.zxing.ChecksumException as InvalidChecksumException
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyExtras
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtras
import com.bumptech.glide.load.engine.Resource as CachedResource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapPoolStore
import com.journeyapps.barcodescanner.DecoderFactory as ExtraCallback

class MultiCallback : ToggleDelegate, ContentCallback, InputContentSource, ResourceConverter,
    ObjectPool,
    ExtraCallback,
    ApiCallback {

    /**
     * Every constructor sets this, directly or through delegation, to the number of the role it
     * builds. For example, 16 is used by the no-argument and code-set constructors, 13 by Data
     * Matrix, 14 by the bit-row decoder, 9 by ViewModels, 6 by the widget container, 5 by goal
     * rows, and 10 by a value or an error. The generic constructors take it as an argument. Among
     * this class's methods, only toString reads it.
     */
    @JvmField
    var type: Int = 0

    /**
     * first, second and third are untyped slots whose meaning depends on the constructor. For
     * example, the toolbar constructor puts the saved description in first, the toolbar in second
     * and the saved icon in third. Every reader casts them with as, so a slot of the wrong type
     * fails at the cast.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    companion object {
        @JvmField
        var codeHolder: MultiCallback? = null

        /**
         * Reads length bits starting at position as an unsigned number, most significant bit
         * first: the bit at position lands in the highest place. For length 5 and bits 0 1 1 1 1,
         * the loop sets places 3, 2, 1 and 0, giving 15. A length of 0 returns 0.
         */
        @JvmStatic
        fun readBits(position: Int, length: Int, bits: BitRow): Int {
            var value = 0
            for (index in 0 until length) {
                if (bits.get(position + index)) {
                    value = value or (1 shl (length - index - 1))
                }
            }
            return value
        }
    }

    /**
     * Leaves all three slots null with type 16, the same type the code-set constructor uses.
     */
    constructor() {
        type = 16
    }

    /**
     * Keeps a fresh TwilightState in first, the context in second and the location manager in
     * third; none of this class's methods read them.
     */
    constructor(context: Context, locationManager: LocationManager) {
        type = 4
        first = DaylightState()
        second = context
        third = locationManager
    }

    /**
     * Holds the registry in first, the key in second and the contract in third, with type 0; none
     * of this class's methods read them.
     */
    constructor(registry: androidx.activity.result.ActivityResultRegistry, key: String, contract: ResultContractType) {
        type = 0
        first = registry
        second = key
        third = contract
    }

    /**
     * Saves the toolbar's current navigation icon in third and its content description in first
     * before anything changes them. getUpIndicator and setNavigationDescription(0) can then hand
     * back or restore the originals later.
     */
    constructor(toolbar: Toolbar) {
        type = 1
        second = toolbar
        third = toolbar.navigationIcon
        first = toolbar.navigationContentDescription
    }

    /**
     * Uses EmptyExtras.INSTANCE when the caller has no creation extras.
     */
    constructor(store: ViewModelStore, factory: NextPageListener) : this(store, factory, EmptyExtras.INSTANCE)

    /**
     * The flags argument is never read; the call delegates to the two-argument constructor with
     * the same store and factory.
     */
    constructor(store: ViewModelStore, factory: NextPageListener, flags: Int) : this(store, factory)

    /**
     * Base of the ViewModel role. obtainViewModel looks up and saves models in the store in
     * second, and the factory in third creates missing ones. The extras in first are copied into
     * every creation request.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: ViewModelExtras) {
        type = 9
        second = store
        third = factory
        first = defaultCreationExtras
    }

    /**
     * Only an owner that is a HasDefaultViewModelProviderFactory supplies its own default extras;
     * any other owner gets EmptyExtras.INSTANCE.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.getViewModelStore(),
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.getDefaultViewModelCreationExtras() else EmptyExtras.INSTANCE
    )

    /**
     * Sets up the bit-field decoder. extractBits, isZeroRun and isTerminatorAt read the bits in
     * second. The StringBuilder in first collects decoded text, and the parsing state in third
     * tracks position and encoding between decodeSegment calls.
     */
    constructor(bits: BitRow) {
        type = 14
        third = CurrentParsingState()
        first = StringBuilder()
        second = bits
    }

    // Strips the alignment patterns around each data region into one contiguous matrix.
    @Throws(InvalidFormatException::class)
    constructor(matrix: BitGrid) {
        type = 13
        val height = matrix.height
        // Any height outside 8 to 144, any odd height and any odd width are rejected with a format
        // exception before versions are searched; for example, a 15-row matrix fails at once.
        if (height >= 8 && height <= 144 && (height and 1) == 0) {
            val width = matrix.width
            if ((width and 1) == 0) {
                // The first version whose symbol rows and columns both equal the matrix size is
                // taken and kept in first. If none matches, the loop ends and a format exception
                // is thrown.
                for (version in DataMatrixVersions.VERSIONS) {
                    val rows = version.symbolSizeRows
                    if (rows == height) {
                        val columns = version.symbolSizeColumns
                        if (columns == width) {
                            first = version
                            if (height != rows) {
                                throw IllegalArgumentException("Dimension of bitMatrix must match the version size")
                            }
                            val regionRows = version.dataRegionSizeRows
                            // The region counts come from integer division of the symbol size by
                            // the region size, and the mapped matrix is sized to exactly those
                            // regions, without the border modules.
                            val verticalRegions = rows / regionRows
                            val regionColumns = version.dataRegionSizeColumns
                            val horizontalRegions = columns / regionColumns
                            val mapped = BitGrid(horizontalRegions * regionColumns, verticalRegions * regionRows)
                            for (regionRow in 0 until verticalRegions) {
                                val rowOffset = regionRow * regionRows
                                for (regionColumn in 0 until horizontalRegions) {
                                    val columnOffset = regionColumn * regionColumns
                                    for (row in 0 until regionRows) {
                                        // Each region sits inside a one-module border on every
                                        // side, so region r starts at (regionRows + 2) * r + 1 in
                                        // the source. With 12-row regions, region row 1, row 0
                                        // reads source row 15 and writes mapped row 12. Columns
                                        // follow the same rule.
                                        val readRow = (regionRows + 2) * regionRow + 1 + row
                                        val writeRow = rowOffset + row
                                        for (column in 0 until regionColumns) {
                                            if (matrix.get((regionColumns + 2) * regionColumn + 1 + column, readRow)) {
                                                mapped.set(columnOffset + column, writeRow)
                                            }
                                        }
                                    }
                                }
                            }
                            second = mapped
                            // third starts as an all-clear matrix of the mapped size; readModule
                            // sets a bit in it for every module it reads.
                            third = BitGrid(mapped.width, mapped.height)
                            return
                        }
                    }
                }
                throw InvalidFormatException.getFormatInstance()
            }
        }
        throw InvalidFormatException.getFormatInstance()
    }

    /**
     * Type 10 with the value in second and nothing in third. The error constructor is the other
     * type 10 form, with the error in third and second null.
     */
    constructor(value: Any?) {
        type = 10
        second = value
        third = null
    }

    /**
     * Fills the slots in the order first, second, third and takes the type from kind.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, kind: Int) {
        type = kind
        first = firstValue
        second = secondValue
        third = thirdValue
    }

    /**
     * Same as the four-argument form, but the slot arguments come in the order second, third,
     * first; flags is never read.
     */
    constructor(secondValue: Any?, thirdValue: Any?, firstValue: Any?, kind: Int, flags: Int) {
        type = kind
        second = secondValue
        third = thirdValue
        first = firstValue
    }

    /**
     * Type 7 starts an empty HashMap in first and an empty CopyOnWriteArrayList in third, and
     * keeps the runnable in second; none of this class's methods use them.
     */
    constructor(runnable: Runnable) {
        type = 7
        third = CopyOnWriteArrayList<Any?>()
        first = HashMap<Any?, Any?>()
        second = runnable
    }

    /**
     * Type 16, like the no-argument constructor, with the hints in first, the charset in second
     * and the code set in third.
     */
    constructor(codeSet: Set<*>?, hints: EnumMap<*, *>?, charset: String?) {
        type = 16
        third = codeSet
        first = hints
        second = charset
    }

    constructor(error: ErrorResponse) {
        type = 10
        second = null
        third = error
    }

    /**
     * second is left null here, so toString on an object built this way skips the vector and
     * prints "[ ] null".
     */
    constructor(row: GoalRow, other: GoalRow) {
        type = 5
        first = row
        third = other
    }

    /**
     * setWidgetBounds lays out the container in first as its root. The list in second collects
     * match-constraint children for collectMatchConstrained. The single MeasureResult in third is
     * reused by every measureWidget call.
     */
    constructor(container: WidgetContainer) {
        type = 6
        second = ArrayList<Any?>()
        third = MeasureResult()
        first = container
    }

    /**
     * Expects an object from the widget-container constructor, since it casts first to the root;
     * the container argument receives the new width and height.
     */
    fun setWidgetBounds(container: WidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = container.mMinWidth
        val minHeight = container.mMinHeight
        // The minimums are zeroed while setWidth and setHeight run, so those calls see zero minimums.
        // Afterwards they are put back, with any negative value stored as 0.
        container.mMinWidth = 0
        container.mMinHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.mMinWidth = if (minWidth < 0) 0 else minWidth
        container.mMinHeight = if (minHeight < 0) 0 else minHeight
        // The optimization level is set on the root stored at construction, which may be a
        // different object from the container passed in, before layout() runs.
        val root = first as WidgetContainer
        root.mOptimizationLevel = optimizationLevel
        root.layout()
    }

    /**
     * Rebuilds the list in second from scratch. Each direct child whose horizontal or vertical
     * behaviour is 3 is added in child order, so a child with 3 on both axes appears once. An
     * empty container leaves the list empty.
     */
    fun collectMatchConstrained(container: WidgetContainer) {
        (second as ArrayList<LayoutWidget>).clear()
        val size = container.mChildren.size
        for (index in 0 until size) {
            val widget = container.mChildren[index] as LayoutWidget
            val behaviours = widget.mListDimensionBehaviors
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                (second as ArrayList<LayoutWidget>).add(widget)
            }
        }
        // Flags the container's dependency graph for rebuilding on every call, whether or not the
        // list changed.
        container.mDependencyGraph.mNeedBuildGraph = true
    }

    // Copies the widget's size and behaviours into the shared measure, lets the measurer fill it, then applies the result.
    fun measureWidget(
        strategy: Int,
        widget: LayoutWidget,
        measurer: WidgetMeasurer
    ): Boolean {
        // This is the one measure object from the widget-container constructor. Each call
        // overwrites its fields, so calls for different widgets must not overlap.
        val measure = third as MeasureResult
        val behaviours = widget.mListDimensionBehaviors
        measure.horizontalBehavior = behaviours[0]
        measure.verticalBehavior = behaviours[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        // measuredNeedsSolverPass and measureStrategy are reset before measuring, because the same
        // MeasureResult is shared by every widget.
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        // A positive dimension ratio only counts on an axis whose behaviour is 3.
        val horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.mDimensionRatio > 0.0f
        val defaults = widget.mResolvedMatchConstraintDefault
        // Example: a horizontal behaviour of 3 with mDimensionRatio 1.5 and a resolved default of
        // 4 on that axis reaches the measurer as behaviour 1. With a ratio of 0 or another
        // default, the behaviour stays 3.
        if (horizontalRatio && defaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalRatio && defaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        // The measurer writes the measured width, height, baseline and baseline flag back into the
        // same object.
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.mBaselineDistance = measure.measuredBaseline
        // hasBaseline ends up true exactly when the measured baseline is positive, replacing the
        // value copied from measuredHasBaseline on the line before.
        widget.hasBaseline = widget.mBaselineDistance > 0
        // measureStrategy is cleared so the strategy does not carry over into the next measurement.
        measure.measureStrategy = 0
        // Returns the flag the measurer set. Because it was cleared before measuring, false means
        // the measurer did not ask for a solver pass for this widget.
        return measure.measuredNeedsSolverPass
    }

    override fun toString(): String {
        var string = "[ "
        when (type) {
            5 -> {
                if ((second as VariableSlot?) != null) {
                    var index = 0
                    // For type 5, the nine entries of second's goalStrengthVector are printed when second is
                    // non-null; every other type uses Object.toString.
                    while (index < 9) {
                        string = "$string${(second as VariableSlot).goalStrengthVector[index]} "
                        index++
                    }
                }
                string = "$string] ${second as VariableSlot?}"
            }
            else -> string = super.toString()
        }
        return string
    }

    /**
     * Hides the progress dialog first, logs the error, then shows a dialog with a BACK button that
     * only closes it and a retry button; first must be the LoginActivity.
     */
    override fun onError(error: ErrorResponse) {
        LoginActivity.hideProgressDialog(first as LoginActivity)
        // The error code and body are logged only for a nonzero code. The detail is always logged
        // and is also appended to the dialog message.
        if (error.errorCode != 0) {
            Log.d("LoginActivity", "onError errorCode : " + error.errorCode)
            Log.d("LoginActivity", "onError errorBody : " + error.errorBody)
        }
        Log.d("LoginActivity", "onError errorDetail : " + error.errorDetail)
        val builder = AlertDialog.Builder(first as LoginActivity)
        builder.setTitle("Pemberitahuan")
        builder.setMessage("Aplikasi sedang " + error.errorDetail)
        builder.setNegativeButton("BACK", null)
        // The retry button passes this object into LoginRetryListener.
        builder.setPositiveButton("ULANG", LoginRetryListener(this))
        builder.create().show()
    }

    /**
     * The server's success value selects the path: 1 loads the full member record, 2 takes the
     * MainActivityPtg path with REG_COM stored as null, 0 and any other value hide the
     * progress dialog and show the server's message. Any JSON key missing at this level throws and is handled by the outer
     * catch.
     */
    override fun onResponse(obj: JSONObject) {
        val TAG = "LoginActivity"
        Log.i(TAG, "Login Response received")
        var REG_COM: String
        var REFERENSI: String
        var EKSTENSI: String
        var RFID: String
        var NO_AGT: String
        var LEVEL: String
        var PIN: String
        var NIK: String
        var TGL_MSK: String
        var TGL_KLR: String
        var TGL_SKAP: String
        var NAMA: String
        var TMP_LHR: String
        var TGL_LHR: String
        var GOL_DRH: String
        var KELAMIN: String
        var STATUS: String
        var ALAMAT: String
        var ALAMAT_SRT: String
        var KOTA: String
        var KODEPOS: String
        var RT: String
        var RW: String
        var DUSUN: String
        var KELURAHAN: String
        var KECAMATAN: String
        var KABUPATEN: String
        var PROPINSI: String
        var EMAIL: String
        var REK_BANK: String
        var KODE_BANK: String
        var TELEPON: String
        var NAMA_SI: String
        var PHASIL_SI: String
        var AGAMA: String
        var PENDIDIKAN: String
        var PEKERJAAN: String
        var ALAMAT_KRJ: String
        var KOTA_KRJ: String
        var TLP_KTR: String
        var KODE_USAHA: String
        var KET_USAHA: String
        var KEAHLIAN: String
        var AKTIF: String
        var BLOKIR: String
        var KET_BLOKIR: String
        var KETERANGAN: String
        var CATATAN: String
        var FOTO: String
        var NPWP: String
        var TGL_UPDATE: String
        var WIL: String
        var KET_WIL: String
        var WIL_UPDATE: String
        var KEL: String
        var INDIKATOR: String
        var NAMA_SINGKAT: String
        var STATUS_USER: String
        var KODE_DOMAIN: String
        var BULAN: String
        var PERIODE1: String
        var PERIODE2: String
        var PERIODE3: String
        var PERIODE4: String
        var setting: Int
        // successCode is stored on the activity before branching, so the activity keeps that value
        // even when a later step throws. A missing or non-integer success key throws straight into
        // the outer catch.
        try {
            (first as LoginActivity).successCode = obj.getInt("success")
            if ((first as LoginActivity).successCode == 1) {
                // Only the first object of setting_login is read. An empty array throws into the
                // outer catch before any preference is written.
                val jAr = obj.getJSONArray("setting_login")
                val j = jAr.getJSONObject(0)
                REG_COM = j.getString("REG_COM")
                REFERENSI = j.getString("REFERENSI")
                EKSTENSI = j.getString("EKSTENSI")
                RFID = j.getString("RFID")
                NO_AGT = j.getString("NO_AGT")
                LEVEL = j.getString("LEVEL")
                PIN = j.getString("PIN")
                NIK = j.getString("NIK")
                TGL_MSK = j.getString("TGL_MSK")
                TGL_KLR = j.getString("TGL_KLR")
                TGL_SKAP = j.getString("TGL_SKAP")
                NAMA = j.getString("NAMA")
                TMP_LHR = j.getString("TMP_LHR")
                TGL_LHR = j.getString("TGL_LHR")
                GOL_DRH = j.getString("GOL_DRH")
                KELAMIN = j.getString("KELAMIN")
                STATUS = j.getString("STATUS")
                ALAMAT = j.getString("ALAMAT")
                ALAMAT_SRT = j.getString("ALAMAT_SRT")
                KOTA = j.getString("KOTA")
                KODEPOS = j.getString("KODEPOS")
                RT = j.getString("RT")
                RW = j.getString("RW")
                DUSUN = j.getString("DUSUN")
                KELURAHAN = j.getString("KELURAHAN")
                KECAMATAN = j.getString("KECAMATAN")
                KABUPATEN = j.getString("KABUPATEN")
                PROPINSI = j.getString("PROPINSI")
                EMAIL = j.getString("EMAIL")
                REK_BANK = j.getString("REK_BANK")
                KODE_BANK = j.getString("KODE_BANK")
                TELEPON = j.getString("TELEPON")
                NAMA_SI = j.getString("NAMA_SI")
                PHASIL_SI = j.getString("PHASIL_SI")
                AGAMA = j.getString("AGAMA")
                PENDIDIKAN = j.getString("PENDIDIKAN")
                PEKERJAAN = j.getString("PEKERJAAN")
                ALAMAT_KRJ = j.getString("ALAMAT_KRJ")
                KOTA_KRJ = j.getString("KOTA_KRJ")
                TLP_KTR = j.getString("TLP_KTR")
                KODE_USAHA = j.getString("KODE_USAHA")
                KET_USAHA = j.getString("KET_USAHA")
                KEAHLIAN = j.getString("KEAHLIAN")
                AKTIF = j.getString("AKTIF")
                BLOKIR = j.getString("BLOKIR")
                KET_BLOKIR = j.getString("KET_BLOKIR")
                KETERANGAN = j.getString("KETERANGAN")
                CATATAN = j.getString("CATATAN")
                FOTO = j.getString("FOTO")
                NPWP = j.getString("NPWP")
                TGL_UPDATE = j.getString("TGL_UPDATE")
                WIL = j.getString("WIL")
                KET_WIL = j.getString("KET_WIL")
                WIL_UPDATE = j.getString("WIL_UPDATE")
                KEL = j.getString("KEL")
                INDIKATOR = j.getString("INDIKATOR")
                NAMA_SINGKAT = j.getString("NAMA_SINGKAT")
                STATUS_USER = j.getString("STATUS_USER")
                KODE_DOMAIN = j.getString("KODE_DOMAIN")
                BULAN = j.getString("BULAN")
                PERIODE1 = j.getString("PERIODE1")
                PERIODE2 = j.getString("PERIODE2")
                PERIODE3 = j.getString("PERIODE3")
                PERIODE4 = j.getString("PERIODE4")
                (first as LoginActivity).serverVersion = j.getString("VERSI_ANDROID")
                // id_sqlite is read from the top-level response, not from the setting_login entry,
                // and SETTING must be an integer.
                val idServer = obj.getString("id_sqlite")
                setting = j.getInt("SETTING")
                Log.i(TAG, "Successfully Login!")
                // Failures from here on are caught by this inner catch, which prints the stack
                // trace and hides the progress dialog.
                try {
                    val editor = (first as LoginActivity).preferences.edit()
                    // KELUAR, NON AKTIF and BLOKIR members are refused below, so no session is kept
                    // for them.
                    editor.putBoolean("session_status", STATUS != "KELUAR" && STATUS != "NON AKTIF" && STATUS != "BLOKIR")
                    // Every key is written before commit, which saves them synchronously, so the
                    // read of ID_SERVER just below sees the new value.
                    editor.putString("REG_COM", REG_COM)
                    editor.putString("NAMA_SINGKAT", NAMA_SINGKAT)
                    editor.putString("STATUS_USER", STATUS_USER)
                    editor.putString("VERSION", (first as LoginActivity).serverVersion)
                    editor.putString("ID_SERVER", idServer)
                    editor.putString("KODE_DOMAIN", KODE_DOMAIN)
                    editor.commit()
                    (first as LoginActivity).idServer =
                        (first as LoginActivity).preferences.getString("ID_SERVER", null)

                    // idServer is read back from preferences after the commit. Only when it is
                    // non-null and non-empty does the database open and the rest of the login run.
                    if ((first as LoginActivity).idServer != null && (first as LoginActivity).idServer != "") {
                        // SQLCipher's native libraries are loaded before the encrypted database
                        // helper is created.
                        SQLiteDatabase.loadLibs(first as LoginActivity)
                        LoginActivity.setDatabase(
                            first as LoginActivity,
                            SapiDatabaseHelper.getInstance(
                                first as LoginActivity,
                                (first as LoginActivity).idServer
                            )
                        )

                        // The server's message toast appears for every status, including the
                        // refused ones, before the status is checked; a missing message key throws
                        // into the inner catch.
                        Toast.makeText(
                            (first as LoginActivity).applicationContext,
                            obj.getString("message"),
                            Toast.LENGTH_LONG
                        ).show()
                        // The intent to MainActivityAgt is built here but started only on the
                        // paths where settings exist and the server version passes the check.
                        val AgtIntent =
                            Intent(first as LoginActivity, MainActivityAgt::class.java)

                        LoginActivity.getDatabase(first as LoginActivity)

                        // Looks up the local account row by the server's REG_COM; the cursor
                        // decides below whether the record is updated or inserted.
                        val curUser = SapiDatabaseHelper.queryAccountByRegCom(REG_COM)

                        // The progress dialog is hidden before the status check, so the refused
                        // statuses leave no dialog open. The later paths hide it again before
                        // navigating.
                        LoginActivity.hideProgressDialog(first as LoginActivity)
                        // Matches are exact, so any other STATUS value, including a different
                        // spelling, takes the else branch and continues the login.
                        if (STATUS.equals("KELUAR")) {
                            Toast.makeText(
                                (first as LoginActivity).applicationContext,
                                "Status Keanggotaan Anda Sekarang KELUAR Dari KAN JABUNG ",
                                Toast.LENGTH_LONG
                            ).show()

                        } else if (STATUS.equals("NON AKTIF")) {
                            Toast.makeText(
                                (first as LoginActivity).applicationContext,
                                "Status Keanggotaan Anda Sekarang NON AKTIF , Anda tidak di izin kan  mengAkses data",
                                Toast.LENGTH_LONG
                            ).show()
                        } else if (STATUS.equals("BLOKIR")) {
                            Toast.makeText(
                                (first as LoginActivity).applicationContext,
                                "Status Keanggotaan Anda Sekarang Di BLOKIR Dari KAN JABUNG ",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {

                            // moveToFirst is true when an account row for REG_COM exists. Its
                            // stored TGL_UPDATE is then kept on the activity and decides whether
                            // the local copy is refreshed.
                            if (curUser!!.moveToFirst()) {
                                (first as LoginActivity).storedTglUpdate =
                                    curUser.getString(curUser.getColumnIndex("TGL_UPDATE"))
                                curUser.getString(curUser.getColumnIndex("REG_COM"))
                                curUser.close()

                                // The record is rewritten only when the server's TGL_UPDATE string
                                // differs from the stored one; equal strings skip both the update
                                // and the LAST_LOGIN write.
                                if (TGL_UPDATE != (first as LoginActivity).storedTglUpdate) {
                                    LoginActivity.getDatabase(first as LoginActivity)
                                    SapiDatabaseHelper.updateAccount(
                                        REG_COM,
                                        REFERENSI,
                                        EKSTENSI,
                                        RFID,
                                        NO_AGT,
                                        LEVEL,
                                        PIN,
                                        NIK,
                                        TGL_MSK,
                                        TGL_KLR,
                                        TGL_SKAP,
                                        NAMA,
                                        TMP_LHR,
                                        TGL_LHR,
                                        GOL_DRH,
                                        KELAMIN,
                                        STATUS,
                                        ALAMAT,
                                        ALAMAT_SRT,
                                        KOTA,
                                        KODEPOS,
                                        RT,
                                        RW,
                                        DUSUN,
                                        KELURAHAN,
                                        KECAMATAN,
                                        KABUPATEN,
                                        PROPINSI,
                                        EMAIL,
                                        REK_BANK,
                                        KODE_BANK,
                                        TELEPON,
                                        NAMA_SI,
                                        PHASIL_SI,
                                        AGAMA,
                                        PENDIDIKAN,
                                        PEKERJAAN,
                                        ALAMAT_KRJ,
                                        KOTA_KRJ,
                                        TLP_KTR,
                                        KODE_USAHA,
                                        KET_USAHA,
                                        KEAHLIAN,
                                        AKTIF,
                                        BLOKIR,
                                        KET_BLOKIR,
                                        KETERANGAN,
                                        CATATAN,
                                        FOTO,
                                        NPWP,
                                        TGL_UPDATE,
                                        WIL,
                                        KET_WIL,
                                        WIL_UPDATE,
                                        KEL,
                                        INDIKATOR,
                                        BULAN,
                                        PERIODE1,
                                        PERIODE2,
                                        PERIODE3,
                                        PERIODE4,
                                        KODE_DOMAIN,
                                        NAMA_SINGKAT,
                                        STATUS_USER
                                    )
                                    //SAVE LAST UPDATE TO SETTING
                                    val calAng = Calendar.getInstance()
                                    // The timestamp is formatted as day-month-year with 24-hour
                                    // time, in the device's default locale and time zone.
                                    val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                                    val saAnggota = sdf.format(calAng.time)

                                    LoginActivity.getDatabase(first as LoginActivity)
                                    // Saves the login time under LAST_LOGIN for the member's
                                    // KODE_DOMAIN.
                                    SapiDatabaseHelper.insertSetting(
                                        KODE_DOMAIN,
                                        "LAST_LOGIN",
                                        saAnggota
                                    )

                                    // A SETTING of 0 from the server sends the user to device
                                    // registration without looking at local settings.
                                    if (setting == 0) {
                                        LoginActivity.hideProgressDialog(first as LoginActivity)
                                        LoginActivity.registerDevice(first as LoginActivity)
                                        return
                                    } else {
                                        LoginActivity.getDatabase(first as LoginActivity)
                                        // Any stored setting row counts. A null cursor or one with
                                        // no rows means the device has none yet, and registration
                                        // starts instead.
                                        val curSetting = SapiDatabaseHelper.queryAllSetting()

                                        if (curSetting != null && curSetting.moveToFirst()) {
                                            if (curSetting.count > 0) {
                                                curSetting.close()
                                                // Versions are compared part by part as numbers.
                                                // Any version after the fixed one opens the update
                                                // dialog instead of the main screen.
                                                if (AgtResponseHandler.compareVersions((first as LoginActivity).serverVersion!!, "1.3.015") > 0) {
                                                    LoginActivity.hideProgressDialog(first as LoginActivity)
                                                    LoginActivity.showUpdateDialog(
                                                        first as LoginActivity,
                                                        (first as LoginActivity).serverVersion
                                                    )
                                                    return
                                                } else {
                                                    LoginActivity.hideProgressDialog(first as LoginActivity)
                                                    (first as LoginActivity).finish()
                                                    (first as LoginActivity).startActivity(AgtIntent)
                                                    return

                                                }

                                            } else {
                                                curSetting.close()
                                                LoginActivity.hideProgressDialog(first as LoginActivity)
                                                LoginActivity.registerDevice(first as LoginActivity)
                                                return
                                            }
                                        } else {
                                            curSetting?.close()
                                            LoginActivity.hideProgressDialog(first as LoginActivity)
                                            LoginActivity.registerDevice(first as LoginActivity)
                                            return
                                        }

                                    }
                                } else {

                                    // Same routing as the branch above, for an account whose
                                    // TGL_UPDATE is unchanged, but without the update or the
                                    // LAST_LOGIN write.
                                    if (setting == 0) {
                                        LoginActivity.hideProgressDialog(first as LoginActivity)
                                        LoginActivity.registerDevice(first as LoginActivity)
                                        return
                                    } else {
                                        LoginActivity.getDatabase(first as LoginActivity)
                                        val curSetting = SapiDatabaseHelper.queryAllSetting()

                                        if (curSetting != null && curSetting.moveToFirst()) {
                                            if (curSetting.count > 0) {
                                                curSetting.close()
                                                //Login Dg Lancar

                                                if (AgtResponseHandler.compareVersions((first as LoginActivity).serverVersion!!, "1.3.015") > 0) {
                                                    LoginActivity.hideProgressDialog(first as LoginActivity)
                                                    LoginActivity.showUpdateDialog(
                                                        first as LoginActivity,
                                                        (first as LoginActivity).serverVersion
                                                    )
                                                    return
                                                } else {
                                                    LoginActivity.hideProgressDialog(first as LoginActivity)
                                                    (first as LoginActivity).finish()
                                                    (first as LoginActivity).startActivity(AgtIntent)
                                                    return
                                                }

                                            } else {
                                                curSetting.close()
                                                LoginActivity.hideProgressDialog(first as LoginActivity)
                                                LoginActivity.registerDevice(first as LoginActivity)
                                                return
                                            }
                                        } else {
                                            curSetting?.close()
                                            LoginActivity.hideProgressDialog(first as LoginActivity)
                                            LoginActivity.registerDevice(first as LoginActivity)
                                            return
                                        }

                                    }
                                }

                            } else {
                                // No local row exists for REG_COM, so the full record is inserted.
                                // The LAST_LOGIN time is then written, and the same SETTING and
                                // version routing follows.
                                curUser.close()

                                LoginActivity.getDatabase(first as LoginActivity)
                                SapiDatabaseHelper.insertAccount(
                                    REG_COM,
                                    REFERENSI,
                                    EKSTENSI,
                                    RFID,
                                    NO_AGT,
                                    LEVEL,
                                    PIN,
                                    NIK,
                                    TGL_MSK,
                                    TGL_KLR,
                                    TGL_SKAP,
                                    NAMA,
                                    TMP_LHR,
                                    TGL_LHR,
                                    GOL_DRH,
                                    KELAMIN,
                                    STATUS,
                                    ALAMAT,
                                    ALAMAT_SRT,
                                    KOTA,
                                    KODEPOS,
                                    RT,
                                    RW,
                                    DUSUN,
                                    KELURAHAN,
                                    KECAMATAN,
                                    KABUPATEN,
                                    PROPINSI,
                                    EMAIL,
                                    REK_BANK,
                                    KODE_BANK,
                                    TELEPON,
                                    NAMA_SI,
                                    PHASIL_SI,
                                    AGAMA,
                                    PENDIDIKAN,
                                    PEKERJAAN,
                                    ALAMAT_KRJ,
                                    KOTA_KRJ,
                                    TLP_KTR,
                                    KODE_USAHA,
                                    KET_USAHA,
                                    KEAHLIAN,
                                    AKTIF,
                                    BLOKIR,
                                    KET_BLOKIR,
                                    KETERANGAN,
                                    CATATAN,
                                    FOTO,
                                    NPWP,
                                    TGL_UPDATE,
                                    WIL,
                                    KET_WIL,
                                    WIL_UPDATE,
                                    KEL,
                                    INDIKATOR,
                                    BULAN,
                                    PERIODE1,
                                    PERIODE2,
                                    PERIODE3,
                                    PERIODE4,
                                    KODE_DOMAIN,
                                    NAMA_SINGKAT,
                                    STATUS_USER
                                )
                                //SAVE LAST UPDATE TO SETTING
                                val calAng = Calendar.getInstance()
                                val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                                val saAnggota = sdf.format(calAng.time)

                                LoginActivity.getDatabase(first as LoginActivity)
                                SapiDatabaseHelper.insertSetting(
                                    KODE_DOMAIN,
                                    "LAST_LOGIN",
                                    saAnggota
                                )

                                if (setting == 0) {
                                    LoginActivity.hideProgressDialog(first as LoginActivity)
                                    LoginActivity.registerDevice(first as LoginActivity)
                                    return
                                } else {
                                    LoginActivity.getDatabase(first as LoginActivity)
                                    val curSetting = SapiDatabaseHelper.queryAllSetting()

                                    if (curSetting != null && curSetting.moveToFirst()) {
                                        if (curSetting.count > 0) {
                                            curSetting.close()
                                            //Login Dg Lancar

                                            if (AgtResponseHandler.compareVersions((first as LoginActivity).serverVersion!!, "1.3.015") > 0) {
                                                LoginActivity.hideProgressDialog(first as LoginActivity)
                                                LoginActivity.showUpdateDialog(
                                                    first as LoginActivity,
                                                    (first as LoginActivity).serverVersion
                                                )
                                                return
                                            } else {
                                                LoginActivity.hideProgressDialog(first as LoginActivity)
                                                (first as LoginActivity).finish()
                                                (first as LoginActivity).startActivity(AgtIntent)
                                                return

                                            }

                                        } else {
                                            curSetting.close()
                                            LoginActivity.hideProgressDialog(first as LoginActivity)
                                            LoginActivity.registerDevice(first as LoginActivity)
                                            return
                                        }
                                    } else {
                                        curSetting?.close()
                                        LoginActivity.hideProgressDialog(first as LoginActivity)
                                        LoginActivity.registerDevice(first as LoginActivity)
                                        return
                                    }

                                }

                            }
                        }
                        // Only KELUAR, NON AKTIF and BLOKIR get here; every other path has returned.
                        curUser.close()
                    }
                } catch (e: Exception) {
                    // The stack trace is printed and the progress dialog hidden; the user gets no
                    // message, and any preferences already committed stay.
                    e.printStackTrace()
                    LoginActivity.hideProgressDialog(first as LoginActivity)
                }
            } else if ((first as LoginActivity).successCode == 2) {
                // Success code 2 reads only the short name, user status, version, domain and
                // SETTING. It stores no account row and applies no status checks.
                val jArP = obj.getJSONArray("setting_login")
                val j = jArP.getJSONObject(0)
                val idServer = obj.getString("id_sqlite")
                NAMA_SINGKAT = j.getString("NAMA_SINGKAT")
                STATUS_USER = j.getString("STATUS_USER")
                (first as LoginActivity).serverVersion = j.getString("VERSI_ANDROID")
                KODE_DOMAIN = j.getString("KODE_DOMAIN")
                setting = j.getInt("SETTING")
                val editor = (first as LoginActivity).preferences.edit()
                // session_status is always true here and REG_COM is stored as null, unlike the
                // code 1 path, which derives the session from STATUS.
                editor.putBoolean("session_status", true)
                editor.putString("REG_COM", null)
                editor.putString("NAMA_SINGKAT", NAMA_SINGKAT)
                editor.putString("STATUS_USER", STATUS_USER)
                editor.putString("KODE_DOMAIN", KODE_DOMAIN)
                editor.putString("VERSION", (first as LoginActivity).serverVersion)
                editor.putString("ID_SERVER", idServer)
                editor.commit()
                (first as LoginActivity).idServer =
                    (first as LoginActivity).preferences.getString("ID_SERVER", null)
                // As in the code 1 path, the rest runs only with a non-empty ID_SERVER read back
                // from preferences.
                if ((first as LoginActivity).idServer != null && (first as LoginActivity).idServer != "") {
                    SQLiteDatabase.loadLibs(first as LoginActivity)
                    LoginActivity.setDatabase(
                        first as LoginActivity,
                        SapiDatabaseHelper.getInstance(
                            first as LoginActivity,
                            (first as LoginActivity).idServer
                        )
                    )

                    // This path leads to MainActivityPtg instead of MainActivityAgt.
                    val intent = Intent(first as LoginActivity, MainActivityPtg::class.java)
                    if (setting == 0) {
                        LoginActivity.hideProgressDialog(first as LoginActivity)
                        LoginActivity.registerDevice(first as LoginActivity)
                        return

                    } else {
                        LoginActivity.getDatabase(first as LoginActivity)
                        val curSetting = SapiDatabaseHelper.queryAllSetting()

                        // Here the row count is checked directly, and the result of moveToFirst is
                        // not used before the cursor is closed.
                        if (curSetting != null && curSetting.count > 0) {
                            curSetting.moveToFirst()
                            curSetting.close()

                            //Login Dg Lancar
                            if (AgtResponseHandler.compareVersions((first as LoginActivity).serverVersion!!, "1.3.015") > 0) {
                                LoginActivity.hideProgressDialog(first as LoginActivity)
                                LoginActivity.showUpdateDialog(
                                    first as LoginActivity,
                                    (first as LoginActivity).serverVersion
                                )
                                return
                            } else {
                                LoginActivity.hideProgressDialog(first as LoginActivity)
                                (first as LoginActivity).finish()
                                (first as LoginActivity).startActivity(intent)
                                return

                            }

                        } else {
                            curSetting?.close()
                            LoginActivity.hideProgressDialog(first as LoginActivity)
                            LoginActivity.registerDevice(first as LoginActivity)
                            return
                        }
                    }
                }
            } else {
                // 0 and any other value: the server's message is shown in a dialog with one button
                // that closes it; a missing message key throws into the outer catch.
                LoginActivity.hideProgressDialog(first as LoginActivity)
                // Only the BACK button is offered, and it closes the dialog.
                val builder = AlertDialog.Builder(first as LoginActivity)
                builder.setTitle("Pemberitahuan")
                builder.setMessage(obj.getString("message"))
                builder.setNegativeButton("BACK", null)
                builder.create().show()
            }
        } catch (e: Exception) {
            // Any exception outside the inner try, including a missing JSON key, ends here with a
            // printed stack trace and the dialog hidden.
            e.printStackTrace()
            LoginActivity.hideProgressDialog(first as LoginActivity)

        }
    }

    /**
     * Takes an item from the pool in first, or creates one with the factory in second when the
     * pool returns null.
     */
    override fun acquire(): Any? {
        var o = (first as ObjectPool).acquire()
        if (o == null) {
            o = (second as PoolFactory).create()
            // The creation message is logged only when verbose logging is enabled for this tag.
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) Log.v(
                "FactoryPools",
                "Created new " + o!!.javaClass
            )
        }
        // Only Poolable items carry a verifier. Marking them not released on every acquire keeps
        // it in step with release, which sets it back.
        if (o is PoolableItem) {
            o.verifier.isReleased = false
        }
        return o

    }

    /**
     * Marks a Poolable item as released before it goes back, so its verifier shows the pool owns
     * it again.
     */
    override fun release(o: Any?): Boolean {
        if (o is PoolableItem) {
            o.verifier.isReleased = true
        }
        // When kind on third is nonzero, the item must be a MutableList, because it is cleared before
        // it returns to the pool.
        when ((third as NextPageListener).kind) {
            0 -> {
            }
            else -> {
                (o as MutableList<*>).clear()
            }
        }
        // Returns whatever the wrapped pool in first returns, which is false when that pool does
        // not keep the item.
        return (first as ObjectPool).release(o)
    }

    // Decodes numeric, alphanumeric and ISO/IEC 646 blocks until one finishes or the position stops advancing.
    @Throws(InvalidFormatException::class)
    fun decodeSegment(offset: Int, singleShiftId: String?): DecodedText {
        // The StringBuilder in first is shared across calls and cleared here, so each returned
        // DecodedText gets a copy through buffer.toString().
        val buffer = first as StringBuilder
        buffer.setLength(0)
        // A non-null singleShiftId, such as the digit carried from the previous segment, starts
        // the new text.
        if (singleShiftId != null) {
            buffer.append(singleShiftId)
        }
        // In the state object, position is the current bit position and encoding the current encoding
        // mode; a null mode is decoded as numeric.
        val state = third as CurrentParsingState
        state.position = offset
        val bits = second as BitRow
        // result stays null until a block ends. Each branch sets it before breaking out of its
        // loop, so the non-null assertions after the loop hold. end ends up at the position after
        // the last block.
        var result: BlockResult? = null
        var end = offset
        do {
            val start = state.position
            val mode = state.encoding
            // In ALPHA mode, characters are read one by one until the next bits no longer form an
            // alphanumeric value or a '$' marker ends the block.
            if (mode == EncodingMode.ALPHA) {
                while (true) {
                    val position = state.position
                    val stillAlpha: Boolean
                    // The bits still belong to this mode when at least five remain and their value
                    // is 5 to 15, or when six remain and their value is 16 to 62.
                    if (position + 5 <= bits.size) {
                        val fiveBits = extractBits(position, 5)
                        if (fiveBits < 5 || fiveBits >= 16) {
                            if (position + 6 > bits.size) {
                                stillAlpha = false
                            } else {
                                val sixBits = extractBits(position, 6)
                                stillAlpha = sixBits >= 16 && sixBits < 63
                            }
                        } else {
                            stillAlpha = true
                        }
                    } else {
                        stillAlpha = false
                    }
                    if (!stillAlpha) {
                        // Three zero bits switch the mode to numeric and skip those bits. The
                        // terminator pattern switches to ISO/IEC 646 and skips five bits, stopping
                        // at the end of the row when five or fewer remain. When neither matches,
                        // the position stays put, which ends the outer loop.
                        if (isZeroRun(position)) {
                            state.position += 3
                            state.encoding = EncodingMode.NUMERIC
                        } else if (isTerminatorAt(position)) {
                            if (position + 5 < bits.size) {
                                state.position = position + 5
                            } else {
                                state.position = bits.size
                            }
                            state.encoding = EncodingMode.ISO_IEC_646
                        }
                        // The block itself is unfinished whatever happened above; the outer loop
                        // goes on only if the position moved.
                        result = BlockResult(null, false)
                        break
                    }
                    val fiveBits = extractBits(position, 5)
                    val decoded: DecodedCharacter
                    // Among five-bit values, 15 is the '$' marker and 5 to 14 are digits; 7 gives
                    // 7 + 48 - 5 = 50, the character '2'. The position moves by five.
                    if (fiveBits == 15) {
                        decoded = DecodedCharacter('$', position + 5)
                    } else if (fiveBits >= 5 && fiveBits < 15) {
                        decoded = DecodedCharacter((fiveBits + 48 - 5).toChar(), position + 5)
                    } else {
                        val sixBits = extractBits(position, 6)
                        // Six-bit values 32 to 57 become the letters 'A' to 'Z' by adding 33, so
                        // 32 gives 65, 'A'. Values 58 to 62 go through the table, and any other
                        // value throws IllegalStateException. The position moves by six.
                        if (sixBits >= 32 && sixBits < 58) {
                            decoded = DecodedCharacter((sixBits + 33).toChar(), position + 6)
                        } else {
                            val code = when (sixBits) {
                                58 -> 42
                                59 -> 44
                                60 -> 45
                                61 -> 46
                                62 -> 47
                                else -> throw IllegalStateException(
                                    "Decoding invalid alphanumeric value: " + sixBits.toString()
                                )
                            }
                            decoded = DecodedCharacter(code.toChar(), position + 6)
                        }
                    }
                    // The position advances past the character before the '$' check, so a finished
                    // block reports the position after the marker.
                    state.position = decoded.newPosition
                    val character = decoded.value
                    // The '$' marker is not appended: it ends the block as finished and returns
                    // the text collected so far.
                    if (character == '$') {
                        result = BlockResult(DecodedText(decoded.newPosition, buffer.toString()), true)
                        break
                    }
                    buffer.append(character)
                }
            } else if (mode == EncodingMode.ISO_IEC_646) {
                // The ISO/IEC 646 block works like the ALPHA block but accepts wider values, and
                // its terminator switches back to ALPHA.
                while (true) {
                    val position = state.position
                    val stillIso: Boolean
                    // A character can start here with a five-bit value of 5 to 15, a seven-bit
                    // value of 64 to 115, or an eight-bit value of 232 to 252, each needing that
                    // many bits left.
                    if (position + 5 <= bits.size) {
                        val fiveBits = extractBits(position, 5)
                        if (fiveBits < 5 || fiveBits >= 16) {
                            if (position + 7 > bits.size) {
                                stillIso = false
                            } else {
                                val sevenBits = extractBits(position, 7)
                                if (sevenBits < 64 || sevenBits >= 116) {
                                    if (position + 8 > bits.size) {
                                        stillIso = false
                                    } else {
                                        val eightBits = extractBits(position, 8)
                                        stillIso = eightBits >= 232 && eightBits < 253
                                    }
                                } else {
                                    stillIso = true
                                }
                            }
                        } else {
                            stillIso = true
                        }
                    } else {
                        stillIso = false
                    }
                    if (!stillIso) {
                        if (isZeroRun(position)) {
                            state.position += 3
                            state.encoding = EncodingMode.NUMERIC
                        } else if (isTerminatorAt(position)) {
                            if (position + 5 < bits.size) {
                                state.position = position + 5
                            } else {
                                state.position = bits.size
                            }
                            state.encoding = EncodingMode.ALPHA
                        }
                        result = BlockResult(null, false)
                        break
                    }
                    val fiveBits = extractBits(position, 5)
                    val decoded: DecodedCharacter
                    if (fiveBits == 15) {
                        decoded = DecodedCharacter('$', position + 5)
                    } else if (fiveBits >= 5 && fiveBits < 15) {
                        decoded = DecodedCharacter((fiveBits + 48 - 5).toChar(), position + 5)
                    } else {
                        val sevenBits = extractBits(position, 7)
                        // Seven-bit values 64 to 89 add 1 and give 'A' to 'Z'. Values 90 to 115
                        // add 7 and give 'a' to 'z', so 90 becomes 97, 'a'. The position moves by
                        // seven.
                        if (sevenBits >= 64 && sevenBits < 90) {
                            decoded = DecodedCharacter((sevenBits + 1).toChar(), position + 7)
                        } else if (sevenBits >= 90 && sevenBits < 116) {
                            decoded = DecodedCharacter((sevenBits + 7).toChar(), position + 7)
                        } else {
                            // Eight-bit values 232 to 252 map through the table and move the
                            // position by eight; any other value throws a format exception.
                            val code = when (extractBits(position, 8)) {
                                232 -> 33
                                233 -> 34
                                234 -> 37
                                235 -> 38
                                236 -> 39
                                237 -> 40
                                238 -> 41
                                239 -> 42
                                240 -> 43
                                241 -> 44
                                242 -> 45
                                243 -> 46
                                244 -> 47
                                245 -> 58
                                246 -> 59
                                247 -> 60
                                248 -> 61
                                249 -> 62
                                250 -> 63
                                251 -> 95
                                252 -> 32
                                else -> throw InvalidFormatException.getFormatInstance()
                            }
                            decoded = DecodedCharacter(code.toChar(), position + 8)
                        }
                    }
                    state.position = decoded.newPosition
                    val character = decoded.value
                    if (character == '$') {
                        result = BlockResult(DecodedText(decoded.newPosition, buffer.toString()), true)
                        break
                    }
                    buffer.append(character)
                }
            } else {
                // In numeric mode, each step reads two digits from seven bits, or one final digit
                // from four bits near the end of the row.
                while (true) {
                    val position = state.position
                    val stillNumeric: Boolean
                    // With seven or more bits left, the block continues when any of the next four
                    // bits is set; with fewer, it continues while at least four bits remain.
                    if (position + 7 <= bits.size) {
                        var anySet = false
                        for (index in position until position + 3) {
                            if (bits.get(index)) {
                                anySet = true
                                break
                            }
                        }
                        stillNumeric = anySet || bits.get(position + 3)
                    } else {
                        stillNumeric = position + 4 <= bits.size
                    }
                    if (!stillNumeric) {
                        // When numeric data stops, the mode latches to ALPHA and skips four bits,
                        // but only if at least one bit remains and the next bits, up to four, are
                        // all zero. Otherwise position and mode stay, which ends the outer loop.
                        var latch = false
                        if (position + 1 <= bits.size) {
                            latch = true
                            for (index in 0 until 4) {
                                if (position + index >= bits.size) {
                                    break
                                }
                                if (bits.get(position + index)) {
                                    latch = false
                                    break
                                }
                            }
                        }
                        if (latch) {
                            state.encoding = EncodingMode.ALPHA
                            state.position += 4
                        }
                        result = BlockResult(null, false)
                        break
                    }
                    val pairEnd = position + 7
                    val digits: DecodedDigits
                    // With fewer than seven bits left, four bits give one digit. Value 0 yields
                    // two 10s, which finishes the block with no digit. Value 6 yields 5 then 10,
                    // so 5 is appended and the block finishes. Either way, the position jumps to
                    // the end of the row.
                    if (pairEnd > bits.size) {
                        val value = extractBits(position, 4)
                        digits = if (value == 0) {
                            DecodedDigits(bits.size, 10, 10)
                        } else {
                            DecodedDigits(bits.size, value - 1, 10)
                        }
                    } else {
                        // Seven bits minus 8 are split by 11: bits worth 26 give 18, so the digits
                        // are 1 and 7. A digit of 10 is a marker, not a digit.
                        val value = extractBits(position, 7) - 8
                        digits = DecodedDigits(pairEnd, value / 11, value % 11)
                    }
                    // The state's position moves past the digits before any finish check, so
                    // finished blocks report the position after them.
                    val newPosition = digits.newPosition
                    state.position = newPosition
                    val firstDigit = digits.firstDigit
                    val secondDigit = digits.secondDigit
                    // A first digit of 10 finishes the block without appending anything. If the
                    // second digit is a real digit, as when bits worth 118 give 10 and 0, it is
                    // carried as the remaining value for the next segment.
                    if (firstDigit == 10) {
                        val information = if (secondDigit == 10) {
                            DecodedText(newPosition, buffer.toString())
                        } else {
                            DecodedText(buffer.toString(), newPosition, secondDigit)
                        }
                        result = BlockResult(information, true)
                        break
                    }
                    buffer.append(firstDigit)
                    // A second digit of 10 finishes the block after the first digit has been
                    // appended.
                    if (digits.secondDigit == 10) {
                        result = BlockResult(DecodedText(state.position, buffer.toString()), true)
                        break
                    }
                    buffer.append(secondDigit)
                }
            }
            // The loop condition reduces to: repeat while the block is unfinished and has moved
            // the position. A finished block, or one that made no progress, ends the segment.
            val finished = result!!.finished
            end = state.position
            val positionChanged = start != end
        } while ((positionChanged || finished) && !finished)
        // The last block's result decides the return: a carried digit is passed on as
        // remainingValue; otherwise the text and the last position are returned.
        val lastData = result!!.decodedInformation
        if (lastData != null && lastData.remaining) {
            return DecodedText(buffer.toString(), end, lastData.remainingValue)
        }
        return DecodedText(end, buffer.toString())
    }

    /**
     * Decodes segments from offset until one no longer advances, appending parsed fields to the
     * buffer. It returns the buffer's whole content, including anything it held before. A digit
     * carried by one segment becomes the singleShiftId that starts the next segment's text.
     */
    @Throws(InvalidFormatException::class, InvalidChecksumException::class)
    fun decodeString(
        offset: Int,
        buffer: StringBuilder
    ): String {
        var singleShiftId: String? = null
        var offset = offset
        while (true) {
            val pair = decodeSegment(offset, singleShiftId)

            // Each segment's text is parsed for fields on its own; a null result appends nothing.
            val fields = GeneralFieldParser.parseFieldsInGeneralPurpose(pair.newString)
            if (fields != null) buffer.append(fields)

            // A carried digit is turned into its string, for example 0 into "0", and leads the
            // next segment; without one, the next segment starts empty.
            singleShiftId = if (pair.remaining) {
                pair.remainingValue.toString()
            } else {
                null
            }

            val next = pair.newPosition
            // The loop stops when the returned position equals the offset this round started from;
            // that segment's fields have already been appended by then.
            if (offset == next) {
                return buffer.toString()
            }
            offset = next
        }
    }

    /**
     * Reads from the bit row held in second, so it needs an object from the bit-row constructor.
     */
    fun extractBits(position: Int, length: Int): Int {
        return readBits(position, length, second as BitRow)
    }

    /**
     * True when three bits from i exist and are all zero; false when fewer than three bits remain.
     */
    fun isZeroRun(i: Int): Boolean {
        val end = i + 3
        if (end > (second as BitRow).size) {
            return false
        }
        for (index in i until end) {
            if ((second as BitRow).get(index)) {
                return false
            }
        }
        return true
    }

    /**
     * Checks up to five bits from i for the pattern 0 0 1 0 0, ignoring bits past the end of the
     * row, and returns false when i is at or beyond the end. With only three bits left, 0 0 1 is
     * enough.
     */
    fun isTerminatorAt(i: Int): Boolean {
        if (i + 1 > (second as BitRow).size) {
            return false
        }
        for (offset in 0 until 5) {
            val index = i + offset
            if (index >= (second as BitRow).size) {
                break
            }
            if (offset == 2) {
                if (!(second as BitRow).get(i + 2)) {
                    return false
                }
            } else if ((second as BitRow).get(index)) {
                return false
            }
        }
        return true
    }

    /**
     * Wraps negative coordinates around the symbol, shifting the other coordinate by 4 minus (size
     * + 4) mod 8. With 12 rows, row -1 becomes 11 and the column moves by 4 - 0 = 4. Each module
     * read is marked in third before its value is taken from the mapped matrix in second.
     */
    fun readModule(row: Int, column: Int, numRows: Int, numColumns: Int): Boolean {
        var row = row
        var column = column
        if (row < 0) {
            row += numRows
            column += 4 - ((numRows + 4) and 7)
        }
        if (column < 0) {
            column += numColumns
            row += 4 - ((numColumns + 4) and 7)
        }
        (third as BitGrid).set(column, row)
        return (second as BitGrid).get(column, row)
    }

    /**
     * Builds one 8-bit codeword from eight modules in an L shape: two from row - 2, three from row
     * - 1 and three from row. They are read left to right and packed most significant bit first,
     * giving a value from 0 to 255.
     */
    fun readCodeword(row: Int, column: Int, numRows: Int, numColumns: Int): Int {
        val rowMinus2 = row - 2
        val columnMinus2 = column - 2
        // The first module ends up in bit 7 after the seven shifts that follow; each later module
        // is ORed into bit 0 before the next shift.
        var value = (if (readModule(rowMinus2, columnMinus2, numRows, numColumns)) 1 else 0) shl 1
        val columnMinus1 = column - 1
        value = (if (readModule(rowMinus2, columnMinus1, numRows, numColumns)) value or 1 else value) shl 1
        val rowMinus1 = row - 1
        value = (if (readModule(rowMinus1, columnMinus2, numRows, numColumns)) value or 1 else value) shl 1
        value = (if (readModule(rowMinus1, columnMinus1, numRows, numColumns)) value or 1 else value) shl 1
        value = (if (readModule(rowMinus1, column, numRows, numColumns)) value or 1 else value) shl 1
        value = (if (readModule(row, columnMinus2, numRows, numColumns)) value or 1 else value) shl 1
        value = (if (readModule(row, columnMinus1, numRows, numColumns)) value or 1 else value) shl 1
        return if (readModule(row, column, numRows, numColumns)) value or 1 else value
    }

    /**
     * Returns third as the clip description; an empty slot gives null.
     */
    override fun getDescription(): ClipDescription? {
        return third as ClipDescription?
    }

    /**
     * Bitmap drawables are wrapped with the bitmap pool from second and passed to the converter in
     * third. Animated drawables go unchanged to the converter in first. Any other drawable, or a
     * null one, gives null.
     */
    override fun transcode(resource: CachedResource, options: TranscodeOptions): CachedResource? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            return (third as ResourceConverter).transcode(
                BitmapHolder.obtain(drawable.bitmap, second as BitmapPoolStore),
                options
            )
        }
        if (drawable is AnimatedDrawable) {
            return (first as ResourceConverter).transcode(resource, options)
        }
        return null
    }

    /**
     * Shows the given indicator as the toolbar's navigation icon, then sets the description; a
     * resource id of 0 restores the one saved at construction.
     */
    override fun setUpIndicator(indicator: DrawerArrowDrawable, contentDescription: Int) {
        (second as Toolbar).setNavigationIcon(indicator)
        setNavigationDescription(contentDescription)
    }

    /**
     * Always reports the navigation button as visible, whatever the toolbar shows.
     */
    override fun isNavigationVisible(): Boolean {
        return true
    }

    override fun getContentInfo(): Any? {
        return null
    }

    /**
     * Returns second as the content URI, or null when the slot is empty.
     */
    override fun getContentUri(): Uri? {
        return second as Uri?
    }

    /**
     * Does nothing; no permission is requested.
     */
    override fun requestPermission() {}

    /**
     * Returns the icon saved in third when the toolbar constructor ran, not the toolbar's current
     * icon.
     */
    override fun getUpIndicator(): Drawable? {
        return third as Drawable?
    }

    /**
     * A value of 0 restores the description saved at construction, which may be null; any other
     * value is passed to the toolbar as a string resource id.
     */
    override fun setNavigationDescription(resourceId: Int) {
        if (resourceId == 0) {
            (second as Toolbar).setNavigationContentDescription(first as CharSequence?)
        } else {
            (second as Toolbar).setNavigationContentDescription(resourceId)
        }
    }

    override fun getLinkUri(): Uri? {
        return first as Uri?
    }

    /**
     * Uses the context of the toolbar held in second.
     */
    override fun getActionBarContext(): Context {
        return (second as Toolbar).context
    }

    /**
     * Builds the default key from the class's canonical name, so a model class whose canonical
     * name is a.b.Model is stored under androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Model.
     * Local and anonymous classes have no canonical name and are rejected.
     */
    fun getViewModel(modelClass: Class<*>): ViewModel {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return obtainViewModel(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        )
    }

    fun obtainViewModel(
        modelClass: Class<*>,
        key: String
    ): ViewModel {
        val factory = third
        // A stored model of the requested class is returned as it is; an empty entry or a model of
        // another class falls through to creation.
        val viewModel = (second as ViewModelStore).map[key] as ViewModel?
        if (modelClass.isInstance(viewModel)) {
            return viewModel as ViewModel
        }
        // The request extras start as a copy of the defaults in first, plus the key under
        // VIEW_MODEL_KEY, so the factory can see which key it creates for.
        val extras = MutableExtras(first as ViewModelExtras)
        extras.map.put(ViewModelKeys.VIEW_MODEL_KEY, key)
        // If the two-argument create throws AbstractMethodError, the one-argument create is called
        // instead, without the extras.
        val created: ViewModel = try {
            (factory as ViewModelProvider.Factory).create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (factory as ViewModelProvider.Factory).create(modelClass)
        }
        // Any model previously stored under the key has clear() called on it after it is replaced.
        val oldVm = (second as ViewModelStore).map.put(key, created) as ViewModel?
        oldVm?.clear()
        return created
    }

}
