/*
 * Holds barcode-scanner state across activity recreation: whether scanning is enabled, whether
 * scans add items directly, and the last scan's result. AddKeyCode gathers keystrokes into a
 * buffer and returns the barcode when Enter arrives. A gap of 3000 ms or more between calls
 * discards the partial buffer.
 */
package com.kh.remoteagent;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.model.KH_Products;

public class SalesOrderViewModel extends AndroidViewModel {
    /**
     * elapsedRealtime of the previous AddKeyCode call; KeyBufferClean reads and updates it.
     */
    private long mLastClickTime = 0;
    private boolean ScanEnble = true;
    private boolean mIsScanAddMode = true;
    private final Object mLock = new Object();
    /**
     * Starts false and goes true only after a scan finds a product.
     */
    private MutableLiveData<Boolean> LastScanOK = new MutableLiveData<>();
    private String LastSearchBarcode = "";
    private String LastItemName = "";
    public SalesOrderViewModel(Application app) {
        super(app);
        this.LastScanOK.setValue(false);
    }

    public boolean getIsScanAddMode() {
        return mIsScanAddMode;
    }

    public void setmIsScanAddMode(boolean isScanAddMode) {
        this.mIsScanAddMode = isScanAddMode;
    }

    public boolean getScanEnble() {
        return ScanEnble;
    }
    public void setScanEnble(boolean scanEnble) {
        ScanEnble = scanEnble;
    }

    public LiveData<Boolean> getLastScanOK() {
        return LastScanOK;
    }

    public String getLastSearchBarcode() {
        return LastSearchBarcode;
    }

    public String getLastItemName() {
        return LastItemName;
    }

    /**
     * Clears the record when the product is null or the barcode empty; otherwise it stores the
     * barcode and "item_no name".
     */
    public void setLastScanRecord(KH_Products products, String LastSearchBarcode) {
        if (products == null || TextUtils.isEmpty(LastSearchBarcode)) {
            this.LastSearchBarcode = "";
            this.LastItemName = "";
            this.LastScanOK.setValue(false);
        }
        else {
            this.LastSearchBarcode = LastSearchBarcode;
            this.LastItemName = String.format("%s %s", products.item_no, products.name);
            this.LastScanOK.setValue(true);
        }
    }

    private String KeyBuffer;
    /**
     * For example, keys 1, 2, 3 typed under 3 s apart and then Enter return "123" and empty the
     * buffer. Typing 12, pausing 4 s and then typing 3 and Enter returns "3". Enter on an empty
     * buffer returns "".
     */
    public String AddKeyCode(int keyCode, int inChar) {
        synchronized (mLock) {
            if (this.KeyBufferClean())
                KeyBuffer = "";
            if (!ScanEnble)
                return "";

            if (keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                if (KeyBuffer.length() > 0) {
                    String str = KeyBuffer;
                    KeyBuffer = "";
                    return str;
                }
            }
            else
                KeyBuffer += (char)inChar;
            return "";
        }
    }
    public boolean KeyBufferClean() { return KeyBufferClean(3000); }
    /**
     * Returns true when at least diff_time ms have passed since the last call, and updates the
     * timestamp either way. With the last call at 1000, a call at 2500 returns false and one at
     * 5000 returns true.
     */
    public boolean KeyBufferClean(long diff_time) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < diff_time) {
            mLastClickTime = now;
            return false;
        }
        mLastClickTime = now;
        return true;
    }
}
