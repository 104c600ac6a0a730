package com.kh.remoteagent.ui.CustomerFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.kh.remoteagent.R;

import java.util.List;

public class CreditMemoFragment extends Fragment {

    public static CreditMemoFragment newInstance() {
        return new CreditMemoFragment();
    }
    public static final String ARG_CustID = "argCustID";
    public String m_Cust_ID = "";

    private CreditMemoViewModel mViewModel;
    private CreditMemoArrayAdapter creditMemoArrayAdapter;
    private ListView myListView;
    private TextView txtEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments m_Cust_ID keeps its initial value.
        if (getArguments() != null) {
            m_Cust_ID = getArguments().getString(ARG_CustID);
        }

        View view = inflater.inflate(R.layout.credit_memo_fragment, container, false);

        myListView = (ListView) view.findViewById(R.id.cmfrg_listview);
        txtEmpty = (TextView) view.findViewById(R.id.cmfrg_empty);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment and loads only on its first loadData call.
        // loadData blocks until the query ends, so the value read next is already set, or, when
        // the load failed, there is none and the empty text says so.
        mViewModel = ViewModelProviders.of(this).get(CreditMemoViewModel.class);
        mViewModel.loadData(m_Cust_ID);
        if (mViewModel.getCreditMemoRows() == null) {
            txtEmpty.setText(R.string.err_internal_program_error);
            return;
        }
        List<CreditMemoViewModel.CreditMemoRow> creditMemoRows = mViewModel.getCreditMemoRows().getValue();
        // The empty message stays visible only when there are no rows.
        if (creditMemoRows.size() > 0){
            txtEmpty.setVisibility(View.GONE);
        }

        creditMemoArrayAdapter = new CreditMemoArrayAdapter(this.getContext(), 0, creditMemoRows);
        myListView.setAdapter(creditMemoArrayAdapter);

    }

}
