/*
 * Binds catalog items for one sales-order screen into RecyclerView cards, showing the image,
 * price, stock, last order, promotion, quantity and status badges for each. The owning fragment
 * builds the adapter, then passes in the order and special-item view models. After that,
 * setCatalog_Item supplies the list. onBindViewHolder reads each item plus those view models.
 * Decoded bitmaps and the customer-group history result are cached on the item objects, so later
 * binds reuse them. The group-history lookup runs on a background task and writes back only while
 * the holder still shows the same item. If the fragment implements the item listener, clicks are
 * sent to it with a target tab.
 */
package com.kh.remoteagent.ui.main;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_Catalog_idx_itemEx;
import com.kh.remoteagent.model.KH_Discount;
import com.kh.remoteagent.model.KH_SystemSet;
import com.kh.remoteagent.repository.myDatabase;
import com.kh.remoteagent.ui.SpecialItemViewModel;
import com.kh.remoteagent.ui.main.so_actions.ActionParameters;

import java.util.ArrayList;
import java.util.List;

public  class ItemCatalogItemAdapter  extends RecyclerView.Adapter<ItemCatalogItemAdapter.ViewHolder>
{
	private static final String TAG = "ItemCatalogItemAdapter";

	/**
	 * Null unless the constructing fragment implements the listener; a null here turns off all
	 * click handling and the quantity badge logic.
	 */
	private ActionParameters.SO_ItemListener  mSO_ItemListener=null;
	private List<KH_Catalog_idx_itemEx> kh_catalog_idx_items = new ArrayList<>();
	private boolean ShowQTY_Button=true;
	SO_CatalogViewModel so_catalogViewModel=null;

	private SpecialItemViewModel specialItemViewModel = null;
	/**
	 * Copied from the order view model in setSo_catalogViewModel; while null, no customer-group
	 * history lookup runs.
	 */
	Integer cust_grp_id=null;
	int ColorZero=Color.WHITE;
	String StockTempl;
	String LastTempl;//%s\n$%.2f x %.0f
	int CateColor,CateOutStock;
	private final Bitmap imgComing;
	private final Application myApplication;
	/**
	 * Static defaults shared by every adapter instance; each constructor overwrites both from
	 * system settings, so the last adapter built decides the badge text for all of them.
	 */
	public static int ArrivalDaysCount=30;

	public static String ArrivalDaysCountStr;
	public ItemCatalogItemAdapter( Fragment frag) {
		StockTempl = frag.getString(R.string.lbl_stock)+": %.0f";
		LastTempl = "%s\n$%.2f x %.0f";

		// Click handling and the quantity button are wired only when the fragment implements the
		// listener.
		if (frag instanceof ActionParameters.SO_ItemListener) {
			mSO_ItemListener = (ActionParameters.SO_ItemListener) frag;
		}
		// Ids come from cat_idx_itm_id, so that value must be unique within the list for the
		// stable-id animations and rebinding to stay correct.
		setHasStableIds(true);

		CateColor= ContextCompat.getColor(frag.getContext(),R.color.Category_bkg);
		CateOutStock = ContextCompat.getColor(frag.getContext(),R.color.Category_bkg_outstock);
		imgComing = BitmapFactory.decodeResource(frag.getContext().getResources(), R.drawable.img_coming);
		myApplication = frag.getActivity().getApplication();

		KH_SystemSet arrivalDaysSet= KH_SystemSet.getArrivalDaysCount(myApplication);
		if (arrivalDaysSet!=null){ArrivalDaysCount=arrivalDaysSet.Value02;}

		// With the default count of 30, this is "30" followed directly by the day label string.
		ArrivalDaysCountStr = String.format("%d" + myApplication.getString(R.string.lbl_day),ArrivalDaysCount);
	}

	public void setSo_catalogViewModel(SO_CatalogViewModel vm) {
		so_catalogViewModel = vm;
		// Reads the group id once here; if the order's customer group changes later, this cached
		// value does not update until the setter is called again.
		cust_grp_id = vm.getCustomerGroupID();
	}

