/*
 * Holds the order being edited and the lookup data for its spinners. The constructor loads the
 * term and shipper tables through an AsyncTask and waits for the result. It then builds a shipper
 * map from ShipperID to spinner position, offset by one for a leading blank, plus two fixed
 * message lists. kh_so must be set through setKh_so before any of the Selected...Position methods
 * or setShipperID are called, since they read its fields.
 */
package com.kh.remoteagent.ui.main;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.kh.remoteagent.model.KH_ARShipper;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.KH_Term;
import com.kh.remoteagent.repository.myDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerEditorViewModel extends AndroidViewModel {

    public KH_SO kh_so = null;

    /**
     * Returns true once a cloned order has been assigned, and the dialog uses it to clone only
     * once.
     */
    public boolean isSetup() {
        return null != kh_so;
    }
    public void setKh_so( KH_SO kh_so ) { this.kh_so = kh_so; };


    /**
     * A non-static holder, so it can only be created through an instance of this view model.
     */
    public class SO_DataList {
        public List<KH_Term> kh_terms;
        public List<KH_ARShipper> kh_arShippers;
    };
    public class getDataList extends AsyncTask<Void, Void, SO_DataList> {
        Application myApp;
        public getDataList(Application app){
            myApp = app;
        }
        @Override
        protected SO_DataList doInBackground(final Void... params) {
            myDatabase db = myDatabase.getDatabase(myApp);
            SO_DataList list = new SO_DataList();

            list.kh_terms= db.kh_termDao().getKH_Terms();
            list.kh_arShippers = db.kh_ARShipperDao().getKH_ARShippers();
            return list;
        }
    }

    public CustomerEditorViewModel(Application app) {
        super(app);
        try {
            CustomerEditorViewModel.getDataList task = new CustomerEditorViewModel.getDataList(app);
            task.execute();
            // Blocks the constructor until both tables are loaded. Any exception is swallowed,
            // leaving the lists as they were.
            SO_DataList loadObject = task.get();
            so_dataList.kh_terms = loadObject.kh_terms;
            so_dataList.kh_arShippers= loadObject.kh_arShippers;
        }
        catch( Exception ex ) {
            {}
        }
        // index 0 is the blank shipper entry
        mMapIndex.put("",0);
        mShipperName.add("");
        // Each shipper at list index i maps to spinner position i + 1. With shippers S1 and S2,
        // the map becomes {"":0, S1:1, S2:2}, and the name list becomes blank, name of S1, name of
        // S2.
        for (int i =0; i < so_dataList.kh_arShippers.size(); i++) {
            KH_ARShipper arShipper = so_dataList.kh_arShippers.get(i);
            mMapIndex.put(arShipper.ShipperID, i + 1);
            mShipperName.add(arShipper.CompanyName);
        }
        CreateSpinnerList();
    }
    public List<String> getShipperNameList() { return mShipperName; };

    private final HashMap<String,Integer> lstConfirm = new HashMap<>();
    public final List<String> lstConfirmArray = new ArrayList<>();
    private final HashMap<String,Integer> lstWeeks = new HashMap<>();
    public final List<String> lstWeeksArray = new ArrayList<>();

    private final HashMap<String,Integer> mMapIndex = new HashMap<String, Integer>();
    private final List<String> mShipperName = new ArrayList<>();

    public final SO_DataList so_dataList = new SO_DataList();

    public int SelectedShipperPosition() {
        return getShipperIndex(kh_so.ShipperID);
    }
    public int getShipperIndex( String strIndex ) {
        int nIndex = 0;
        // A null or unknown ShipperID selects position 0, the blank entry.
        if ( null == strIndex ) return 0;
        nIndex = mMapIndex.getOrDefault(strIndex, 0);
        return nIndex;
    }
    public int SelectedMsg1Position( ) {
        String strIndex = "";
        int nIndex = 0;
        // A null, empty or unlisted message selects position 0.
        if ( null != kh_so.Msg01 && !TextUtils.isEmpty(kh_so.Msg01) ) {
            strIndex = kh_so.Msg01;
            // Maps the stored message text back to its list position, so "[CONFIRM]" gives 1. The
            // check below raises any negative value to 0.
            nIndex = lstConfirm.getOrDefault(strIndex, 0);
            if ( nIndex < 0 ) nIndex = 0;
        }
        return nIndex;
    }
    public int SelectedMsg2Position( ) {
        String strIndex = "";
        int nIndex = 0;
        if ( null != kh_so.Msg02 && !TextUtils.isEmpty(kh_so.Msg02) ) {
            strIndex = kh_so.Msg02;
            nIndex = lstWeeks.getOrDefault(strIndex, 0);
            if ( nIndex < 0 ) nIndex = 0;
        }
        return nIndex;
    }
    /**
     * Reverses the mapping in the constructor: position 0 clears the shipper, and position 2 takes
     * the ShipperID of kh_arShippers.get(1).
     */
    public void setShipperID( int idx ) {
        if ( 0 == idx ) {
            kh_so.ShipperID = null;
            return;
        }
        idx--;
        kh_so.ShipperID = so_dataList.kh_arShippers.get(idx).ShipperID;
    }
    public String getShipperName( int idx ) { return mShipperName.get(idx); }
    private void  CreateSpinnerList() {
        // The value stored for each text in a map must equal that text's index in the matching
        // array. The Selected...Position methods return these values as spinner positions.
        lstConfirm.put("",0);
        lstConfirmArray.add("");
        lstConfirm.put("[CONFIRM]", 1);
        lstConfirmArray.add("[CONFIRM]");

        lstWeeks.put("",0);
        lstWeeksArray.add("");
        // Seven bracketed entries follow the blank one, at positions 1 to 7.
        lstWeeks.put("[周一]", 1);
        lstWeeksArray.add("[周一]");
        lstWeeks.put("[周二]", 2);
        lstWeeksArray.add("[周二]");
        lstWeeks.put("[周三]", 3);
        lstWeeksArray.add("[周三]");
        lstWeeks.put("[周四]", 4);
        lstWeeksArray.add("[周四]");
        lstWeeks.put("[周五]", 5);
        lstWeeksArray.add("[周五]");
        lstWeeks.put("[周六]", 6);
        lstWeeksArray.add("[周六]");
        lstWeeks.put("[周日]", 7);
        lstWeeksArray.add("[周日]");

    }
}
