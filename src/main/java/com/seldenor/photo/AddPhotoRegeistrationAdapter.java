/*
 * Backs the horizontal strip of selectable images. Each bound row shows a thumbnail and a
 * checkbox, and both toggle the item's isSeleted flag through an ImageClick. The adapter caps the
 * count of selected items at 10. Whenever the count changes between zero and above zero, it calls
 * the hosting AddPhotoAfterRegistration to enable or disable upload. getSelectedImages gathers the
 * flagged URIs when the user submits.
 */
package com.seldenor.photo;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.ArrayList;

public class AddPhotoRegeistrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CustomGallery> imageList;
    /**
     * Must be an AddPhotoAfterRegistration, because ImageClick casts it to call the enable and
     * disable methods.
     */
    private Context mContext;
    private ArrayList<Uri> selectedimages;
    /**
     * Running count of selected items, kept next to the flags in imageList; it starts at 0 and
     * must stay in step with them.
     */
    private int totalimageselelcted;

    public AddPhotoRegeistrationAdapter(ArrayList<CustomGallery> imageList, Context mContext) {
        // Keeps the caller's list itself, so selection flags are written into those CustomGallery
        // objects.
        this.imageList = imageList;
        this.mContext = mContext;
        selectedimages = new ArrayList<>();
        totalimageselelcted = 0;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Rebuilds the selected paths in a list that lives for the adapter's lifetime, so each call
     * returns the current selection once. The empty temporary list adds nothing.
     */
    public ArrayList<Uri> getSelectedImages() {
        selectedimages.clear();
        for (CustomGallery e : imageList) {
            if (e.isSeleted) {
                selectedimages.add(e.sdcardPath);
            }
        }
        ArrayList<Uri> tempselectedimages = new ArrayList<>();
        selectedimages.addAll(tempselectedimages);
        return selectedimages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Create ViewHolder and return
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.addphoto_reg_item, parent, false);
        return new ViewHolderCameraImage(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //Use the provided ViewHolder on the onCreateViewHolder method to populate the current row on the RecyclerView
        String url = imageList.get(position).sdcardPath.toString();
        CustomGallery singleImage = imageList.get(position);
        ViewHolderCameraImage holder1 = (ViewHolderCameraImage) holder;
        // Every space becomes "%20" before the string goes to the image loader.
        if(url.contains(" "))
            url = url.replaceAll(" ","%20");
        // Display the image
        Constants.loadGlideImage(mContext.getApplicationContext(), url, holder1.mImage,-1, R.color.grey,1);
        // Set on every bind, because a recycled row would otherwise keep the previous item's
        // checked state.
        holder1.registerimg_checkbox.setChecked(singleImage.isSeleted);
        holder1.mImage.setOnClickListener(new ImageClick(position));
        holder1.registerimg_checkbox.setOnClickListener(new ImageClick(position));
        (holder1.registerimg_checkbox).setVisibility(View.VISIBLE);
    }

    /**
     * InnerClass to manage image click
     */
    public class ImageClick implements View.OnClickListener
    {
        /**
         * Adapter position captured when the row was bound; notifyDataSetChanged rebinds every
         * row, so each listener gets a fresh position.
         */
        public Integer position;

        // constructor
        public ImageClick(int position)
        {
            this.position = position;
        }

        /*
         * Toggles the selection of the clicked image
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Falls through on purpose, so a tap on the image and a tap on the checkbox toggle
                // the same flag.
                case R.id.imgQueue:
                // Case for Image
                case R.id.registerimg_checkbox:
                    //case for CheckBox
                    if (imageList.get(position).isSeleted) {
                        totalimageselelcted--;
                        imageList.get(position).isSeleted = false;

                    } else {
                        // Adds a selection only below 10. With 10 already selected, an eleventh
                        // tap shows the toast and leaves that item unselected.
                        if (totalimageselelcted < 10){
                            imageList.get(position).isSeleted = true;
                            totalimageselelcted++;
                        }
                        else
                        {
                            Toast.makeText(mContext,R.string.can_upload_10_photo,Toast.LENGTH_LONG).show();
                        }
                    }if (totalimageselelcted > 0)
                    ((AddPhotoAfterRegistration) mContext).setUploadPhotoView();
                else
                    ((AddPhotoAfterRegistration) mContext).disableuploadselect_photo();
                    // Rebinds every row so each checkbox matches its flag, including a checkbox
                    // that toggled itself on a refused eleventh tap.
                    notifyDataSetChanged();
            }
        }
    }

    public class ViewHolderCameraImage extends RecyclerView.ViewHolder{

        public ImageView mImage;
        public CheckBox registerimg_checkbox;
        public ViewHolderCameraImage(View v) {
            super(v);
            mImage = v.findViewById(R.id.imgQueue);
            registerimg_checkbox = v.findViewById(R.id.registerimg_checkbox);
            // The checkbox is made visible when the holder is created and again on each bind.
            registerimg_checkbox.setVisibility(View.VISIBLE);


        }
    }
}