	public void setSpecialItemViewModel(SpecialItemViewModel spitm) {
		this.specialItemViewModel = spitm;
	}

	public void setShowQTY_Button(boolean isShow)
	{
		this.ShowQTY_Button = isShow;
	}

	@Override
	public long getItemId(int position) {
		return kh_catalog_idx_items.get(position).cat_idx_itm_id;
	}

	public  void setCatalog_Item(List<KH_Catalog_idx_itemEx> kh_Catalog_idx_itemEx)
	{
		if (kh_Catalog_idx_itemEx==null)
		{
			kh_catalog_idx_items = new ArrayList<>();
		} else
		{
			// Passing the same list object again returns without notifying, so a list changed in
			// place needs notifyDataSetChanged from the caller.
			if (kh_catalog_idx_items == kh_Catalog_idx_itemEx) {
				return;
			}
			kh_catalog_idx_items = kh_Catalog_idx_itemEx;
		}
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View ItemView = layoutInflater.inflate( R.layout.item_catalog_itemview_big2, parent, false);
		// Card and image sizes come from KHelper statics, which the fragment fills via
		// setCalalogSize before creating this adapter.
		ItemView.findViewById(R.id.cati_TopView).getLayoutParams().width=KHelper.CatalogWidth;
		ItemView.findViewById(R.id.cati_secView).getLayoutParams().height= KHelper.CatalogImageHight;
		ItemView.findViewById(R.id.cati_img_item).getLayoutParams().height=KHelper.CatalogImageHight;
		ViewHolder viewHolder = new ViewHolder( ItemView);
		return viewHolder;
	}

	/**
	 * Decodes the small image off the UI thread, caches it on the item, then sets it on the holder
	 * captured at construction.
	 */
	private class LoadImageAsync extends AsyncTask <Void,Void,Bitmap> {
		KH_Catalog_idx_itemEx cat_itemEx;
		ViewHolder viewHolder;
		public LoadImageAsync(KH_Catalog_idx_itemEx itemEx,ViewHolder vhr) {
			this.cat_itemEx =itemEx;
			this.viewHolder = vhr;
		}
		@Override
		protected void onPostExecute(Bitmap rr) {
			super.onPostExecute(rr);
			viewHolder.imageView.setImageBitmap(rr);
		}

		@Override
		protected Bitmap doInBackground(Void... voids) {
			Bitmap rr =	BitmapFactory.decodeByteArray(cat_itemEx.img_small,0, cat_itemEx.img_small.length);
			cat_itemEx.bitmap = rr;
			return rr;
		}

	}
	/**
	 * Same pattern as LoadImageAsync, but for the barcode bytes and the barcodebitmap cache field.
	 */
	private class LoadBarcodeAsync extends AsyncTask <Void,Void,Bitmap> {
		KH_Catalog_idx_itemEx cat_itemEx;
		ViewHolder viewHolder;
		public LoadBarcodeAsync(KH_Catalog_idx_itemEx itemEx,ViewHolder vhr) {
			this.cat_itemEx =itemEx;
			this.viewHolder = vhr;
		}
		@Override
		protected void onPostExecute(Bitmap rr) {
			super.onPostExecute(rr);
			viewHolder.imageBarcode.setImageBitmap(rr);
		}

		@Override
		protected Bitmap doInBackground(Void... voids) {
			Bitmap rr =	BitmapFactory.decodeByteArray(cat_itemEx.img_barcode,0, cat_itemEx.img_barcode.length);
			cat_itemEx.barcodebitmap = rr;
			return rr;
		}

	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		KH_Catalog_idx_itemEx item = kh_catalog_idx_items.get(position);
		// Saved so the click listeners can report the position of the last bind.
		holder.myPosition = position;
		holder.setIsRecyclable(true);

