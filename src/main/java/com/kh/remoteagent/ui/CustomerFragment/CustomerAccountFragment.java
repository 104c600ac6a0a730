/*
 * Shows one customer's header details and open balance entries, and can export the same screen as
 * a PDF to share. Customer and balance data come from a CustomerAccountViewModel scoped to the
 * host activity, so another fragment of that activity can choose the customer shown by calling
 * LoadCustomerDetails on the same view model. Two LiveData observers render the header and the
 * balance list. AccountBalanceString totals and ages the balances and switches the alert banner,
 * both on screen and on the PDF page. The share button renders a print layout off screen, writes
 * it into the cache directory and hands the file to a share chooser.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hendrix.pdfmyxml.PdfDocument;
import com.hendrix.pdfmyxml.viewRenderer.AbstractViewRenderer;
import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_Balance;
import com.kh.remoteagent.model.KH_Company;
import com.kh.remoteagent.model.KH_Customer;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class CustomerAccountFragment extends Fragment {
    /**
     * Argument key for the customer ID read in onCreate; when the fragment has no arguments
     * bundle, m_Cust_ID keeps its empty default and onActivityCreated starts no load.
     */
    public static final String ARG_CustID = "argCustID";

    /**
     * Base file name handed to the PDF library; the file is written into the app cache directory
     * set in CreatePDF.
     */
    private static final String PDF_FileName = "Balance";
    public String m_Cust_ID = "";
    private CustomerAccountViewModel mViewModel;

    CustomerAccountAdapter customerAccountAdapter;
    RecyclerView customerRecyclerView;
    TextView cAcct_txtcmpy, cAcct_txt_bal;
    FloatingActionButton float_share;
    /**
     * Last customer shown, written by the customer observer and by the PDF page setup; while it is
     * null, AccountBalanceString skips the credit-limit and overdue checks.
     */
    KH_Customer currentKH_Customer = null;
    LinearLayout cAcct_MainLayout;
    ImageView cAcct_AttImg;
    TextView cAcct_AttTxt;

    /**
     * HTML template with seven amount placeholders, built from string resources in
     * onActivityCreated and filled by AccountBalanceString in the order balance, credit, credit
     * limit, then the 0+, 30+, 60+ and 90+ buckets; being static, one value is shared by every
     * instance of this fragment.
     */
    public static String FORMAT_BALANCE;

    /**
     * Creates the fragment with no arguments bundle, so onActivityCreated starts no load of its
     * own and the shown customer depends on other callers of the shared view model.
     */
    public static CustomerAccountFragment newInstance() {
        return new CustomerAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            m_Cust_ID = getArguments().getString(ARG_CustID);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_account_fragment, container, false);

        cAcct_txtcmpy = view.findViewById(R.id.cAcct_txtcmpy);
        cAcct_txt_bal = view.findViewById(R.id.cAcct_txt_bal);
        float_share = view.findViewById(R.id.cAcct_share);
        cAcct_MainLayout = view.findViewById(R.id.cAcct_MainLayout);
        cAcct_AttImg = view.findViewById(R.id.cAcct_AttImg);
        cAcct_AttTxt = view.findViewById(R.id.cAcct_AttTxt);
        // The alert icon and text start hidden; AccountBalanceString shows them only when an alert
        // applies.
        cAcct_AttImg.setVisibility(View.GONE);
        cAcct_AttTxt.setVisibility(View.GONE);

        View recyclerView = view.findViewById(R.id.cAcct_balance);
        // The adapter is attached only when the view with this ID is a RecyclerView; the balance
        // observer later feeds it each new list.
        if (recyclerView instanceof RecyclerView) {
            Context context = recyclerView.getContext();
            customerRecyclerView = (RecyclerView) recyclerView;
            customerRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            customerRecyclerView.setVerticalScrollBarEnabled(true);

            customerAccountAdapter = new CustomerAccountAdapter();
            customerRecyclerView.setAdapter(customerAccountAdapter);


        }
        return view;
    }

    /**
     * Stores the customer before rendering so that AccountBalanceString, run by the balance update
     * that follows, checks alerts against it. A null customer clears only the header text.
     */
    private Observer<KH_Customer> KH_CustomerObserver = new Observer<KH_Customer>() {
        @Override
        public void onChanged(KH_Customer kh_customer) {
            currentKH_Customer = kh_customer;
            if (kh_customer == null) {
                cAcct_txtcmpy.setText("");
            } else {
                // A present address2 ends with ",<br>" so it sits on its own line before the city,
                // while a null address2 adds nothing; the remark line is added only when the
                // remark is non-empty, prefixed with its label.
                cAcct_txtcmpy.setText(KHelper.HTMLText(KHelper
                        .formatNull("<b><Font Color='%s'>%s</Font>&nbsp;&nbsp;<Font Color='black'>%s</Font><br>%s<br></b>%s<br>%s%s, %s %s<br>Tel: %s %s&nbsp;&nbsp;Fax: %s<br><b><Font Color='blue'>%s</Font></b>",
                                KHelper.ColorToString(getActivity().getColor(R.color.kh_keycolvalue)),
                                kh_customer.customerID,
                                kh_customer.name,
                                kh_customer.name2,
                                kh_customer.address,
                                kh_customer.address2 == null ? "" : kh_customer.address2 + ",<br>",
                                kh_customer.city, kh_customer.state, kh_customer.zip,
                                kh_customer.phone, kh_customer.phone2, kh_customer.fax,
                                !TextUtils.isEmpty(kh_customer.remark) ? getString(R.string.lbl_remark) + ": " + kh_customer.remark : "")));
            }

        }
    };

    /**
     * Each new list updates the summary text, the alert banner and the row list together.
     */
    private Observer<List<KH_Balance>> KH_BalanceListObserver = new Observer<List<KH_Balance>>() {
        @Override
        public void onChanged(List<KH_Balance> kh_balanceList) {
            cAcct_txt_bal.setText(AccountBalanceString(kh_balanceList, cAcct_MainLayout, cAcct_AttImg, cAcct_AttTxt));
            customerAccountAdapter.Load(kh_balanceList);
        }
    };

    private View.OnClickListener onShareClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CreatePDF();
        }
    };

    /**
     * Shares a PDF already on disk through a FileProvider URI whose authority is the app package
     * name; a missing file returns silently, and any failure building the URI or starting the
     * chooser is shown as a long toast.
     */
    private void ShareAccountBalance(String fPath) {
        File pdfFile = new File(fPath);
        if (!pdfFile.exists()) return;

        try {

            Uri pdfURI = FileProvider.getUriForFile(getContext(), getActivity().getApplicationContext().getPackageName(), pdfFile);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, pdfURI);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.msg_email_subject));
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.msg_email_balance));

            // Lets the app picked in the chooser read the cache file through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share File"));
        } catch (Exception ex) {
            Toast.makeText(getContext(), KHelper.GetExceptionMessage(ex, "", "Error!"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Takes the current balance list and returns early when it is null or empty, so no PDF without
     * rows is produced.
     */
    private void CreatePDF() {
        List<KH_Balance> balances = mViewModel.getKH_BalanceList().getValue();
        if (balances == null || balances.size() == 0) return; //No balance to print

        // Off-screen page inflated from the print layout, which uses the same view IDs as the
        // screen plus a company-name field; initView fills it from the view model's current
        // values, not from the views on screen.
        AbstractViewRenderer page = new AbstractViewRenderer(getContext(), R.layout.customer_account_fragment_print) {
            private RecyclerView custRecyclerView;
            private CustomerAccountAdapter custAccountAdapter;
            private TextView txt_myCmpy, txtcmpy, txtaltText, txt_bal;
            private FloatingActionButton floatshare;
            private View mainLayout;
            private ImageView imgaltImg;

            @Override
            protected void initView(View view) {
                txt_myCmpy = view.findViewById(R.id.print_cmpyname);
                txtcmpy = view.findViewById(R.id.cAcct_txtcmpy);
                txt_bal = view.findViewById(R.id.cAcct_txt_bal);
                floatshare = view.findViewById(R.id.cAcct_share);
                mainLayout = view.findViewById(R.id.cAcct_MainLayout);
                txtaltText = view.findViewById(R.id.cAcct_AttTxt);
                imgaltImg = view.findViewById(R.id.cAcct_AttImg);

                // Hides the share button so it does not appear in the rendered page.
                floatshare.hide();

                //Get Company and Customer Info
                KH_Company company = mViewModel.getKH_Company();
                // The company name heads the printed page; getKH_Company waits for its database
                // read to finish before returning.
                txt_myCmpy.setText(company.name);

                KH_Customer customer = mViewModel.getKH_Customer().getValue();
                // Also sets the fragment's currentKH_Customer, so AccountBalanceString below
                // checks the alerts against the customer being printed; the header template is the
                // screen one without the remark line.
                currentKH_Customer = customer;
                txtcmpy.setText(KHelper.HTMLText(KHelper
                        .formatNull("<b><Font Color='%s'>%s</Font>&nbsp;&nbsp;<Font Color='black'>%s</Font><br>%s<br></b>%s<br>%s%s, %s %s<br>Tel: %s %s&nbsp;&nbsp;Fax: %s",
                                KHelper.ColorToString(getActivity().getColor(R.color.kh_keycolvalue)),
                                customer.customerID,
                                customer.name,
                                customer.name2,
                                customer.address,
                                customer.address2 == null ? "" : customer.address2 + ",<br>",
                                customer.city, customer.state, customer.zip,
                                customer.phone, customer.phone2, customer.fax)));

                //Load Account Balance and Details
                txt_bal.setText(AccountBalanceString(mViewModel.getKH_BalanceList().getValue(), mainLayout, imgaltImg, txtaltText));
                View recyclerView = view.findViewById(R.id.cAcct_balance);
                if (recyclerView instanceof RecyclerView) {
                    Context context = recyclerView.getContext();
                    custRecyclerView = (RecyclerView) recyclerView;
                    custRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    custRecyclerView.setVerticalScrollBarEnabled(true);

                    custAccountAdapter = new CustomerAccountAdapter();
                    custRecyclerView.setAdapter(custAccountAdapter);
                }
                // Loads the same balance list into the print adapter so the rows appear on the
                // page.
                custAccountAdapter.Load(mViewModel.getKH_BalanceList().getValue());

            }

        };
        page.setReuseBitmap(true);
        PdfDocument doc = new PdfDocument(getContext());
        doc.addPage(page);
        doc.setOrientation(PdfDocument.A4_MODE.PORTRAIT);
        doc.setRenderWidth(2115);
        doc.setRenderHeight(1500);
        doc.setFileName(PDF_FileName);
        doc.setProgressMessage(R.string.lbl_createpdf);
        // The file goes to the cache directory, and onComplete passes its path on to
        // ShareAccountBalance.
        doc.setSaveDirectory(getContext().getCacheDir());
        doc.setInflateOnMainThread(false);
        doc.setListener(new PdfDocument.Callback() {
            @Override
            public void onComplete(File file) {
                // Sharing starts only when the written file exists; failures reported through the
                // callback are shown as a long toast in onError.
                if (file.exists()) {
                    ShareAccountBalance(file.getPath());
                }

            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(getContext(), KHelper.GetExceptionMessage(e, "", "Error!"), Toast.LENGTH_LONG).show();
            }
        });
        // Exceptions thrown by createPdf itself are logged and shown as a toast here, apart from
        // those reported through onError.
        try {
            doc.createPdf(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), KHelper.GetExceptionMessage(e, "", "Error!"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Forwards to the view model; the results reach this fragment through its two observers.
     */
    public void LoadCustomerDetails(String Cust_ID) {
        mViewModel.LoadCustomerDetails(Cust_ID);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so CustomerFragment gets this same instance and its
        // LoadCustomerDetails calls change what this screen shows; both observers follow this
        // fragment's lifecycle.
        mViewModel = ViewModelProviders.of(getActivity()).get(CustomerAccountViewModel.class);
        mViewModel.getKH_Customer().observe(this, KH_CustomerObserver);
        mViewModel.getKH_BalanceList().observe(this, KH_BalanceListObserver);

        // An empty ID starts no load; a null ID, as when an arguments bundle lacks the key, does
        // call the load, which clears both values.
        if (!TextUtils.equals(m_Cust_ID, "")) LoadCustomerDetails(m_Cust_ID);

        // The Balance and Credit slots receive the debit and credit totals from
        // AccountBalanceString, and 0+ to 90+ receive the aging buckets.
        FORMAT_BALANCE = getString(R.string.lbl_Balance) +
                ": <Font Color='#008729'><b>$%,.2f</b></Font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                getString(R.string.lbl_Credit) +
                ":  <Font Color='#008729'><b>$%,.2f</b></Font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                getString(R.string.lbl_cdt_limit) +
                ": <Font Color='#0a45a3'><b>$%,.2f</b></Font><br>0+: <Font Color='#008729'><b>$%,.2f</b></Font>&nbsp;&nbsp;&nbsp;30+: <Font Color='#008729'><b>$%,.2f</b></Font>&nbsp;&nbsp;&nbsp;60+: <Font Color='#008729'><b>$%,.2f</b></Font>&nbsp;&nbsp;&nbsp;90+: <Font Color='#008729'><b>$%,.2f</b></Font>";

        float_share.setOnClickListener(onShareClick);

    }

    // Ages each balance by days since its entry date and flags credit-limit or 90+ overdue alerts
    private Spanned AccountBalanceString(List<KH_Balance> balanceItems, View altLayout, ImageView altImg, TextView altText) {
        Double debit = Double.valueOf(0);
        Double credit = Double.valueOf(0);
        Double current = Double.valueOf(0), dueby30 = Double.valueOf(0), dueby60 = Double.valueOf(0), dueby90 = Double.valueOf(0);
        Double maxCredit = Double.valueOf(0);
        // Today is read once, so every item is aged against the same date.
        LocalDate today = new LocalDate(new Date());

        boolean bBElightBG = false;
        String sAlert = "";
        for (KH_Balance balanceItem : balanceItems) {
            // Items dated after today give a negative count and fall into the current bucket;
            // exactly 30 days goes to 30+, 29 days stays current.
            int dueDays = Days.daysBetween(new LocalDate(balanceItem.EntryDate), today).getDays();
            // Open amount per item; for example Amount 100, Payment 120 and Discount 0 give -20,
            // which counts as credit.
            Double balance = balanceItem.Amount - balanceItem.Payment - balanceItem.Discount;
            if (dueDays >= 90) dueby90 += balance;
            else if (dueDays >= 60) dueby60 += balance;
            else if (dueDays >= 30) dueby30 += balance;
            else current += balance;

            // credit sums the negative balances, so it is zero or below, and debit sums all the
            // rest.
            if (balance < 0) credit += balance;
            else debit += balance;
        }

        // Alerts need a customer; without one the banner is hidden whatever the balances.
        if (currentKH_Customer != null) {
            maxCredit = currentKH_Customer.MaxCredit == null ? 0 : currentKH_Customer.MaxCredit.doubleValue();
            // debit - credit adds the credit's magnitude back, giving the sum of absolute
            // balances. For example, balances 500 at 10 days, -100 at 40 days and 200 at 100 days
            // give debit 700, credit -100, current 500, 30+ -100 and 90+ 200. With MaxCredit 750,
            // the 800 total exceeds it, and the positive 90+ total adds the overdue message on a
            // new line. A null or zero MaxCredit turns this check off.
            if (maxCredit > 0 && maxCredit < (debit - credit)) {
                bBElightBG = true;
                sAlert = getString(R.string.msg_cdt_limit_excd);
            }
            // Only a positive 90+ total raises the alert, so credits older than 90 days can cancel
            // it.
            if (dueby90 > 0) {
                bBElightBG = true;
                if (sAlert.length() > 0)
                    sAlert += "\n" + getString(R.string.msg_overdue90);
                else sAlert = getString(R.string.msg_overdue90);
            }
        }

        // Both branches set the background, visibility and text, so reused views reflect only the
        // latest list.
        if (bBElightBG) {
            altLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.AlertBkg));
            altImg.setVisibility(View.VISIBLE);
            altText.setVisibility(View.VISIBLE);
            altText.setText(sAlert);
        } else {
            altLayout.setBackgroundColor(Color.TRANSPARENT);
            altImg.setVisibility(View.GONE);
            altText.setVisibility(View.GONE);
            altText.setText("");
        }

        // Fills the template's seven placeholders; the credit total prints as a zero or negative
        // amount.
        return KHelper.HTMLText(KHelper.formatNull(FORMAT_BALANCE,
                debit, credit, maxCredit, current, dueby30, dueby60, dueby90));
    }
}
