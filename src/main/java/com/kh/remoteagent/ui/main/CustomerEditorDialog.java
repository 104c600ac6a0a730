/*
 * Shows a dialog that edits the customer and shipping fields of the order held by the
 * activity-scoped SO_CatalogViewModel. It edits a clone stored in a fragment-scoped
 * CustomerEditorViewModel, which also supplies the spinner lists and the positions to preselect.
 * Text fields are bound to that clone through data binding, and the spinners write their choices
 * into it through onItemSelected. OK sends the clone back with UpdateCustomer; Cancel drops it.
 */
package com.kh.remoteagent.ui.main;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.kh.remoteagent.R;
import com.kh.remoteagent.databinding.CustomerEditorDialogBinding;
import com.kh.remoteagent.model.KH_Customer;
import com.kh.remoteagent.model.KH_CustomerDao;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.repository.myDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the spinner item listener itself, so one onItemSelected call serves all four spinners
 * and tells them apart by the adapter view it receives.
 */
public class CustomerEditorDialog extends DialogFragment implements AdapterView.OnItemSelectedListener {
    CustomerEditorViewModel customerEditorViewModel;
    CustomerEditorDialogBinding customerEditorDialogBinding;
    SO_CatalogViewModel so_catalogViewModel;

    TextView txt_custid, txt_name, txt_address, txt_city, txt_state, txt_zip, txt_name2, txt_remarks, txt_cmpremark;
    Button bn_Ok, bn_cancel;
    Spinner spinner_shipper, spinner_terms, spinner_msg1, spinner_msg2;
    List<String> Term_List;
    List<String> Shipper_List;
    ArrayAdapter<String> spinnerArrayAdapter, ShipperArrayAdapter, Msg1ArrayAdapter, Msg2ArrayAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // Moves focus onto the layout container each time the dialog resumes; the null check
        // covers a layout without that id.
        View layout = getDialog().findViewById(R.id.ced_layout);
        if ( null != layout )
            layout.requestFocus();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the activity as scope, so this is the same view model instance that holds the order
        // on the calling screen.
        so_catalogViewModel =  ViewModelProviders.of(getActivity()).get(SO_CatalogViewModel.class);
        // Inflate the layout for this fragment
        customerEditorDialogBinding = DataBindingUtil.inflate(inflater, R.layout.customer_editor_dialog, container, false);
        View root = customerEditorDialogBinding.getRoot();

