/*
 * Hosts one customer fragment on its own screen. Callers build the Intent through the two static
 * factories, which store the fragment code and the customer ID as extras. onCreate reads them back
 * to set the title and, on a first start only, creates the fragment with the customer ID in its
 * arguments. The up arrow just finishes the activity, returning to whatever started it.
 */
package com.kh.remoteagent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.kh.remoteagent.ui.CustomerFragment.CreditMemoFragment;
import com.kh.remoteagent.ui.CustomerFragment.CustomerAccountFragment;

/**
 * Shows one customer's account or credit history on its own page, with an up arrow back.
 */
public class FragmentsActivity extends AppCompatActivity {
    /**
     * Extra keys and fragment codes shared by newIntent and onCreate; the codes have meaning only
     * inside this class.
     */
    private static final String ARG_Fragment = "argFragment";
    private static final String ARG_CustID = "argCustID";
    private static final int FRAG_CustomerAccount = 1;
    private static final int FRAG_CreditHistory = 2;

    public static Intent newCustomerAccountFragment(Context context, String custID) {
        return newIntent(context, FRAG_CustomerAccount, custID);
    }

    public static Intent newCreditHistoryFragment(Context context, String custID) {
        return newIntent(context, FRAG_CreditHistory, custID);
    }

    private static Intent newIntent(Context context, int fragment, String custID) {
        Intent intent = new Intent(context, FragmentsActivity.class);
        intent.putExtra(ARG_Fragment, fragment);
        intent.putExtra(ARG_CustID, custID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragments);
        Toolbar toolbar = findViewById(R.id.toolbar_fragments);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing or unknown fragment code falls back to the account view; only
        // FRAG_CreditHistory selects credit history.
        boolean isCredit = getIntent().getIntExtra(ARG_Fragment, FRAG_CustomerAccount) == FRAG_CreditHistory;
        setTitle(isCredit ? R.string.title_credithistory : R.string.title_customeraccount);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment;
            Bundle args = new Bundle();
            if (isCredit) {
                fragment = CreditMemoFragment.newInstance();
                // The customer ID is copied under each fragment's own argument key so the fragment
                // reads it with its own constant; a missing extra passes null.
                args.putString(CreditMemoFragment.ARG_CustID, getIntent().getStringExtra(ARG_CustID));
            } else {
                fragment = CustomerAccountFragment.newInstance();
                args.putString(CustomerAccountFragment.ARG_CustID, getIntent().getStringExtra(ARG_CustID));
            }
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragments_container, fragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
