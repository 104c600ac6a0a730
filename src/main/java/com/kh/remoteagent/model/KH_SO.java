package com.kh.remoteagent.model;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

import java.util.Date;

@Entity()
public class KH_SO extends SyncBaseModel implements SyncRecord, Cloneable {

    /**
     * Queries in KH_SODao compare status against the literals 0, 1 and 10, so renumbering these
     * breaks them.
     */
    public static final int STATUS_OPEN = 0; //OPEN
    public static final int STATUS_READYSEND = 1;
    public static final int STATUS_CLOSED = 10; //Close

    public static final int PROCESS_Finish = 0;
    public static final int PROCESS_Editing = 1;

    public static final int SubmitStatus_NotInit = 0; //Not start
    public static final int SubmitStatus_Processed = 1;
    public static final int SubmitStatus_Pending = 10;
    public static final int SubmitStatus_Approved = 20;
    public static final int SubmitStatus_Rejected = 30;



    @PrimaryKey
    public int so_id;
    public Integer sys_so_id;
    public String customerID;
    public String termID;
    public String ShipperID;
    public String Name;
    public String Name2;
    public String address;
    public String address2;
    public String city;
    public String state;
    public String zip;
    public String Remarks;
    /**
     * New orders start open with amounts of 0.0 rather than null.
     */
    public int status = STATUS_OPEN;
    public Double Amount = 0.0;
    public Double Freight = 0.0;
    public Double BoxCount = 0.0;
    public String ErrorMsg;
    public Date Created;
    public Date Submitted;
    public Integer OrderID;
    public String Msg01;
    public String Msg02;
    public String Msg03;
    public Double ex_balance = 0.0; //ค่าเฉพาะจอ
    public Double ex_credit = 0.0; //Credit //  ค่าเฉพาะจอ




    /**
     * getOpenOrderCount counts only orders with status 0 and ProcessState 1.
     */
    public Integer ProcessState = PROCESS_Finish;
    public Integer SubmittedStatus = SubmitStatus_NotInit;


    /**
     * Unlike getSubmittedStatus, this returns null if ProcessState has been set to null.
     */
    public Integer getProcessState() {
        return ProcessState ;
    }

    public Integer getSubmittedStatus() {
        // Null is reported as SubmitStatus_NotInit, so callers never see null.
        if (SubmittedStatus == null) return SubmitStatus_NotInit;
        return SubmittedStatus;
    }

    /**
     * A closed order is never put back into editing; for it the call does nothing.
     */
    public void setProcessEditing(){
        if (status != STATUS_CLOSED) {
            ProcessState = PROCESS_Editing;
        }
    }

    public void setProcessFinish(){
        // PROCESS_Finish is set whatever the status.
        ProcessState = PROCESS_Finish;
    }
    /**
     * Creates and returns a copy of this object.  The precise meaning
     * of "copy" may depend on the class of the object. The general
     * intent is that, for any object {@code x}, the expression:
     * <blockquote>
     * <pre>
     * x.clone() != x</pre></blockquote>
     * will be true, and that the expression:
     * <blockquote>
     * <pre>
     * x.clone().getClass() == x.getClass()</pre></blockquote>
     * will be {@code true}, but these are not absolute requirements.
     * While it is typically the case that:
     * <blockquote>
     * <pre>
     * x.clone().equals(x)</pre></blockquote>
     * will be {@code true}, this is not an absolute requirement.
     * <p>
     * By convention, the returned object should be obtained by calling
     * {@code super.clone}.  If a class and all of its superclasses (except
     * {@code Object}) obey this convention, it will be the case that
     * {@code x.clone().getClass() == x.getClass()}.
     * <p>
     * By convention, the object returned by this method should be independent
     * of this object (which is being cloned).  To achieve this independence,
     * it may be necessary to modify one or more fields of the object returned
     * by {@code super.clone} before returning it.  Typically, this means
     * copying any mutable objects that comprise the internal "deep structure"
     * of the object being cloned and replacing the references to these
     * objects with references to the copies.  If a class contains only
     * primitive fields or references to immutable objects, then it is usually
     * the case that no fields in the object returned by {@code super.clone}
     * need to be modified.
     * <p>
     * The method {@code clone} for class {@code Object} performs a
     * specific cloning operation. First, if the class of this object does
     * not implement the interface {@code Cloneable}, then a
     * {@code CloneNotSupportedException} is thrown. Note that all arrays
     * are considered to implement the interface {@code Cloneable} and that
     * the return type of the {@code clone} method of an array type {@code T[]}
     * is {@code T[]} where T is any reference or primitive type.
     * Otherwise, this method creates a new instance of the class of this
     * object and initializes all its fields with exactly the contents of
     * the corresponding fields of this object, as if by assignment; the
     * contents of the fields are not themselves cloned. Thus, this method
     * performs a "shallow copy" of this object, not a "deep copy" operation.
     * <p>
     * The class {@code Object} does not itself implement the interface
     * {@code Cloneable}, so calling the {@code clone} method on an object
     * whose class is {@code Object} will result in throwing an
     * exception at run time.
     *
     * @return a clone of this instance.
     * @throws CloneNotSupportedException if the object's class does not
     *                                    support the {@code Cloneable} interface. Subclasses
     *                                    that override the {@code clone} method can also
     *                                    throw this exception to indicate that an instance cannot
     *                                    be cloned.
     * @see Cloneable
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the Date fields are shared with the original, so mutating one Date in
        // place changes both objects.
        return super.clone();
    }

    @Override
    public int onUpdate(Context context) {
        return myDatabase.getDatabase(context).kh_soDao().Update(this);
    }
    @Override
    public long onInsert(Context context) {
        return myDatabase.getDatabase(context).kh_soDao().insert(this);
    }
    @Override
    public int onDelete(Context context) {
        return myDatabase.getDatabase(context).kh_soDao().Delete(this);
    }

    /**
     * Runs the count query off the calling thread. Being static, it holds no reference to a KH_SO
     * instance.
     */
    private static class GET_OpenOdrCount extends AsyncTask<Void, Void, Integer> {
        Application _app;
        public GET_OpenOdrCount(Application app){
            _app= app;
        }
        @Override
        protected Integer doInBackground(Void... unused) {
            return myDatabase.getDatabase(_app).kh_soDao().getOpenOrderCount();
        }
    }

    /**
     * Blocks the caller until the background query ends. Any exception or a null count yields 0.
     */
    public static int getOpenOrderCount(Application app){
        int result = 0;
        try {
            GET_OpenOdrCount t = new GET_OpenOdrCount(app);
            t.execute();
            Integer r = t.get();
            if (r != null) result = r;
        }catch (Exception ignored){
        }
        return result;
    }
}