		if (item.img_small != null) {
			if (item.bitmap!=null) {
				holder.imageView.setImageBitmap(item.bitmap);
			} else {
				// Decoded on the UI thread once and cached on the item, so rebinding a
				// scrolled-back card reuses the bitmap.
				item.bitmap = BitmapFactory.decodeByteArray(item.img_small, 0, item.img_small.length);
				holder.imageView.setImageBitmap(item.bitmap);
			}
		} else {
			holder.imageView.setImageDrawable(null);
		}
		// Set before the async history task starts; that task compares against this reference to
		// detect that the holder was rebound to another item.
		holder.kh_catalog_idx_itemEx = item;
		holder.txt_ItemCode.setText(item.item_no);
		holder.txt_pack.setText(item.packing);
		holder.txt_catname.setText(item.catename);
		holder.txt_name.setText(item.name);
		holder.txt_sellprice.setText( String.format("$%.2f", item.unitprice));

		String itminfo;
		if (item.onhand!=null){
			itminfo =  String.format(StockTempl,item.Available());
		} else {
			itminfo="";
		}
		holder.txt_itmInfo.setText(itminfo);
		// Cleared first because a recycled holder may still carry the previous item's text, and
		// the group-history branch may leave it blank until its task finishes.
		holder.txt_lastodr.setText("");

		// A stored invoice history entry wins. The customer-group hint is only consulted when
		// there is none and a group id is known.
		if (item.histentry_id != null) {
			String last = String.format(LastTempl, KHelper.DateToString(item.InvoiceDate, "yyyy/MM/dd"), item.histunitPrice, item.histshipQty);
			holder.txt_lastodr.setText(last);

		} else if (cust_grp_id!=null){
			// A checked flag means a result is already cached. Otherwise the lookup runs off the
			// UI thread and writes its result back to this holder while it still shows the item.
			if (item.CustGroupHistory_checked) {
				setCustGrpHistoryText(holder,item.CustGroupHistory_has);
			} else {
				// look up the customer group history in the background
				asynCheckGroupHist LM = new asynCheckGroupHist(myApplication,item,holder);
				LM.execute(this.cust_grp_id);
			}
		}

		// Stays 0 unless the quantity branch below runs, and the barcode visibility further down
		// depends on it.
		Double QTY=0.00;
		if (ShowQTY_Button) {
			// With the button enabled but no listener, bn_QTY keeps whatever visibility the
			// recycled holder had.
			if (mSO_ItemListener != null )
			{
				if (so_catalogViewModel!=null) {
					QTY = so_catalogViewModel.getItemTotalCount(item.item_no);
				}
				if (QTY==0) {
					holder.bn_QTY.setVisibility(View.GONE);
				}else {
					holder.bn_QTY.setVisibility(View.VISIBLE);
					holder.bn_QTY.setText(String.format("%.0f",QTY));
				}
			}
		} else
		{
			holder.bn_QTY.setVisibility(View.GONE);
		}

		if (holder.imageBarcode!=null) {
			if (item.img_barcode == null) {
				holder.imageBarcode.setVisibility(View.GONE);
			} else {
				// The barcode appears only when nothing of this item is on the order. For example,
				// a total of 3 shows the badge "3" and hides the barcode. A total of 0, or the
				// quantity button being disabled, leaves QTY at 0 and shows the barcode.
				if (QTY==0) {
					holder.imageBarcode.setVisibility(View.VISIBLE);
					holder.imageBarcode.setImageBitmap(BitmapFactory.decodeByteArray(item.img_barcode, 0, item.img_barcode.length));
				} else {
					holder.imageBarcode.setVisibility(View.GONE);
				}
			}
		}

		// With no special-item view model set, txt_special is never touched and keeps its layout
		// or recycled state.
		if (specialItemViewModel!=null) {
			List<KH_Discount> ll = specialItemViewModel.getSpecialItem(item.item_no);
			if (ll == null) {
				holder.txt_special.setVisibility(View.GONE);
			} else {
				KH_Discount d = ll.get(0);
				// Only the first discount entry is shown, as its quantity and discount quantity
				// joined by the literal. For example, QTY 10 and discountQTY 2 give "10送2".
				holder.txt_special.setText(String.format("%.0f送%.0f", d.QTY, d.discountQTY));
				holder.txt_special.setVisibility(View.VISIBLE);
			}
		}