        // The view references are only looked up here; they are filled and wired in
        // onActivityCreated, which runs after this method.
        txt_custid = (TextView)root.findViewById(R.id.ced_custid);
        txt_name = (TextView)root.findViewById(R.id.ced_name);
        txt_name2 = (TextView)root.findViewById(R.id.ced_name2);
        txt_address = (TextView)root.findViewById(R.id.ced_address);
        txt_city = (TextView)root.findViewById(R.id.ced_city);
        txt_state = (TextView)root.findViewById(R.id.ced_state);
        txt_zip = (TextView)root.findViewById(R.id.ced_zip);
        spinner_terms = (Spinner) root.findViewById(R.id.ced_spinnerterms);
        bn_cancel = (Button)root.findViewById(R.id.ced_bnCancel);
        bn_Ok = (Button)root.findViewById(R.id.ced_bnOK);
        spinner_shipper = (Spinner) root.findViewById(R.id.ced_spinnerShipper);
        spinner_msg1 = (Spinner) root.findViewById(R.id.ced_msg1);
        spinner_msg2 = (Spinner) root.findViewById(R.id.ced_msg2);
        txt_cmpremark = (TextView)root.findViewById(R.id.ced_cmpremark);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the view model survives a configuration change and isSetup
        // stays true, which stops a fresh clone from overwriting edits already made.
        customerEditorViewModel = ViewModelProviders.of(this).get(CustomerEditorViewModel.class);
        if ( !customerEditorViewModel.isSetup() ) {
            try {
                // edit a copy so that cancelling leaves the original order untouched
                customerEditorViewModel.setKh_so( (KH_SO) so_catalogViewModel.getKH_SO().getValue().clone());
            } catch (Exception ex ) {
                // If the clone fails, the message is shown and kh_so keeps whatever value it had
                // before.
                Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_LONG ).show();
            }
        }
        customerEditorDialogBinding.setKhSo(customerEditorViewModel.kh_so);
        // The spinners are filled and preselected before their listeners are attached below.
        TermSpinner();
        ShipperSpinner();
        MsgSpinner();
        FillCompanyRemark();
        spinner_terms.setOnItemSelectedListener(this);
        spinner_shipper.setOnItemSelectedListener(this);
        spinner_msg1.setOnItemSelectedListener(this);
        spinner_msg2.setOnItemSelectedListener(this);
        Dialog dialog = this.getDialog();
        // Tapping outside the dialog cannot cancel it, so only the two buttons end the edit.
        dialog.setCanceledOnTouchOutside(false);
        bn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the edited clone back to the shared view model; before this point the
                // caller's order has not been changed.
                so_catalogViewModel.UpdateCustomer(customerEditorViewModel.kh_so);
                dismiss();
            }
        });
        bn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling only closes the dialog, and the cloned order is discarded with it.
                dialog.cancel();
            }
        });
    }
    private void FillCompanyRemark() {
        try {
            KH_CustomerDao.getCustomer_AsyncTack task;
            txt_cmpremark.setText("");
            // Runs the customer lookup through the DAO task, and get() blocks this thread until it
            // returns. This fills the remark from the customer record whose id is on the order.
            task  = new KH_CustomerDao.getCustomer_AsyncTack(getActivity().getApplication() );
            task.execute( customerEditorViewModel.kh_so.customerID);
            KH_Customer customer = task.get();
            txt_cmpremark.setText(customer.remark);
        }
        catch( Exception ex ) {
            // On any failure the stack trace is printed and the remark stays empty, because it was
            // cleared first.
            ex.printStackTrace();
        }
        myDatabase.getDatabase( getActivity().getApplication() ).kh_customerDao().getCustomer(customerEditorViewModel.kh_so.customerID);
    }
    public void MsgSpinner() {
        // Both message spinners show fixed lists built by the view model. A list position equals
        // the value stored for that text in the view model's map.
        Msg1ArrayAdapter = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, customerEditorViewModel.lstConfirmArray);
        //set the spinners adapter to the previously created one.
        spinner_msg1.setAdapter(Msg1ArrayAdapter);
        Msg2ArrayAdapter = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, customerEditorViewModel.lstWeeksArray);
        spinner_msg2.setAdapter(Msg2ArrayAdapter);
        try {
            // A message value not in the fixed lists selects the spinner's first entry.
            spinner_msg1.setSelection(customerEditorViewModel.SelectedMsg1Position());
            spinner_msg2.setSelection(customerEditorViewModel.SelectedMsg2Position());
        }
        catch( Exception ex ) {
            Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_LONG ).show();
        }
    }
    public void ShipperSpinner() {
        // Position 0 is the blank entry, and positions 1 and up follow the order of
        // so_dataList.kh_arShippers. onItemSelected depends on that offset through setShipperID.
        Shipper_List = customerEditorViewModel.getShipperNameList();
        ShipperArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item, Shipper_List);
        //set the spinners adapter to the previously created one.
        spinner_shipper.setAdapter(ShipperArrayAdapter);
        try {
            spinner_shipper.setSelection(customerEditorViewModel.SelectedShipperPosition());
        }
        catch( Exception ex ) {
            Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_LONG ).show();
        }
    }
    public void TermSpinner() {
        Term_List = new ArrayList<>();
        // The spinner shows the TermID strings themselves, so the selected item can be copied
        // straight into kh_so.termID.
        customerEditorViewModel.so_dataList.kh_terms.forEach( rec -> Term_List.add( rec.TermID ));
        spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item, Term_List);
        //set the spinners adapter to the previously created one.
        spinner_terms.setAdapter(spinnerArrayAdapter);
        try {
            // getPosition returns -1 when the order's termID is not among the loaded terms.
            spinner_terms.setSelection(spinnerArrayAdapter.getPosition(customerEditorViewModel.kh_so.termID));
        }
        catch( Exception ex ) {
            Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_LONG ).show();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // equals on a view compares identity, so this works out which of the four spinners fired.
        if ( spinner_shipper.equals(adapterView)) {
            // if the user picks the blank entry (0), the shipper in the order is set to null
            customerEditorViewModel.setShipperID(spinner_shipper.getSelectedItemPosition());
        }
        else if ( spinner_terms.equals(adapterView)) {
             // Stores the term text at the chosen position. Choosing position 2 stores
             // Term_List.get(2).
             customerEditorViewModel.kh_so.termID = spinnerArrayAdapter.getItem(spinner_terms.getSelectedItemPosition());
        }
        else if ( spinner_msg1.equals(adapterView)) {
            // Stores the displayed text as it is. Picking the blank first entry stores an empty
            // string, not null.
            customerEditorViewModel.kh_so.Msg01 = spinner_msg1.getSelectedItem().toString();
        }
        else if ( spinner_msg2.equals(adapterView)) {
            customerEditorViewModel.kh_so.Msg02 = spinner_msg2.getSelectedItem().toString();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
