/*
 * Binds a list of GalleryPhotoAlbum entries to grid tiles that show the bucket name, image count
 * and cover thumbnail. Tapping a tile starts ChooseProfilePicture for that bucket. The tap passes
 * along the registration flag and primeintermediate value given to the constructor, plus a
 * page-source tag that depends on which host activity is showing the grid. It then finishes that
 * host when the host is AddPhotoScreen or AddPhotoAfterRegistration.
 */
package com.seldenor.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.ArrayList;

public class GalleryAlbumAdapter extends BaseAdapter {


    private final Context mContext;
    private final ArrayList<GalleryPhotoAlbum> arrayListAlbums;
    /**
     * Forwarded as the "FromAddPhotoRegis" extra when a tile is tapped.
     */
    private boolean fromAddPhotoRegistration;

    /**
     * Forwarded unchanged as the "primeintermediate" extra.
     */
    public String primeIntermediateModule;
    public GalleryAlbumAdapter(Context activityContext,
                               ArrayList<GalleryPhotoAlbum> list_album_albums, boolean fromAddPhotoRegistration, String primeIntermediateModule) {

        mContext = activityContext;
        arrayListAlbums = list_album_albums;
        this.fromAddPhotoRegistration = fromAddPhotoRegistration;
        this.primeIntermediateModule = primeIntermediateModule;
    }


    @Override
    public int getCount() {
        return arrayListAlbums.size();
    }

    @Override
    public GalleryPhotoAlbum getItem(int position) {
        return arrayListAlbums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        public TextView albumName, albumCount;
        public SquareImageView album_image;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so the click listener below captures this tile's album.
        final GalleryPhotoAlbum galleryPhotoAlbum = getItem(position);
        ViewHolder holder;
        // Inflates and caches child views only for a fresh tile; recycled tiles reuse the holder
        // from the tag.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new ViewHolder();
            convertView = vi.inflate(R.layout.list_item_gallery_album, parent, false);
            holder.albumName = (TextView) convertView.findViewById(R.id.list_gallery_album_tv_albumname);
            holder.albumCount = (TextView) convertView.findViewById(R.id.list_gallery_album_tv_count);
            holder.album_image = (SquareImageView)convertView.findViewById(R.id.album_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.albumName.setText(galleryPhotoAlbum.getBucketName());
        holder.albumCount.setText(String.valueOf(galleryPhotoAlbum.getTotalCount()));
        Uri imgUri = galleryPhotoAlbum.getDataUri();
        // The cover loads with the application-wide context from BmAppstate rather than mContext,
        // using grey as the placeholder colour.
        Constants.loadGlideImage(BmAppstate.getInstance().getContext(),imgUri.toString(),holder.album_image,-1,R.color.grey,1);
        // A new listener is attached on every bind, so a recycled tile opens the album now at this
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bucket name is what ChooseProfilePicture receives to identify the album,
                // alongside the FromGallery flag.
                Intent i = new Intent(mContext, ChooseProfilePicture.class);
                i.putExtra("FromGallery", true);
                i.putExtra("AlbumName", galleryPhotoAlbum.getBucketName());
                i.putExtra("FromAddPhotoRegis", fromAddPhotoRegistration);
                i.putExtra("primeintermediate",primeIntermediateModule);
                // AddPhotoScreen supplies its own pageSource, and AddPhotoAfterRegistration sends
                // a fixed label. Any other host sends no page source.
                if(mContext instanceof  AddPhotoScreen) {
                    i.putExtra("AddPhotoPageSource",((AddPhotoScreen)mContext).pageSource );
                }
                if(mContext instanceof AddPhotoAfterRegistration){
                    i.putExtra("AddPhotoPageSource","AddPhotoAfterRegistration");
                }
                // The host is finished after the new screen starts, so it does not stay on the
                // back stack beneath it.
                mContext.startActivity(i);
                if(mContext instanceof  AddPhotoScreen) {
                    ((AddPhotoScreen) mContext).finish();
                }
                if(mContext instanceof  AddPhotoAfterRegistration) {
                    ((AddPhotoAfterRegistration) mContext).finish();
                }
            }
        });
        return convertView;
    }
}
