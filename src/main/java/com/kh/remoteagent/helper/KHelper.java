/*
 * Static helpers shared across the app's screens: hex and number formatting, error-message text
 * for exceptions and Volley failures, date formatting, keyboard and touch control for an activity,
 * HTML rendering, row colors, and catalog tile sizing. Most methods keep no state. The exceptions
 * are the lazily cached row colors, the click timestamp used to debounce taps, and the public
 * catalog size fields, which hold their defaults until setCalalogSize recomputes them from the
 * current display.
 */
package com.kh.remoteagent.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.kh.remoteagent.R;
import com.kh.remoteagent.repository.GsonForDotNet;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.NoSuchAlgorithmException;
import java.sql.Date;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

public class KHelper {
    private static Integer _SelectedRowColor ;
    private static Integer _RowColor ;
    private static Integer _RowAltColor ;
    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds; it starts at 0 and only
     * ClickSkipCheck updates it.
     */
    private static long mLastClickTime ;

    private static Date convertUtilToSql(java.util.Date uDate) {
        java.sql.Date sDate = new Date(uDate.getTime());
        return sDate;
    }

    /***
     * Builds the byte array from the HEX String.
     * @param hex - String hex data
     * @return - byte array
     */
    public static byte[] fromHex(String hex) throws NoSuchAlgorithmException {

        // Each byte takes two hex digits, so a trailing odd character is ignored, and a non-hex
        // pair throws NumberFormatException. Example: "0aff" gives {0x0a, (byte)0xff}, with the
        // second byte stored as -1.
        int NoOfBytes = hex.length() / 2;
        byte[] bytes = new byte[NoOfBytes];
        for (int i = 0; i < NoOfBytes; i++)
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    /***
     * Converts a byte array to a zero-padded hex String.
     */
    public static String toHex(byte[] array) throws NoSuchAlgorithmException {
        // Signum 1 reads the bytes as an unsigned magnitude, but BigInteger drops leading zero
        // bytes, so the result needs padding back to two digits per byte.
        BigInteger bi = new BigInteger(1, array) ;
        String hex = bi.toString(16) ;

        int paddingLength = (array.length * 2) - hex.length() ;
        // Formatting 0 with %0Nd produces N zeros. Example: {0x00, 0x0f} becomes "f", the padding
        // is 4 - 1 = 3, and the result is "000f".
        if(paddingLength > 0)
            return String.format("%0"  +paddingLength + "d", 0) + hex ;
        else
            return hex ;
    }

    static public String getStringResource(int resourceId, Context con) {
        try {
            return con.getResources().getString(resourceId) ;
        } catch (Exception ex)
        {
            // On failure a readable marker with the id is returned instead of an exception, so
            // callers always receive a displayable string.
            return String.format("Get resource string id: %d failed. ", resourceId) ;
        }
    }

    static public JSONObject ClassToJSONObject(Object classObject) throws JSONException {
        // The object makes a round trip through JSON text: the Gson instance from
        // GsonForDotNet.Create serializes it, and the result is parsed into an org.json object.
        Gson gson =GsonForDotNet.Create();
        JSONObject jObj = new JSONObject(gson.toJson(classObject));
        return jObj ;
    }
    public static String GetExceptionMessage(Exception ex, String JoinToThis, String isNullUseThis) {
        String errMsg = "" ;
        if(ex != null) {
            // This fallback text remains only if reading the message or the cause throws.
            errMsg =  "Helper>GetExceptionMessage>Err" ;
            try {
                // Order of preference: the exception's own message, then its cause's message, then
                // "Timeout" for a Volley TimeoutError, and otherwise empty text.
                if (ex.getMessage() != null) {
                    errMsg = ex.getMessage();
                } else if (ex.getCause() != null && ex.getCause().getMessage() != null) {
                    errMsg = ex.getCause().getMessage();
                } else if (ex instanceof TimeoutError) {
                    errMsg = "Timeout";
                } else {
                    errMsg =  "" ;
                }
            } catch (Exception err) {}
        }

        // Empty text, including the case of a null ex, is replaced by isNullUseThis. Example:
        // (null, "Load", "none") returns "Load: none".
        return String.format("%s: %s", JoinToThis, (errMsg.length() > 0) ? errMsg : isNullUseThis) ;
    }
    public static String VolleyErrorMsg(VolleyError volleyError, Application _application) {
        // No network response means the request never got an HTTP status, so the cause's message
        // or the generic timeout and connection text is used.
        if (volleyError.networkResponse == null) {
            if (volleyError.getCause() != null && volleyError.getCause().getMessage() != null) {
                return volleyError.getCause().getMessage();
            } else {
                return _application.getResources().getString(R.string.err_timeout_connectionfailed);
            }
        } else {
            // Status 400 is reported as a login failure: "400 - " followed by the err_loginfailed
            // string.
            if (volleyError.networkResponse.statusCode == 400) {
                return (String.format("%d - ", volleyError.networkResponse.statusCode) + _application.getResources().getString(R.string.err_loginfailed));
            } else {
                if (volleyError.networkResponse.data != null && volleyError.networkResponse.data.length > 0) {
                    try {
                        // Any other status shows the code followed by the response body decoded as
                        // UTF-8. If the body is empty or decoding fails, the generic connection
                        // text follows the code instead.
                        return String.format("%d - ", volleyError.networkResponse.statusCode) + new String(volleyError.networkResponse.data, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                    }
                }

                return String.format("%d - ", volleyError.networkResponse.statusCode) + _application.getResources().getString(R.string.err_timeout_connectionfailed);
            }
        }
    }
    public  static  String DateToString_YMD_HM(Object dt) {
        // The M and d patterns print the month and day without leading zeros, unlike
        // DateToStringYYYYMMDD.
        return  DateToString(dt, "yyyy-M-d HH:mm") ;
    }

    public  static  String DateToStringYYYYMMDD(Object dt) {
        return DateToString(dt, "yyyy-MM-dd") ;
    }

    public  static  String DateToString(Object dt, String format) {
        SimpleDateFormat df = null;
        try {
            df = new SimpleDateFormat(format);
            // format accepts a Date or a Number. Other object types, or an invalid pattern, throw,
            // and the catch turns that into the text "FormatError".
            return df.format(dt);
        } catch (Exception ex) {
            return "FormatError";
        }
    }

    /**
     * Blocks or restores touch input on the whole window and returns the visibility a busy
     * indicator should take: VISIBLE while busy, GONE when not busy. A null activity returns
     * VISIBLE without touching any window.
     */
    public static int setActivity_UIBusy(Activity ac, boolean Busy) {
        if(ac == null)
            return View.VISIBLE;

        if(Busy==true) {
            // Each busy call must be matched by a non-busy call, otherwise the window keeps
            // ignoring touches.
            ac.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            ) ;
            return View.VISIBLE ;
        } else {
            ac.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            ) ;
            return View.GONE ;
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String formatNull(String format, Object... args) {
        // Nulls are replaced inside the args array itself, so an array passed in directly is
        // changed for the caller. The empty string suits %s; a %d placeholder given a null
        // receives a String and throws IllegalFormatConversionException.
        for(int i=0; i< args.length; i++) {
            if(args[i]==null) {
                args[i]="" ;
            }
        }
        return String.format(format, args) ;
    }

    public static Spanned HTMLText(String htmlTXT) {
        // The separator flags put a line break after block quotes, divs, headings, lists, list
        // items and paragraphs.
        return HTMLText(htmlTXT, Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE |
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
        );
    }
    public static Spanned HTMLText(String htmlTXT, int htmlflags) {
        // Html.fromHtml with a flags argument needs API level 24 or higher.
        return Html.fromHtml(htmlTXT, htmlflags) ;
    }

    public static  String ColorToString(int color) {
        // The mask drops the alpha byte. Example: Color.argb(255,252,244,227) becomes "#FCF4E3".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        // new BigDecimal(double) keeps the exact binary value, so 2.675, which is stored as
        // slightly less, rounds to 2.67 at two places. NaN or infinity throws
        // NumberFormatException.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public static int SelectedRowColor() {
        // The color is computed once and cached in the static field, so later calls return the
        // same int; the other two row colors work the same way.
        if(_SelectedRowColor== null) {
            _SelectedRowColor = Color.argb(255,252,244,227) ;
        }

        return _SelectedRowColor.intValue() ;
    }

    public static int RowColor() {
        if(_RowColor== null) {
            _RowColor = Color.argb(255,255,255,255) ;
        }

        return _RowColor.intValue() ;
    }

    public static int RowAltColor() {
        if(_RowAltColor== null) {
            _RowAltColor = Color.argb(255,240,240,240) ;
        }

        return _RowAltColor.intValue() ;
    }

    public static java.util.Date Today() {
        LocalDate today = LocalDate.now();
        // Returns midnight at the start of the current day in the default time zone, as a
        // java.util.Date.
        return today.toDate();
    }

    static public float CatalogScale = 0.754f ;
    static public int CatalogWidth = 217 ;
    /**
     * These defaults apply until setCalalogSize runs: 217 * 0.754 = 163.6, which rounds to an
     * image height of 164.
     */
    static public int CatalogImageHight = Math.round(CatalogWidth * KHelper.CatalogScale) ;
    static public int Catalog_Gap = 5 ;
    static public int CatalogColWisth = 0 ;
    /**
     * Indexes of the action tabs, 0 to 3.
     */
    static public int ActionTab_PriceQty = 0 ;
    static public int ActionTab_Image = 1 ;
    static public int ActionTab_PriceHistory = 2 ;
    static public int ActionTab_PurchasingHistory = 3 ;


    public static DisplayMetrics getDisplayMetrics(Activity actt) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        actt.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics ;
    }

    public static void setCalalogSize(Activity actt) {
        DisplayMetrics displayMetrics = getDisplayMetrics(actt) ;
        // Portrait fits three tiles per row and landscape five, each tile minus a 5 dp gap
        // converted to pixels. Example: a screen 1080 px wide with density 2.75 in portrait gives
        // 360 - 14 = 346 px, an image height of round(346 * 0.754) = 261, and a column width of
        // round(346 / 2.75) = 126 dp.
        if(displayMetrics.heightPixels > displayMetrics.widthPixels) {
            CatalogWidth = (displayMetrics.widthPixels / 3) - Math.round(Catalog_Gap * displayMetrics.density);
        } else {
            CatalogWidth = (displayMetrics.widthPixels / 5) - Math.round(Catalog_Gap * displayMetrics.density);
        }

        CatalogImageHight = Math.round(CatalogWidth * CatalogScale) ;
        CatalogColWisth = Math.round(CatalogWidth / displayMetrics.density) ;
    }

    static public boolean ClickSkipCheck() {
        return ClickSkipCheck(1000) ;
    }

    static public boolean ClickSkipCheck(long pause) {
        // Returns true, meaning skip, when less than pause ms have passed since the last accepted
        // click; skipped clicks do not move the timestamp. Example with pause 1000: a click
        // accepted at 5000 causes a tap at 5600 to be skipped and one at 6100 to be accepted.
        if(SystemClock.elapsedRealtime() - mLastClickTime < pause){
            return true ;
        }
        mLastClickTime = SystemClock.elapsedRealtime() ;
        return false ;
    }


    public static void hideKeyboard(View v) {
        Context context = v.getContext() ;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static <T> T changeNull(T arg, T defaultValue){
        return arg == null ? defaultValue : arg ;
    }

}