		if (item.isnew) {
			holder.imgIsNew.setVisibility(View.VISIBLE);
		} else {
			holder.imgIsNew.setVisibility(View.GONE);
		}

		// outstock is a nullable Boolean; null is treated as in stock.
		if (item.outstock!=null && item.outstock) {
			holder.txt_outstock.setVisibility(View.VISIBLE);
			holder.lay_info.setBackgroundColor(CateOutStock);
		} else
		{
			holder.lay_info.setBackgroundColor(CateColor);
			holder.txt_outstock.setVisibility(View.GONE);
		}

		if (item.getOnship()>0){
			holder.imgOnShip.setVisibility(View.VISIBLE);
		} else
		{
			holder.imgOnShip.setVisibility(View.GONE);
		}
		// The arrival badge text is the same shared day-count string for every item; it does not
		// vary per item.
		if (item.getArrival()>0){
			holder.imgArrival.setVisibility(View.VISIBLE);
			holder.txt_arrivaldays.setVisibility(View.VISIBLE);
			holder.txt_arrivaldays.setText(ArrivalDaysCountStr);
		} else
		{
			holder.imgArrival.setVisibility(View.GONE);
			holder.txt_arrivaldays.setVisibility(View.GONE);
		}

	}

	@Override
	public int getItemCount() {
		return kh_catalog_idx_items.size();
	}

	private void setCustGrpHistoryText(ViewHolder viewHolder,boolean has_history)
	{
		if (has_history) {viewHolder.txt_lastodr.setText(R.string.lbl_CustGrpHist);}else
		{viewHolder.txt_lastodr.setText("");}
	}

	/**
	 * doInBackground queries the database and records both flags on the item, so later binds take
	 * the cached path. onPostExecute updates the text only if the holder is still bound to the
	 * same item object. Otherwise the result is kept on the item but not displayed.
	 */
	private class asynCheckGroupHist extends AsyncTask<Integer,Void,Boolean> {
		final KH_Catalog_idx_itemEx cat_itemEx;
		final ViewHolder viewHolder;
		final Application App;
		public asynCheckGroupHist(Application _app,KH_Catalog_idx_itemEx itemEx, ViewHolder vhr) {
			this.cat_itemEx = itemEx;
			this.viewHolder = vhr;
			App = _app;
		}

		@Override
		protected void onPostExecute(Boolean aBoolean) {
			super.onPostExecute(aBoolean);
			if (viewHolder.kh_catalog_idx_itemEx == cat_itemEx)
				setCustGrpHistoryText(viewHolder, aBoolean);
		}


		@Override
		protected Boolean doInBackground(Integer... vals) {
			// A non-null id from the DAO means the customer group has history for this item
			// number.
			Integer idd = myDatabase.getDatabase(App).kh_custGrpDtlDao().getHasGroupHistory(vals[0],this.cat_itemEx.item_no);
			this.cat_itemEx.CustGroupHistory_checked = true;
			if (idd!=null) {
				this.cat_itemEx.CustGroupHistory_has = true;
				return true;
			} else {
				this.cat_itemEx.CustGroupHistory_has = false;
				return false;
			}
		}
	}

