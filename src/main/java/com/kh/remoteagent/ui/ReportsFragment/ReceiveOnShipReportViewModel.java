/*
 * Builds the rows for the received and on-ship report. Load starts a background task that reads
 * purchase order lines and arrived records from the local database, for one item or for all items.
 * CopyNew converts each record into a shared ReceiveOnShipModel, and the task marks where each
 * date group starts. The finished list is posted to a LiveData that the fragment observes, and
 * each Load replaces the whole list.
 */
package com.kh.remoteagent.ui.ReportsFragment;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_ShipAGArrivedEx;
import com.kh.remoteagent.model.KH_Ship_POItemsEx;
import com.kh.remoteagent.repository.myDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceiveOnShipReportViewModel extends AndroidViewModel {
    private final Application _App;
    /**
     * Holds the last posted list; its value stays null until the first load finishes.
     */
    private final MutableLiveData<List<ReceiveOnShipModel>> receiveOnShipModel = new MutableLiveData<>();

    public ReceiveOnShipReportViewModel(@NonNull Application application) {
        super(application);
        this._App = application;
    }

    public void Load(String itmNo) {
        // Each call starts its own task; the result arrives later through the LiveData, not from
        // this call.
        new LoadData().execute(itmNo);
    }
    public LiveData<List<ReceiveOnShipModel>> getReceiveOnShipModel() {
        return receiveOnShipModel;
    }

    /**
     * Maps an arrived record to a received row and uses its entry date as the document date;
     * NewGroup stays false for the loader to set.
     */
    public ReceiveOnShipModel CopyNew(KH_ShipAGArrivedEx rec){
        ReceiveOnShipModel nrec = new ReceiveOnShipModel();
        nrec.Id=rec.Id;
        nrec.DocType=ReceiveOnShipModel.DocType_Received;
        nrec.DocDate=rec.EntryDate;
        nrec.item_no=rec.item_no;
        nrec.name=rec.name;
        nrec.packing=rec.packing;
        nrec.qty=rec.qty;
        return nrec;
    }

    /**
     * Maps a purchase order line to an on-ship row and uses its arrival date as the document date.
     */
    public ReceiveOnShipModel CopyNew(KH_Ship_POItemsEx rec){
        ReceiveOnShipModel nrec = new ReceiveOnShipModel();
        nrec.Id=rec.Id;
        nrec.DocType=ReceiveOnShipModel.DocType_OnShip;
        nrec.DocDate=rec.Arrival;
        nrec.item_no=rec.item_no;
        nrec.name=rec.name;
        nrec.packing=rec.packing;
        nrec.qty=rec.qty;
        return nrec;
    }

    private class LoadData extends AsyncTask<String,Void,Void> {
        @Override
        protected Void doInBackground(String... strings) {
            List<KH_Ship_POItemsEx> kh_ship_poitems;
            List<KH_ShipAGArrivedEx> kh_shipAGArrivedExes;

            // A non-null item number narrows both queries to that item; null reads all records.
            if (strings[0] != null){
                   kh_ship_poitems =  myDatabase.getDatabase(_App).kh_ship_poItemsDao().getOnShipItem(strings[0]);
                 kh_shipAGArrivedExes = myDatabase.getDatabase(_App).kh_shipAGArrivedDao().getArrivedItem(strings[0]);
            }else
            {
                  kh_ship_poitems =  myDatabase.getDatabase(_App).kh_ship_poItemsDao().getOnShipAll();
                  kh_shipAGArrivedExes = myDatabase.getDatabase(_App).kh_shipAGArrivedDao().getArrivedAll();
            }
            List<ReceiveOnShipModel> tList = new ArrayList<>();
            // Because it starts empty, any first row whose date text is not empty opens a group.
            String lastDate="";
            for(KH_Ship_POItemsEx i : kh_ship_poitems) {
                ReceiveOnShipModel x = CopyNew(i);
                String dt = KHelper.DateToString(x.DocDate,"yyyy-MM-dd");
                // Rows are compared by their day text, so a run with days A, A, B marks only the
                // first and third rows as NewGroup; the row order comes from the query.
                if (lastDate.compareTo(dt)!=0){
                    x.NewGroup = true;
                    lastDate = dt;
                }
                tList.add(x);
            }

            // lastDate carries over from the on-ship loop, so a received row on the same day as
            // the last on-ship row does not open a new group.
            for(KH_ShipAGArrivedEx i: kh_shipAGArrivedExes){
                ReceiveOnShipModel x = CopyNew(i);
                String dt = KHelper.DateToString(x.DocDate,"yyyy-MM-dd");
                if (lastDate.compareTo(dt)!=0){
                    x.NewGroup = true;
                    lastDate = dt;
                }
                tList.add(x);
            }
            // postValue is used because this runs off the main thread; observers receive the list
            // on the main thread.
            receiveOnShipModel.postValue(tList);
            return null;
        }
    }
    /**
     * One report row in a shape shared by both sources; DocType holds DocType_OnShip or
     * DocType_Received and decides the adapter's icon and background.
     */
    public static class ReceiveOnShipModel {
        public static final  int DocType_OnShip = 1;
        public static final  int DocType_Received = 2;
        public int Id;
        public Date DocDate;
        public String item_no;
        public String name;
        public String packing;
        public double qty;
        public int DocType;
        /**
         * The loader sets this when the row's day differs from the previous row's day, and the
         * adapter then shows the separator line.
         */
        public boolean NewGroup = false;
    }

}
