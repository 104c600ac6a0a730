/*
 * Holds the Bundle keys and the argument builder for the item action pages, plus the listener
 * interfaces and their event argument classes.
 */
package com.kh.remoteagent.ui.main.so_actions;

import android.os.Bundle;

import com.kh.remoteagent.model.KH_Catalog_idx_itemEx;
import com.kh.remoteagent.model.KH_ProductsEx;
import com.kh.remoteagent.model.KH_SO_ItemEx;

public final class ActionParameters {
    public static final String ARG_ITEM_CODE = "argItemCode";
    public static final String ARG_cat_idx_itm_id = "argRowID";
    public static final String ARG_img_id = "argImgID";
    public static final String ARG_so_item_id = "argSOItemID";
    public static final String ARG_customerId = "argCustID";
    public static final String ARG_gotoTab = "argGotoTab";

    /**
     * A null id becomes -1 and a null customer id an empty string, so each key is always present
     * in the bundle; gotoTab is stored as given.
     */
    public static Bundle CreateArgument(String ItemCode, Integer cat_idx_idt_id, Integer img_id, Integer so_item_id, String cust_id, int gotoTab)
    {
        Bundle args;
        args = new Bundle();
        args.putString(ActionParameters.ARG_ITEM_CODE,  ItemCode);
        args.putInt(ActionParameters.ARG_cat_idx_itm_id,  cat_idx_idt_id == null ? -1 : cat_idx_idt_id);
        args.putInt(ActionParameters.ARG_img_id,  img_id == null ? -1 : img_id);
        args.putInt(ActionParameters.ARG_so_item_id,  so_item_id == null ? -1 : so_item_id);
        args.putString(ActionParameters.ARG_customerId,  cust_id == null ? "" : cust_id);
        args.putInt(ActionParameters.ARG_gotoTab, gotoTab);
        return args;
    }

    public interface SO_ItemListener{

        /**
         * By default an event describes a catalog selection with no order row, no photo click and
         * gotoTab -1.
         */
        class ArgEvtHandler{
            public int position;
            public KH_Catalog_idx_itemEx kh_catalog_idx_itemEx = null;
            public KH_SO_ItemEx kh_so_itemEx = null;
            public boolean PhotoClicked = false;
            public boolean isCatalog = true;
            public boolean isSO_Order = false;
            public KH_ProductsEx kh_productsEx = null;
            public int gotoTab = -1;
        }

        public void onSO_Catalog_ItemSelected(Object sender, ArgEvtHandler args);
     }

    public interface OnMiscEvent{
        /**
         * Carries a single string value with the click event.
         */
        class ArgEvtHandler{
            public String Value;
        }
        public void OnClickEvent(Object sender, ArgEvtHandler args);
    }


}