	/**
	 * Holds the card's views plus the bound item and position that the click listeners report.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		KH_Catalog_idx_itemEx kh_catalog_idx_itemEx;
		ImageView imageView;
		TextView txt_ItemCode;
		TextView txt_pack;
		TextView txt_catname;
		TextView txt_name;
		TextView txt_sellprice;
		TextView txt_itmInfo;
		TextView txt_lastodr;
		TextView txt_special;
		TextView txt_outstock;
		ConstraintLayout lay_info;
		ImageView imageBarcode;
		ImageView imgIsNew;
		Button bn_QTY;
		ImageView imgOnShip;
		ImageView imgArrival;
		TextView txt_arrivaldays;
		int myPosition;
		Button  bn_QtyZero;
		private ViewHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.cati_img_item);
			txt_ItemCode = (TextView) itemView.findViewById(R.id.cati_txticode);
			txt_pack = (TextView) itemView.findViewById(R.id.cati_pack);
			txt_catname = (TextView) itemView.findViewById(R.id.cati_catname);
			txt_name = (TextView) itemView.findViewById(R.id.cati_name);
			txt_sellprice = (TextView) itemView.findViewById(R.id.cati_sellprice);
			txt_itmInfo = (TextView) itemView.findViewById(R.id.cati_itminfo);
			txt_lastodr = (TextView) itemView.findViewById(R.id.cati_Lastodr);
			txt_special = (TextView) itemView.findViewById(R.id.txt_special);
			txt_outstock = (TextView) itemView.findViewById(R.id.cati_outstock);
			lay_info = (ConstraintLayout) itemView.findViewById(R.id.cati_layout);
			imageBarcode = (ImageView) itemView.findViewById(R.id.cati_img_barcode);
			imgIsNew = (ImageView) itemView.findViewById(R.id.cati_img_new);
			imgOnShip = (ImageView) itemView.findViewById(R.id.cati_onship);
			imgArrival = (ImageView) itemView.findViewById(R.id.cati_arrival);
			txt_arrivaldays = (TextView) itemView.findViewById(R.id.cati_arrivaldays);

			bn_QTY = (Button) itemView.findViewById(R.id.cati_QTY);

			// Refers to the adapter's listener field, so holders created without a listener have
			// no click handlers at all.
			if (mSO_ItemListener != null) {
				bn_QTY.setOnClickListener(OnClicked);
				imageView.setOnClickListener(OnClicked);

				txt_lastodr.setOnClickListener(OnClicked_PHistTab);
				itemView.setOnClickListener(OnClicked);
				imgArrival.setOnClickListener(OnClicked_PurchasingTab);
				imgOnShip.setOnClickListener(OnClicked_PurchasingTab);
				txt_arrivaldays.setOnClickListener(OnClicked_PurchasingTab);
			}
		}

		private View.OnClickListener OnClicked = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSO_ItemListener != null && kh_catalog_idx_itemEx != null) {
					ActionParameters.SO_ItemListener.ArgEvtHandler Arg = new ActionParameters.SO_ItemListener.ArgEvtHandler();
					// Only the item image is an ImageView here; the whole card and the quantity
					// button report PhotoClicked as false.
					if (v instanceof ImageView) {
						Arg.PhotoClicked = true;
					}

					Arg.kh_catalog_idx_itemEx = kh_catalog_idx_itemEx;
					Arg.position = myPosition;
					mSO_ItemListener.onSO_Catalog_ItemSelected(this, Arg);
				}
			}
		};

		/**
		 * Attached only to the last-order text, and sends the listener to the price-history tab.
		 */
		private View.OnClickListener OnClicked_PHistTab = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSO_ItemListener != null && kh_catalog_idx_itemEx != null) {
					ActionParameters.SO_ItemListener.ArgEvtHandler Arg = new ActionParameters.SO_ItemListener.ArgEvtHandler();
					if (v instanceof ImageView) {
						Arg.PhotoClicked = true;
					}

					Arg.kh_catalog_idx_itemEx = kh_catalog_idx_itemEx;
					Arg.position = myPosition;
					Arg.gotoTab = KHelper.ActionTab_PriceHistory;
					mSO_ItemListener.onSO_Catalog_ItemSelected(this, Arg);
				}
			}
		};

		/**
		 * Used by the arrival and on-ship badges and the arrival-days text; the two badges are
		 * ImageViews, so they also set PhotoClicked.
		 */
		private View.OnClickListener OnClicked_PurchasingTab = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSO_ItemListener != null && kh_catalog_idx_itemEx != null) {
					ActionParameters.SO_ItemListener.ArgEvtHandler Arg = new ActionParameters.SO_ItemListener.ArgEvtHandler();
					if (v instanceof ImageView) {
						Arg.PhotoClicked = true;
					}

					Arg.kh_catalog_idx_itemEx = kh_catalog_idx_itemEx;
					Arg.position = myPosition;
					Arg.gotoTab = KHelper.ActionTab_PurchasingHistory;
					mSO_ItemListener.onSO_Catalog_ItemSelected(this, Arg);
				}
			}
		};

	}
}
