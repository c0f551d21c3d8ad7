/*
 * Holds the content for one promotion popup (an icon resource id, a member bitmap, up to three
 * image strings, a title, body text and a button label) and offers static helpers that put an int
 * resource, a Bitmap or a URL into an ImageView. Values are set only through the two constructors
 * and then read back through getters; there are no setters.
 */
package com.seldenor;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.text.UiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each instance holds its own values.
 */
public class ContextualData {

    /**
     * Drawable resource id of the promotion's icon.
     */
    private int contextualImage;
    private Bitmap contextualMemberImage;
    /**
     * Earlier image strings. In ContextualPromotions they are null when nothing was saved for the
     * promotion.
     */
    private String contextualMemberImageOld;
    private String contextualMemberImageOne;
    private String contextualMemberImageTwo;
    private String contextualMemberName;
    private String contextualPromoContent;
    private String contextualAction;

    /**
     * Leaves contextualMemberImageOne and contextualMemberImageTwo unset, so they stay null.
     */
    public ContextualData(int contextualImage, Bitmap contextualMemberImage, String contextualMemberImageOld, String contextualMemberName, String contextualPromoContent,String contextualAction) {
        this.contextualImage = contextualImage;
        this.contextualMemberImage = contextualMemberImage;
        this.contextualMemberImageOld = contextualMemberImageOld;
        this.contextualMemberName = contextualMemberName;
        this.contextualPromoContent = contextualPromoContent;
        this.contextualAction = contextualAction;
    }

    /**
     * Used when all three image strings are supplied. ContextualPromotions calls it only for the
     * SHORT4 promotion.
     */
    public ContextualData(int contextualImage, Bitmap contextualMemberImage, String contextualMemberImageOld, String contextualMemberImageOne, String contextualMemberImageTwo, String contextualMemberName, String contextualPromoContent,String contextualAction) {
        this.contextualImage = contextualImage;
        this.contextualMemberImage = contextualMemberImage;
        this.contextualMemberImageOld = contextualMemberImageOld;
        this.contextualMemberImageOne = contextualMemberImageOne;
        this.contextualMemberImageTwo = contextualMemberImageTwo;
        this.contextualMemberName = contextualMemberName;
        this.contextualPromoContent = contextualPromoContent;
        this.contextualAction = contextualAction;
    }

    public static void loadImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);

    }

    public static void loadImagehttp(ImageView imageView, Bitmap resource) {
        imageView.setImageBitmap(resource);
    }

    /**
     * Loads imageUrl into avatar through Glide, cropped to a circle. The same gender-based avatar
     * drawable serves as the placeholder while loading and as the image when loading fails.
     */
    public static void setImageUrl(ImageView avatar, String imageUrl) {

        Context context = avatar.getContext();
        // A member gender of "M" selects the female avatar drawable, and any other value selects
        // the male one.
        int avatarDrawableId = UiUtils.isMemberGender("M") ? R.drawable.edit_avatar_female : R.drawable.edit_avatar_male;

        RequestBuilder request = Glide.with(context).asDrawable();

        request.load(imageUrl);
        RequestOptions options = new RequestOptions().placeholder(avatarDrawableId).error(avatarDrawableId);
        request.apply(options.circleCrop()).into(avatar);
    }

    public int getContextualImage() {
        return contextualImage;
    }

    public Bitmap getContextualMemberImage() {
        return contextualMemberImage;
    }

    public String getContextualMemberImageOld() {
        return contextualMemberImageOld;
    }

    public String getContextualMemberName() {
        return contextualMemberName;
    }
    public String getContextualMemberImageOne() {
        return contextualMemberImageOne;
    }
    public String getContextualMemberImageTwo() {
        return contextualMemberImageTwo;
    }

    public String getContextualPromoContent() {
        return contextualPromoContent;
    }
    public String getContextualAction() {
        return contextualAction;
    }
}
