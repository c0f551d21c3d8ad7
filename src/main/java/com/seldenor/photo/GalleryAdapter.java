/*
 * Backs a grid of device images where each cell shows a thumbnail and a checkbox, with the
 * CustomGallery list's isSeleted flags as the shared selection state. Taps go through ImageClick,
 * which either toggles multi-selection or, in profile-picture mode, keeps exactly one item chosen.
 * Multi-selection is capped by the running photoCount and selectcount and reports its label back
 * to the hosting ChooseProfilePicture. getSelected reads the flags back, and
 * getProfilePictureSelection returns every path with the chosen one moved to the front. Click
 * paths cast the host to ChooseProfilePicture, so the adapter needs that activity as its context.
 */
package com.seldenor.photo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter
{
    private final Activity mContext;
    /**
     * Starts at the constructor value and moves up or down with each toggle in changeSelection,
     * where new picks are refused once it reaches 40.
     */
    private int photoCount;
    private final ArrayList<CustomGallery> data ;
    private boolean isActionMultiplePick;
    /**
     * Number of items picked through this adapter; new picks stop at 10.
     */
    private int selectcount = 0;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Index of the item chosen in profile mode; it stays 0 until pickProfile runs, so
     * getProfilePictureSelection then swaps element 0 with itself.
     */
    private int profilepicId=0;
    /**
     * When true, taps pick a single profile picture instead of toggling multi-selection.
     */
    private boolean chooseprofpic;

    public GalleryAdapter(Activity context, int photoCount, ArrayList<CustomGallery> data, boolean chooseprofpic) {
        super();
        this.mContext = context;
        this.photoCount = photoCount;
        this.data = data;
        this.chooseprofpic=chooseprofpic;
    }

    public class ViewHolder {
        public CheckBox imgQueueMultiSelected;
        public ImageView imgQueue;
    }

    /**
     * Walks the whole list so that only the tapped item stays flagged. For example, tapping
     * position 3 of 5 leaves flags false, false, false, true, false and sets profilepicId to 3.
     */
    private void pickProfile(int position){
        int index = 0;

        for (CustomGallery s : data) {
            if (position == index) {
                data.get(index).isSeleted = true;
                profilepicId=index;
            } else {
                data.get(index).isSeleted = false;
            }
            index++;
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }

    public CustomGallery getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the UI thread in the click path.
     */
    private void showToast(Context context, final int ResId){
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context,ResId,Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Unselecting is always allowed, while selecting needs both limits to hold. For example, with
     * photoCount 38 and selectcount 2 a tap selects and gives 39 and 3, but with photoCount 40 the
     * toast shows instead. When the count drops back to 0, the label reverts to the album title.
     */
    public void changeSelection(View v, int position) {
        if (data.get(position).isSeleted) {
            selectcount--;
            photoCount--;
            data.get(position).isSeleted = !data.get(position).isSeleted;
            if (selectcount == 0) {
                ((ChooseProfilePicture) mContext).selectedPhotoCount(mContext.getString(R.string.album), selectcount);
            } else {
                ((ChooseProfilePicture) mContext).selectedPhotoCount(selectcount + " " + mContext.getString(R.string.search_res_selected), selectcount);
            }
        }
        else if(photoCount < 40 && selectcount < 10){
            selectcount++;
            ((ChooseProfilePicture) mContext).selectedPhotoCount(  selectcount + " " + mContext.getString(R.string.search_res_selected), selectcount);
            photoCount++;
            data.get(position).isSeleted = !data.get(position).isSeleted;
        }else { showToast(mContext, R.string.can_upload_10_photo);}
        // Runs even when the toast was shown, so the checkbox redraws from the unchanged flag.
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns a new list that references the same items, in adapter order.
     */
    public ArrayList<CustomGallery> getSelected() {
        ArrayList<CustomGallery> dataT = new ArrayList<CustomGallery>();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSeleted) {
                dataT.add(data.get(i));
            }
        }

        return dataT;
    }

    /**
     * Includes every item's path whatever its flag, then swaps the chosen one to the front. For
     * example, paths a, b, c with profilepicId 2 give c, b, a. The list must hold at least one
     * item, because get(0) is read.
     */
    public ArrayList<Uri> getProfilePictureSelection() {
        ArrayList<Uri> dataT = new ArrayList<Uri>();

        for (int i = 0; i < data.size(); i++) {
                dataT.add(data.get(i).sdcardPath);
        }

        Uri tempSlection = dataT.get(0);
        dataT.set(0,dataT.get(profilepicId));
        dataT.set(profilepicId,tempSlection);
        return dataT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        CustomGallery item = getItem(position);

        // Inflates and caches child views only for a fresh cell; recycled cells reuse the holder
        // stored in the tag.
        if (convertView == null) {

            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.gallery_item, parent, false);
            holder = new ViewHolder();
            holder.imgQueue = (ImageView) convertView.findViewById(R.id.imgQueue);
            holder.imgQueueMultiSelected = (CheckBox) convertView.findViewById(R.id.imgQueueMultiSelected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            String url = data.get(position).sdcardPath.toString();
            Log.d("ggggggg",url);
            // Spaces are encoded as %20 before the path is handed to the image loader.
            if(url.contains(" ")){
                url = url.replaceAll(" ","%20");
            }
            // The thumbnail is loaded only when the host is ChooseProfilePicture.
            if(mContext instanceof ChooseProfilePicture) {
                Constants.loadGlideImage(mContext.getApplicationContext(), url, holder.imgQueue, -1,R.color.grey,1);
            }
            // Checkbox state and listeners are set on every bind, so a recycled cell reflects and
            // acts on the current position.
            holder.imgQueueMultiSelected.setChecked(item.isSeleted);
            holder.imgQueueMultiSelected.setOnClickListener(new ImageClick(position));
            holder.imgQueue.setOnClickListener(new ImageClick(position));
        }
        catch (Exception e){
            // Failures while binding are logged, and the cell is still returned.
            exe_track.TrackLog(e);
        }

        return convertView;
    }

    public class ImageClick implements View.OnClickListener {

        public int pos;
        public ImageClick(int pos){
            this.pos =pos;
        }

        @Override
        public void onClick(View v) {
            // makeuploadvisible runs before the toggle, even when changeSelection then refuses the
            // pick.
            if(!chooseprofpic) {
                ((ChooseProfilePicture) mContext).makeuploadvisible();
                changeSelection(v,pos);
            }
            else
                pickProfile(pos);
        }
    }

    public void setMultiplePick(boolean isMultiplePick) {
        this.isActionMultiplePick = isMultiplePick;
    }
}
