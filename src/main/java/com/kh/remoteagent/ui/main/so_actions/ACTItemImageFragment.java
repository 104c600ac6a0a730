/*
 * Shows one item's picture, or a no-photo message when there is none. The item code and image id
 * travel in the fragment arguments and are read back in onCreate. A task started from onCreateView
 * looks the picture up off the main thread and then switches which of the two views is visible.
 * Because the task is an inner class, it reads the fragment's fields and writes the views found in
 * onCreateView directly.
 */
package com.kh.remoteagent.ui.main.so_actions;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kh.remoteagent.R;
import com.kh.remoteagent.model.KH_Images;
import com.kh.remoteagent.repository.myDatabase;

/**
 * The photo page of the item action dialog. The picture comes from KH_Images by img_id, or by
 * item_no when the id is -99 (no catalog row).
 */
public class ACTItemImageFragment extends Fragment {
    private static final String ARG_IMG_ID = "argImgID";

    private String mItemCode;
    /**
     * Stays -1 when no arguments were given. The value -99 switches the lookup from image id to
     * item number.
     */
    private int mImg_id = -1;
    ImageView img_item;
    TextView txt_NoImage;

    public static ACTItemImageFragment newInstance(String itemCode, int imgId) {
        ACTItemImageFragment fragment = new ACTItemImageFragment();
        Bundle args = new Bundle();
        args.putString(ActionParameters.ARG_ITEM_CODE, itemCode);
        args.putInt(ARG_IMG_ID, imgId);
        // Arguments survive recreation of the fragment, so onCreate can read both values back
        // after the system rebuilds it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mItemCode = getArguments().getString(ActionParameters.ARG_ITEM_CODE);
            mImg_id = getArguments().getInt(ARG_IMG_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act_item_image, container, false);
        img_item = view.findViewById(R.id.act_img_photo);
        txt_NoImage = view.findViewById(R.id.act_img_nodata);
        // The task starts only after both views are found, since onPostExecute writes to them.
        new LoadImageAsync(getActivity().getApplication()).execute();
        return view;
    }

    private class LoadImageAsync extends AsyncTask<Void, Void, KH_Images> {
        private final Application app;

        LoadImageAsync(Application application) {
            this.app = application;
        }

        @Override
        protected KH_Images doInBackground(Void... voids) {
            myDatabase db = myDatabase.getDatabase(app);
            // With -99 the image is looked up by mItemCode, and any other value is used as the
            // image id itself.
            if (mImg_id == -99)
                return db.kh_imagesDao().getKH_ImagesBy(mItemCode);
            return db.kh_imagesDao().getKH_Images(mImg_id);
        }

        @Override
        protected void onPostExecute(KH_Images kh_images) {
            // Without a picture only the no-photo text shows.
            if (kh_images == null || kh_images.img == null) {
                img_item.setVisibility(View.GONE);
                txt_NoImage.setVisibility(View.VISIBLE);
            } else {
                // The whole stored byte array is decoded into a full-size bitmap before it is
                // shown.
                img_item.setImageBitmap(BitmapFactory.decodeByteArray(kh_images.img, 0, kh_images.img.length));
                img_item.setVisibility(View.VISIBLE);
                txt_NoImage.setVisibility(View.GONE);
            }
        }
    }
}
