/*
 * Binds a list of trust-badge records to rows of a RecyclerView, one row per record, and routes
 * taps in those rows back to a caller-supplied listener. onCreateViewHolder inflates a single row
 * layout for every position. onBindViewHolder first resets every view that a previous bind may
 * have changed, then dispatches on the record's BADGETYPE to one of five bind methods. Each bind
 * method reads status codes from the record, and in some cases stored preferences, and turns on
 * only the texts, icons, borders, margins and click handlers its state needs. Upload and edit taps
 * reach the host through BadgeItemClickListener; the "Change Id" link instead edits the shared
 * list in place and redraws it.
 */
package com.seldenor.trustbadge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.databinding.TrustBadgeNotVerifiedLayBinding;
import com.seldenor.view.identitybadge.DialogManagerNew;
import com.seldenor.view.identitybadge.SelectCertificate;

import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import java.util.ArrayList;

/**
 * Only one view type is ever created, so every holder passed to onBindViewHolder is a VhTrustBadge
 * and the cast there holds. Rows are recycled, so the bind methods depend on the reset at the top
 * of onBindViewHolder and must not assume a freshly inflated layout.
 */
public class BadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Verification status codes as they arrive in the record's *VERIFIED string fields. Switches
     * compare against these constants, and a few places use the literals "1" and "4", which equal
     * BADGE_VERIFIED and BADGE_WAITING_FOR_VERIFY.
     */
    private final String BADGE_NOT_VERIFIED = "0";
    private final String BADGE_WAITING_FOR_VERIFY = "4";
    private final String BADGE_SINGLE_PAGE_WAITING_FOR_VERIFY = "5";
    private final String BADGE_VERIFIED = "1";
    private final String BADGE_VERIFIED_ERROR = "2";
    private final String BADGE_SINGLE_PAGE_VERIFIED = "3";
    /**
     * Used to resolve strings, dimensions and drawables, and passed to the document chooser
     * dialog.
     */
    private Context mContext;
    /**
     * Receives every upload, photo and location tap raised from any row.
     */
    private BadgeItemClickListener mBadgeItemClickListener;

    /**
     * The list the caller passed in, held by reference rather than copied, so the "Change Id"
     * link's edits in bindIdentityBadgeValues are visible to the caller too.
     */
    private ArrayList<TrustBadgePojo> badgesList;

    public BadgeAdapter(Context context, ArrayList<TrustBadgePojo> badgesPojo, BadgeItemClickListener mBadgeItemClickListener) {
        this.mContext = context;
        this.badgesList = badgesPojo;
        this.mBadgeItemClickListener = mBadgeItemClickListener;
    }


    @Override
    public int getItemCount() {
        // One row per record; duplicates in the list simply produce duplicate rows.
        return badgesList.size();
    }

    /**
     * The reset below sets each view back to a known baseline before the per-type bind runs.
     * Without it, a row recycled from a verified badge would keep its border, tick, margins or
     * click handlers.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast cannot fail because onCreateViewHolder only ever returns VhTrustBadge.
        VhTrustBadge mHolder = (VhTrustBadge) holder;

        // Every optional line, icon and document link starts hidden. Each bind method turns back
        // on only the ones it uses.
        mHolder.binding.tvContent1.setVisibility(View.GONE);
        mHolder.binding.tvContent2.setVisibility(View.GONE);
        mHolder.binding.tvContentImg1.setVisibility(View.GONE);
        mHolder.binding.tvContentImg2.setVisibility(View.GONE);
        mHolder.binding.tvDoc1.setVisibility(View.GONE);
        mHolder.binding.tvDoc2.setVisibility(View.GONE);
        mHolder.binding.tvDoc3.setVisibility(View.GONE);
        mHolder.binding.tvInfoText.setVisibility(View.GONE);
        mHolder.binding.ivVerified.setVisibility(View.GONE);
        mHolder.binding.titleDesc.setVisibility(View.VISIBLE);
        // The typeface and size are restored here because the profile bind switches tvContent1 and
        // tvContent2 to a light 12sp style for some states.
        mHolder.binding.tvContent1.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
        mHolder.binding.tvContent2.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
        mHolder.binding.tvContent1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._14sp));
        mHolder.binding.tvContent2.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._14sp));
        // Baseline top margins: 20 and 7 raw pixels for the two content rows, and a _3sdp
        // dimension (converted to pixels and truncated to int) for the first two document links.
        // The bind methods widen these per state.
        LinearLayout.LayoutParams paramsContent1 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
        paramsContent1.setMargins(0, 20, 0, 0);
        LinearLayout.LayoutParams paramsContent2 = (LinearLayout.LayoutParams) mHolder.binding.tvContent2Parent.getLayoutParams();
        paramsContent2.setMargins(0, 7, 0, 0);
        LinearLayout.LayoutParams paramsDoc1 = (LinearLayout.LayoutParams) mHolder.binding.tvDoc1.getLayoutParams();
        paramsDoc1.setMargins(0, (int) mContext.getResources().getDimension(R.dimen._3sdp), 0, 0);
        LinearLayout.LayoutParams paramsDoc2 = (LinearLayout.LayoutParams) mHolder.binding.tvDoc2.getLayoutParams();
        paramsDoc2.setMargins((int) mContext.getResources().getDimension(R.dimen._3sdp)
         , (int) mContext.getResources().getDimension(R.dimen._3sdp), 0, 0);

        // Setting the params again makes the edited margins take effect on the views.
        mHolder.binding.tvContent1Parent.setLayoutParams(paramsContent1);
        mHolder.binding.tvContent2Parent.setLayoutParams(paramsContent2);
        mHolder.binding.tvDoc1.setLayoutParams(paramsDoc1);
        mHolder.binding.tvDoc2.setLayoutParams(paramsDoc2);

        // Clears the verified or rejected border drawable that a previous bind may have set.
        mHolder.binding.badgeRowParent.setBackgroundColor(Color.TRANSPARENT);
        // Clears handlers left over from an earlier bind. In the paths where a bind method sets no
        // new handler, tapping the view does nothing.
        mHolder.binding.tvDoc1.setOnClickListener(null);
        mHolder.binding.tvDoc2.setOnClickListener(null);
        mHolder.binding.tvDoc3.setOnClickListener(null);

        // Long tvDoc2 labels scroll as a marquee for up to three passes. The marquee only runs
        // while the TextView is selected, which is why setSelected(true) is called.
        mHolder.binding.tvDoc2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mHolder.binding.tvDoc2.setSingleLine(true);
        mHolder.binding.tvDoc2.setMarqueeRepeatLimit(3);
        mHolder.binding.tvDoc2.setSelected(true);

        // The record is read by adapter position. Its BADGETYPE chooses which bind method fills
        // the row.
        TrustBadgePojo pojoData = badgesList.get(position);

        // Mapping: 1 identity, 2 profile, 3 profession, 4 social, 5 mobile.
        switch (pojoData.BADGETYPE) {
            case 1:
                bindIdentityBadgeValues(mHolder, pojoData, position);
                break;
            case 5:
                bindMobileBadgeValues(mHolder, pojoData, position);
                break;
            case 3:
                bindProfessionBadgeValues(mHolder, pojoData);
                break;
            case 2:
                bindProfileBadgeValues(mHolder, pojoData);
                break;
            case 4:
                bindSocialBadgeValues(mHolder, pojoData, position);
                break;
            // Any other type leaves the row in its reset state, showing only the title description
            // view.
            default:
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is created by UiUtils.inflateBinding without attaching it to the parent,
        // which is left to RecyclerView.
        TrustBadgeNotVerifiedLayBinding binding = (TrustBadgeNotVerifiedLayBinding) UiUtils.inflateBinding(parent, R.layout.trust_badge_not_verified_lay, parent, false);

        return new VhTrustBadge(binding);
    }

    /**
     * The host's callbacks for row taps. The docType and pageSide pairs sent here are ("licence"
     * or "passport", "back"), whatever the chooser dialog returns, ("selfie", ""), ("education",
     * "") and ("salaryslip", "").
     */
    public interface BadgeItemClickListener {
        void onBadgeItemClick(String docType, String pageSide);

        /**
         * Raised from the profile row when no photo is recorded in preferences.
         */
        void onAddPhotoClick();

        /**
         * Raised from the country line in the profile row for users whose stored country key is
         * not "98".
         */
        void onEditLocationClick();

    }

    /**
     * Holds the generated binding so the bind methods can reach every view of the row directly.
     */
    public class VhTrustBadge extends RecyclerView.ViewHolder {

        public TrustBadgeNotVerifiedLayBinding binding;

        public VhTrustBadge(TrustBadgeNotVerifiedLayBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
        }
    }

    /**
     * Fills the identity row in two stages. The first stage sets texts, icons and a border from
     * IDENTITYVERIFIED and chooses titleFlag. The block after the switch then sets up tvDoc1 from
     * titleFlag. docName, picked from IDENTITYDOCUMENT, is only shown when titleFlag ends as 1.
     * position is passed in so the "Change Id" link can find this row's record in badgesList.
     */
    private void bindIdentityBadgeValues(final VhTrustBadge mHolder, final TrustBadgePojo pojo, final int position) {
        String docName = "";
        // 0 shows the document chooser, 1 the back side upload, 2 neither
        int titleFlag = 2;
        // The object returned by setBadgeText exposes the row's views by name, and this chained
        // call reads titleDesc from it to set the description text.
        UiUtils.setBadgeText(mContext, R.string.identity_badge_title, mHolder.binding.titleBadge, mHolder).titleDesc
                .setText(mContext.getString(R.string.identity_badge_text));

        // Null, empty and BADGE_NOT_VERIFIED are all treated as not verified. This check also
        // keeps null out of the string switch below.
        if (pojo.IDENTITYVERIFIED == null || pojo.IDENTITYVERIFIED.equals("") || pojo.IDENTITYVERIFIED.equals(BADGE_NOT_VERIFIED)) {
            mHolder.binding.tvInfoText.setVisibility(View.VISIBLE);
            mHolder.binding.tvInfoText.setText(mContext.getString(R.string.badge_doc_not_verify_text));
            titleFlag = 0;
        } else {
            // Any other code shows the status line. A code outside the five cases handled below
            // shows that line with only the generic description and no icon.
            mHolder.binding.tvContent1.setVisibility(View.VISIBLE);

            // The match ignores case, so "Licence" and "LICENCE" both select the driving licence
            // label. Any other value, including null, leaves docName empty.
            if (pojo.IDENTITYDOCUMENT != null && pojo.IDENTITYDOCUMENT.equalsIgnoreCase("licence")) {
                docName = mContext.getString(R.string.driving_license);
            } else if (pojo.IDENTITYDOCUMENT != null && pojo.IDENTITYDOCUMENT.equalsIgnoreCase("pan")) {
                docName = mContext.getString(R.string.pan_card);
            } else if (pojo.IDENTITYDOCUMENT != null && pojo.IDENTITYDOCUMENT.equalsIgnoreCase("passport")) {
                docName = mContext.getString(R.string.passport);
            }
            mHolder.binding.tvContentImg1.setVisibility(View.VISIBLE);

            // IDENTITYVERIFIED is known to be non-null and non-empty here.
            switch (pojo.IDENTITYVERIFIED) {
                case BADGE_VERIFIED:
                    // Fully verified: tick icon, verified border and the verified mark, with the
                    // status line pushed down by _16sdp.
                    UiUtils.setBadgeText(mContext, R.string.identity_badge_doc_verified_desc, mHolder.binding.titleDesc, mHolder).tvContent1
                            .setText(pojo.IDENTITYSTATUS);
                    mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);
                    mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_verified_border);
                    mHolder.binding.ivVerified.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams paramsC1 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
                    paramsC1.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._16sdp), 0, 0);
                    mHolder.binding.tvContent1Parent.setLayoutParams(paramsC1);
                    break;
                // Rejected: titleFlag 0, so the block after the switch hides tvDoc2 and tvDoc3
                // again and relabels tvDoc1 with choose_document. The row therefore ends with the
                // error icon, rejected border and the document chooser link.
                case BADGE_VERIFIED_ERROR:
                    titleFlag = 0;
                    mHolder.binding.tvContent1.setText(pojo.IDENTITYSTATUS);
                    mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_error);
                    mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_rejected_border);
                    mHolder.binding.tvDoc1.setVisibility(View.VISIBLE);
                    mHolder.binding.tvDoc2.setVisibility(View.VISIBLE);
                    mHolder.binding.tvDoc3.setVisibility(View.VISIBLE);

                    UiUtils.setBadgeText(mContext, R.string.driving_license, mHolder.binding.tvDoc1, mHolder);
                    UiUtils.setBadgeText(mContext, R.string.pan_card, mHolder.binding.tvDoc2, mHolder);
                    // Only the margin is taken from this chained call, and it is applied to
                    // tvContent1Parent after the passport label is set.
                    paramsC1 = (LinearLayout.LayoutParams) UiUtils.setBadgeText(mContext, R.string.passport, mHolder.binding.tvDoc3, mHolder).tvContent1Parent.getLayoutParams();
                    paramsC1.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._16sdp), 0, 0);
                    mHolder.binding.tvContent1Parent.setLayoutParams(paramsC1);
                    break;
                // Waiting for review: tick and verified border but no verified mark, and titleFlag
                // stays 2, so no document link is offered.
                case BADGE_WAITING_FOR_VERIFY:
                    UiUtils.setBadgeText(mContext, R.string.identity_badge_doc_wait_desc, mHolder.binding.titleDesc, mHolder).tvContent1
                            .setText(pojo.IDENTITYSTATUS);
                    mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);
                    mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_verified_border);

                    paramsC1 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
                    paramsC1.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._17sdp), 0, 0);
                    mHolder.binding.tvContent1Parent.setLayoutParams(paramsC1);
                    break;
                // One page verified: titleFlag 1 makes tvDoc1 show docName, the document label
                // chosen above. Tapping it asks for the back side of a licence or passport.
                case BADGE_SINGLE_PAGE_VERIFIED:
                    titleFlag = 1;
                    UiUtils.setBadgeText(mContext, R.string.identity_badge_doc_verified_desc, mHolder.binding.titleDesc, mHolder).tvContent1
                            .setText(pojo.IDENTITYSTATUS);
                    mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);

                    break;
                // One page uploaded and waiting: tvDoc1 becomes a back-side upload link, and the
                // info text gains a "Change Id" link that resets the record to not verified.
                case BADGE_SINGLE_PAGE_WAITING_FOR_VERIFY:
                    docName = "Upload Back Side";
                    titleFlag = 1;
                    mHolder.binding.tvContent1.setText(pojo.IDENTITYSTATUS);
                    mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);
                    mHolder.binding.tvInfoText.setVisibility(View.VISIBLE);

                    // Example: if the resource text is 30 characters, amazingText is 42 characters
                    // and start is 33, so the clickable span covers exactly "Change Id" and leaves
                    // out the three-character " - " separator.
                    String amazingText = mContext.getString(R.string.badge_doc_not_single_page_text) + " - Change Id";
                    int start = mContext.getString(R.string.badge_doc_not_single_page_text).length() + 3;

                    SpannableString spannableStringnew = new SpannableString(amazingText);

                    // The link edits the shared record rather than calling the host. It clears the
                    // document and status and sets the code to BADGE_NOT_VERIFIED, so the next
                    // bind of this row takes the not-verified path and offers the chooser.
                    ClickableSpan clickableSpannewCs = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            TrustBadgePojo tpj = badgesList.get(position);
                            tpj.IDENTITYDOCUMENT = "";
                            tpj.IDENTITYVERIFIED = BADGE_NOT_VERIFIED;
                            tpj.IDENTITYSTATUS = "";
                            badgesList.set(position, tpj);
                            // Redraws every row, which rebinds this one from the edited record.
                            notifyDataSetChanged();
                        }
                    };


                    // Flag 0 passes no span flags to setSpan.
                    spannableStringnew.setSpan(clickableSpannewCs, start, amazingText.length(), 0);


                    // Without LinkMovementMethod, taps on the ClickableSpan are not delivered.
                    mHolder.binding.tvInfoText.setMovementMethod(LinkMovementMethod.getInstance());
                    mHolder.binding.tvInfoText.setText(spannableStringnew, TextView.BufferType.SPANNABLE);

                    // In this state only, tvDoc1 sits _12sdp below the content above it.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHolder.binding.tvDoc1.getLayoutParams();
                    params.setMargins(0, (int) mContext.getResources().getDimension(R.dimen._12sdp), 0, 0);
                    mHolder.binding.tvDoc1.setLayoutParams(params);

                    paramsC1 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
                    paramsC1.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._18sdp), 0, 0);
                    mHolder.binding.tvContent1Parent.setLayoutParams(paramsC1);

                    break;

            }
        }
        // titleFlag 0 covers not verified and rejected, and shows only the first document link.
        if (titleFlag == 0) {
            mHolder.binding.tvDoc1.setVisibility(View.VISIBLE);
            mHolder.binding.tvDoc2.setVisibility(View.GONE);
            mHolder.binding.tvDoc3.setVisibility(View.GONE);
            UiUtils.setBadgeText(mContext, R.string.choose_document, mHolder.binding.tvDoc1, mHolder).tvDoc1.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chooser returns a form id and a document value through
                            // SelectCertificate. Both are passed unchanged to onBadgeItemClick as
                            // docType and pageSide.
                            DialogManagerNew.Companion.getINSTANCE().chooseCertificate(mContext, new SelectCertificate() {
                                @Override
                                public void clickAction(String frmid, String document) {
                                    mBadgeItemClickListener.onBadgeItemClick(frmid, document);
                                }
                            });
                        }
                    });
        } else if (titleFlag == 1) {
            // titleFlag 1 covers both single-page states. docName may be empty for
            // SINGLE_PAGE_VERIFIED when IDENTITYDOCUMENT matched none of the three document names.
            mHolder.binding.tvDoc1.setVisibility(View.VISIBLE);

            mHolder.binding.tvDoc1.setText(docName);
            mHolder.binding.tvDoc1.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only licence and passport have a back side here. For "pan" or any
                            // other value the tap sends nothing.
                            if (pojo.IDENTITYDOCUMENT != null && pojo.IDENTITYDOCUMENT.equalsIgnoreCase("licence")) {
                                mBadgeItemClickListener.onBadgeItemClick("licence", "back");
                            } else if (pojo.IDENTITYDOCUMENT != null && pojo.IDENTITYDOCUMENT.equalsIgnoreCase("passport")) {
                                mBadgeItemClickListener.onBadgeItemClick("passport", "back");
                            }
                        }
                    });
        }
    }

    /**
     * Fills the profile row. Whether a photo exists comes from preferences rather than from the
     * record. Only when a photo exists is PROFILEVERIFIED consulted, with separate text for users
     * whose stored country key is not "98". clickValue records whether tvDoc3 should become the
     * selfie upload link.
     */
    private void bindProfileBadgeValues(final VhTrustBadge mHolder, TrustBadgePojo pojo) {
        // tvDoc3 starts visible for every profile state. The verified and waiting cases hide it
        // again.
        mHolder.binding.tvDoc3.setVisibility(View.VISIBLE);
        mHolder.binding.titleBadge.setText(mContext.getString(R.string.profile_badge_title));
        // Photo availability is read from the "RememberPassword" preference store, defaulting to
        // null when the key is absent.
        PreferenceHelper prefs = new PreferenceHelper("RememberPassword");
        String photoAvail = (String) prefs.getValueOrDefault("Photo_available", null);
        boolean clickValue = false;

        // Null, empty and "N" (any case) mean no photo. tvDoc3 then opens the photo flow instead
        // of the selfie flow, and verification status is not shown at all.
        if (photoAvail == null || photoAvail.equals("") || photoAvail.equalsIgnoreCase("N")) {
            mHolder.binding.tvContent1.setVisibility(View.VISIBLE);
            TextView tvContent1 = UiUtils.setBadgeText(mContext, R.string.profile_badge_desc, mHolder.binding.titleDesc, mHolder).tvContent1;
            TextView tvDoc3 = UiUtils.setBadgeText(mContext, R.string.profile_badge_add_photo_text, tvContent1, mHolder).tvDoc3;

            // Only the returned tvDoc3 is used here, to attach the add-photo handler.
            UiUtils.setBadgeText(mContext, R.string.profile_badge_add_profile_pic, tvDoc3, mHolder).tvDoc3.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBadgeItemClickListener.onAddPhotoClick();
                        }
                    });
        } else {

            // The default "" also differs from "98", so a missing country key counts as NRI.
            boolean isNRI = !((String) UiUtils.getSecondaryFromNewMapOther("RememberPassword", "PI_country_key", "")).equalsIgnoreCase("98");
            // Null, empty and BADGE_NOT_VERIFIED are treated alike, which also keeps null out of
            // the switch below. These states leave clickValue true so tvDoc3 starts the selfie
            // upload.
            if (pojo.PROFILEVERIFIED == null || pojo.PROFILEVERIFIED.equals("") || pojo.PROFILEVERIFIED.equals(BADGE_NOT_VERIFIED)) {

                if (isNRI) {

                    // The selected country name is formatted into both the not-verified text and
                    // the edit-location line.
                    String country = (String) UiUtils.getFromNewMap("CountrySelected", "");

                    mHolder.binding.titleDesc.setText(mContext.getString(R.string.profile_badge_desc_nri));
                    mHolder.binding.tvContent1.setVisibility(View.VISIBLE);
                    mHolder.binding.tvContent2.setVisibility(View.VISIBLE);
                    // These two lines use a smaller 12sp light style. The reset in
                    // onBindViewHolder restores the 14sp regular style for the next bind.
                    mHolder.binding.tvContent1.setText(mContext.getString(R.string.profile_badge_not_verified_nri, country));
                    mHolder.binding.tvContent1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._12sp));

                    mHolder.binding.tvContent1.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                    mHolder.binding.tvContent2.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

                    // The take-a-selfie label goes on tvDoc3. Only the margin params are used from
                    // the returned object.
                    LinearLayout.LayoutParams paramsC1 = (LinearLayout.LayoutParams) UiUtils.setBadgeText(mContext, R.string.profile_badge_take_a_selfie, mHolder.binding.tvDoc3, mHolder).tvContent1Parent.getLayoutParams();
                    paramsC1.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._18sdp), 0, 0);

                    LinearLayout.LayoutParams paramsC2 = (LinearLayout.LayoutParams) mHolder.binding.tvContent2Parent.getLayoutParams();
                    paramsC2.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._9sdp), 0, 0);

                    mHolder.binding.tvContent1Parent.setLayoutParams(paramsC1);
                    mHolder.binding.tvContent2Parent.setLayoutParams(paramsC2);


                    // Tapping the country line lets the host change the location rather than
                    // upload a document.
                    mHolder.binding.tvContent2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBadgeItemClickListener.onEditLocationClick();
                        }
                    });

                    // The format string must contain the six-character marker [icon]. An ImageSpan
                    // covering exactly indexc to indexc + 6 replaces it with a gray arrow
                    // drawable.
                    String contentText = mContext.getString(R.string.profile_badge_edit_country_nri, country);

                    int indexc = contentText.indexOf("[icon]");

                    SpannableString spannableString = new SpannableString(contentText);
                    // The drawable needs bounds before ImageSpan can draw it, so its intrinsic
                    // size is used.
                    Drawable image = mContext.getResources().getDrawable(R.drawable.arrow_right_gray);
                    image.setBounds(0, 0, image.getIntrinsicWidth(),
                            image.getIntrinsicHeight());
                    spannableString.setSpan(new ImageSpan(image, ImageSpan.ALIGN_BASELINE),
                            indexc, indexc + 6,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mHolder.binding.tvContent2.setText(spannableString);
                    mHolder.binding.tvContent2.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._12sp));

                } else {
                    // Users with country key "98" get the standard description and not-verified
                    // text, with no location line.
                    mHolder.binding.tvContent1.setVisibility(View.VISIBLE);
                    TextView tvContent1 = UiUtils.setBadgeText(mContext, R.string.profile_badge_desc, mHolder.binding.titleDesc, mHolder).tvContent1;
                    UiUtils.setBadgeText(mContext, R.string.profile_badge_not_verified_text, tvContent1, mHolder).tvContent1
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._12sp));
                    UiUtils.setBadgeText(mContext, R.string.profile_badge_take_a_selfie, mHolder.binding.tvDoc3, mHolder).tvContent1
                            .setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
                    params.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._18sdp), 0, 0);
                    mHolder.binding.tvContent1Parent.setLayoutParams(params);
                }
                clickValue = true;

            } else {
                // PROFILEVERIFIED is non-null and non-empty here. A code outside the three cases
                // below shows only the status line with the generic description, and no selfie
                // handler is attached.
                mHolder.binding.tvContent1.setVisibility(View.VISIBLE);
                String pr_status = pojo.PROFILESTATUS;
                switch (pojo.PROFILEVERIFIED) {
                    case BADGE_VERIFIED:
                        // Verified: the selfie link is hidden, and the description text depends on
                        // isNRI.
                        mHolder.binding.tvDoc3.setVisibility(View.GONE);
                        UiUtils.setBadgeText(mContext, isNRI ? R.string.profile_badge_verified_desc_nri : R.string.profile_badge_verified_desc, mHolder.binding.titleDesc, mHolder).tvContent1
                                .setText(pr_status);
                        mHolder.binding.tvContentImg1.setVisibility(View.VISIBLE);
                        mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);
                        mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_verified_border);
                        mHolder.binding.ivVerified.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams paramsC1 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
                        paramsC1.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._20sdp), 0, 0);
                        mHolder.binding.tvContent1Parent.setLayoutParams(paramsC1);

                        // The location status line with its own tick appears only when
                        // LOCATIONSTATUS is non-empty.
                        if (!pojo.LOCATIONSTATUS.isEmpty()) {
                            mHolder.binding.tvContent2.setVisibility(View.VISIBLE);
                            mHolder.binding.tvContent2.setText(pojo.LOCATIONSTATUS);
                            mHolder.binding.tvContentImg2.setVisibility(View.VISIBLE);
                            mHolder.binding.tvContentImg2.setImageResource(R.drawable.trust_badge_tick);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHolder.binding.tvContent2Parent.getLayoutParams();
                            params.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._12sdp), 0, 0);
                            mHolder.binding.tvContent2Parent.setLayoutParams(params);
                        }


                        break;
                    // Rejected: error icon and rejected border, and the take-a-selfie link stays
                    // visible for a retry.
                    case BADGE_VERIFIED_ERROR:
                        mHolder.binding.titleDesc.setText(isNRI ? mContext.getString(R.string.profile_badge_desc_nri) : mContext.getString(R.string.profile_badge_desc));
                        mHolder.binding.tvContent1.setText(pr_status);
                        // setBadgeText labels tvDoc3, and the returned object is used to show the
                        // status icon.
                        UiUtils.setBadgeText(mContext, R.string.profile_badge_take_a_selfie, mHolder.binding.tvDoc3, mHolder).tvContentImg1.setVisibility(View.VISIBLE);
                        mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_error);

                        mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_rejected_border);
                        LinearLayout.LayoutParams paramsC12 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
                        paramsC12.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._18sdp), 0, 0);
                        mHolder.binding.tvContent1Parent.setLayoutParams(paramsC12);
                        // A retry is allowed, so tvDoc3 gets the selfie handler below.
                        clickValue = true;
                        break;
                    // Waiting: tick and verified border, but no verified mark and no upload link.
                    case BADGE_WAITING_FOR_VERIFY:
                        mHolder.binding.tvDoc3.setVisibility(View.GONE);
                        mHolder.binding.titleDesc.setText(isNRI ? mContext.getString(R.string.profile_badge_desc_nri) : mContext.getString(R.string.profile_badge_desc));
                        mHolder.binding.tvContent1.setText(pr_status);
                        mHolder.binding.tvContentImg1.setVisibility(View.VISIBLE);
                        mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);
                        mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_verified_border);

                        LinearLayout.LayoutParams paramsC13 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
                        paramsC13.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._17sdp), 0, 0);
                        mHolder.binding.tvContent1Parent.setLayoutParams(paramsC13);
                        break;

                }
            }
            // Only the not-verified and rejected paths reach this with clickValue true.
            if (clickValue) {
                mHolder.binding.tvDoc3.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBadgeItemClickListener.onBadgeItemClick("selfie", "");
                            }
                        });
            }
        }
    }

    /**
     * Fills the social row from the Facebook status alone. Only BADGE_VERIFIED counts as linked;
     * null and every other code show the not-linked prompt. position is not used.
     */
    private void bindSocialBadgeValues(final VhTrustBadge mHolder, TrustBadgePojo pojo, final int position) {

        mHolder.binding.titleBadge.setText(mContext.getString(R.string.social_badge_title));
        boolean fbverified = pojo.FACEBOOKVERIFIED != null && pojo.FACEBOOKVERIFIED.equals(BADGE_VERIFIED);
        // Not linked: tvDoc1 is shown with the Facebook label, and no new click handler is
        // attached here.
        if (!fbverified) {
            TextView tvContent1 = UiUtils.setBadgeText(mContext, R.string.social_badge_desc, mHolder.binding.titleDesc, mHolder).tvContent1;
            UiUtils.setBadgeText(mContext, R.string.social_badge_not_verified_text, tvContent1, mHolder).tvDoc1.setVisibility(View.VISIBLE);
            mHolder.binding.tvDoc1.setText(mContext.getString(R.string.facebook));

        } else {
            // Linked: tick, status text, verified border and verified mark, with the status line
            // _16sdp down.
            mHolder.binding.tvDoc1.setVisibility(View.GONE);
            UiUtils.setBadgeText(mContext, R.string.social_linked, mHolder.binding.titleDesc, mHolder).tvContentImg1.setVisibility(View.VISIBLE);
            mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);
            mHolder.binding.tvContent1.setVisibility(View.VISIBLE);
            mHolder.binding.tvContent1.setText(pojo.FACEBOOKSTATUS);
            mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_verified_border);
            mHolder.binding.ivVerified.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams paramsC1 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
            paramsC1.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._16sdp), 0, 0);
            mHolder.binding.tvContent1Parent.setLayoutParams(paramsC1);
        }
    }

    /**
     * Fills the professional row in three passes: the education status, then the salary slip
     * status when titleFlag is 1, then overrides for the two combined states where both codes are
     * equal. Each pass may overwrite texts and visibility set by the previous one, so their order
     * decides the final look. tvDoc1 and tvDoc2 always end with the education and salary slip
     * upload handlers.
     */
    private void bindProfessionBadgeValues(final VhTrustBadge mHolder, TrustBadgePojo pojo) {

        mHolder.binding.titleBadge.setText(mContext.getString(R.string.professional_badge_title));

        // titleFlag 0 shows only the education document and skips every salary slip step.
        // titleFlag 1 shows both documents.
        int titleFlag = 0;
        // Default tvDoc2 label. The education waiting and verified cases replace it with the
        // upload_salary_certifi text when titleFlag is 1.
        String docName = mContext.getString(R.string.salary_slip);

        // The occupation id is read from the "RememberPassword" store with "" as default. Only
        // "67", "72" and "102" give titleFlag 0; the empty default gives 1.
        String occupationId = (String) UiUtils.getFromNewMapOther("RememberPassword", "Occupationid", "");

        if (occupationId.equals("67") || occupationId.equals("72") || occupationId.equals("102")) {
            titleFlag = 0;
        } else {
            titleFlag = 1;
        }

        mHolder.binding.titleDesc.setText(titleFlag == 1 ? mContext.getString(R.string.professional_badge_desc) : mContext.getString(R.string.professional_badge_desc_not_working));

        // The info text gets a _22sdp top margin in every professional state. onBindViewHolder
        // does not reset this margin.
        LinearLayout.LayoutParams paramInfo = (LinearLayout.LayoutParams) mHolder.binding.tvInfoText.getLayoutParams();
        paramInfo.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._22sdp), 0, 0);
        mHolder.binding.tvInfoText.setLayoutParams(paramInfo);

        // Exact string match. "" is handled like BADGE_NOT_VERIFIED, and an unlisted code leaves
        // the education part blank.
        switch (pojo.EDUCATIONVERIFIED) {
            case BADGE_NOT_VERIFIED:
            // Not uploaded: tvDoc1 shows the education link. The info text says to upload
            // education when the salary slip code is anything other than BADGE_NOT_VERIFIED, and
            // shows the initial text otherwise.
            case "":
                mHolder.binding.tvDoc1.setVisibility(View.VISIBLE);
                UiUtils.setBadgeText(mContext, R.string.edu_certificate, mHolder.binding.tvDoc1, mHolder).tvInfoText
                        .setVisibility(View.VISIBLE);
                // This handler is set again with the same action at the end of the method.
                UiUtils.setBadgeText(mContext, !(pojo.SALARYSLIPVERIFIED.equals(BADGE_NOT_VERIFIED)) ? R.string.professional_edu_info_upload_text : R.string.professional_info_initial, mHolder.binding.tvInfoText, mHolder).tvDoc1
                        .setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mBadgeItemClickListener.onBadgeItemClick("education", "");
                                    }
                                });
                break;
            // Education waiting: tick and status. With titleFlag 0 the row gets the verified
            // border; with titleFlag 1 it asks for the salary document instead.
            case BADGE_WAITING_FOR_VERIFY:
                UiUtils.setBadgeText(mContext, R.string.professional_badge_after_upload_edu_desc, mHolder.binding.titleDesc, mHolder).tvContent1
                        .setVisibility(View.VISIBLE);
                mHolder.binding.tvContent1.setText(pojo.EDUCATIONSTATUS);
                mHolder.binding.tvContentImg1.setVisibility(View.VISIBLE);
                mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);

                // titleFlag 0 means no salary slip is expected, so the education result alone
                // decides the border.
                if (titleFlag == 0) {
                    mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_verified_border);

                } else {
                    mHolder.binding.tvInfoText.setVisibility(View.VISIBLE);
                    mHolder.binding.tvInfoText.setText(mContext.getString(R.string.professional_salary_info_upload_text));
                    docName = mContext.getString(R.string.upload_salary_certifi);
                }

                LinearLayout.LayoutParams paramsC1 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
                paramsC1.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._20sdp), 0, 0);
                mHolder.binding.tvContent1Parent.setLayoutParams(paramsC1);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHolder.binding.tvDoc2.getLayoutParams();
                params.setMargins(0, (int) mContext.getResources().getDimension(R.dimen._12sdp), 0, 0);
                mHolder.binding.tvDoc2.setLayoutParams(params);

                break;
            // Education verified: like waiting, but with titleFlag 0 the verified mark is also
            // shown, since education is then the whole badge.
            case BADGE_VERIFIED:

                UiUtils.setBadgeText(mContext, R.string.professional_badge_after_verify_edu_desc, mHolder.binding.titleDesc, mHolder).tvContent1
                        .setVisibility(View.VISIBLE);
                mHolder.binding.tvContent1.setText(pojo.EDUCATIONSTATUS);
                mHolder.binding.tvContentImg1.setVisibility(View.VISIBLE);
                mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);
                if (titleFlag == 0) {
                    mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_verified_border);
                    mHolder.binding.ivVerified.setVisibility(View.VISIBLE);
                } else {
                    mHolder.binding.tvInfoText.setVisibility(View.VISIBLE);
                    mHolder.binding.tvInfoText.setText(mContext.getString(R.string.professional_salary_info_upload_text));
                    docName = mContext.getString(R.string.upload_salary_certifi);
                }

                LinearLayout.LayoutParams paramsC12 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
                paramsC12.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._20sdp), 0, 0);
                mHolder.binding.tvContent1Parent.setLayoutParams(paramsC12);

                break;
            // Education rejected: error icon, rejected border, and tvDoc1 offered again for a new
            // upload.
            case BADGE_VERIFIED_ERROR:
                mHolder.binding.tvContent1.setVisibility(View.VISIBLE);
                mHolder.binding.tvContent1.setText(pojo.EDUCATIONSTATUS);
                mHolder.binding.tvContentImg1.setVisibility(View.VISIBLE);
                mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_error);
                mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_rejected_border);
                mHolder.binding.tvDoc1.setVisibility(View.VISIBLE);

                // Only the margin is taken from this chained call, after tvDoc1 is relabeled.
                LinearLayout.LayoutParams paramsC13 = (LinearLayout.LayoutParams) UiUtils.setBadgeText(mContext, R.string.edu_certificate, mHolder.binding.tvDoc1, mHolder).tvContent1Parent.getLayoutParams();
                paramsC13.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._20sdp), 0, 0);
                mHolder.binding.tvContent1Parent.setLayoutParams(paramsC13);


                break;

        }

        // This second pass runs only when titleFlag is 1, that is, when a salary slip is expected.
        if (titleFlag != 0) {

            // Exact string match, with "" treated like BADGE_NOT_VERIFIED. An unlisted code leaves
            // only the education part set.
            switch (pojo.SALARYSLIPVERIFIED) {
                case BADGE_NOT_VERIFIED:
                case "":
                    UiUtils.setBadgeText(mContext, R.string.professional_badge_desc, mHolder.binding.titleDesc, mHolder).tvDoc2
                            .setVisibility(View.VISIBLE);
                    // docName is the salary_slip text unless the education pass replaced it with
                    // the upload_salary_certifi text.
                    mHolder.binding.tvDoc2.setText(docName);
                    mHolder.binding.tvInfoText.setVisibility(View.VISIBLE);
                    // The initial info text is kept only while education is also
                    // BADGE_NOT_VERIFIED. Any other education code, including "", shows the
                    // salary-upload text.
                    mHolder.binding.tvInfoText.setText(mContext.getString(!(pojo.EDUCATIONVERIFIED.equals(BADGE_NOT_VERIFIED)) ? R.string.professional_salary_info_upload_text : R.string.professional_info_initial));
                    break;
                // Salary slip waiting: the description depends on education. Verified education
                // gets the salary-uploaded text, and not-verified education re-offers tvDoc1 as
                // the education link.
                case BADGE_WAITING_FOR_VERIFY:
                    if (pojo.EDUCATIONVERIFIED.equals(BADGE_VERIFIED)) {
                        mHolder.binding.titleDesc.setText(mContext.getString(R.string.professional_badge_after_upload_salary_desc));
                    } else if (pojo.EDUCATIONVERIFIED.equals(BADGE_NOT_VERIFIED)) {
                        mHolder.binding.tvDoc1.setVisibility(View.VISIBLE);
                        mHolder.binding.tvInfoText.setVisibility(View.VISIBLE);
                        UiUtils.setBadgeText(mContext, R.string.professional_edu_info_upload_text, mHolder.binding.tvInfoText, mHolder).tvDoc1
                                .setText(mContext.getString(R.string.upload_edu_certifi));
                    }
                    // The salary status sits in the second content line with its own tick, _20sdp
                    // down.
                    mHolder.binding.tvContent2.setVisibility(View.VISIBLE);
                    mHolder.binding.tvContent2.setText(pojo.SALARYSLIPSTATUS);
                    mHolder.binding.tvContentImg2.setVisibility(View.VISIBLE);
                    mHolder.binding.tvContentImg2.setImageResource(R.drawable.trust_badge_tick);
                    LinearLayout.LayoutParams paramsC12 = (LinearLayout.LayoutParams) mHolder.binding.tvContent2Parent.getLayoutParams();
                    paramsC12.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._20sdp), 0, 0);
                    mHolder.binding.tvContent2Parent.setLayoutParams(paramsC12);
                    LinearLayout.LayoutParams paramsDoc1 = (LinearLayout.LayoutParams) mHolder.binding.tvDoc1.getLayoutParams();
                    paramsDoc1.setMargins(0, (int) mContext.getResources().getDimension(R.dimen._12sdp), 0, 0);
                    mHolder.binding.tvDoc1.setLayoutParams(paramsDoc1);
                    break;
                // Salary slip rejected: error icon, rejected border and tvDoc2 shown again as the
                // salary upload link.
                case BADGE_VERIFIED_ERROR:
                    UiUtils.setBadgeText(mContext, R.string.professional_badge_desc, mHolder.binding.titleDesc, mHolder).tvContent2
                            .setVisibility(View.VISIBLE);
                    mHolder.binding.tvContent2.setText(pojo.SALARYSLIPSTATUS);
                    mHolder.binding.tvContentImg2.setVisibility(View.VISIBLE);
                    mHolder.binding.tvContentImg2.setImageResource(R.drawable.trust_badge_error);
                    mHolder.binding.tvDoc2.setVisibility(View.VISIBLE);
                    // Example: with education "4" or "1" the link reads upload_salary_certifi, and
                    // with "0", "2" or "" it reads salary_slip.
                    if (pojo.EDUCATIONVERIFIED.equals("4") || pojo.EDUCATIONVERIFIED.equals(BADGE_VERIFIED)) {
                        mHolder.binding.tvDoc2.setText(mContext.getString(R.string.upload_salary_certifi));
                    } else {
                        mHolder.binding.tvDoc2.setText(mContext.getString(R.string.salary_slip));
                    }
                    mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_rejected_border);

                    LinearLayout.LayoutParams paramsC13 = (LinearLayout.LayoutParams) mHolder.binding.tvContent2Parent.getLayoutParams();
                    paramsC13.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._20sdp), 0, 0);
                    mHolder.binding.tvContent2Parent.setLayoutParams(paramsC13);

                    break;
                // Salary slip verified: the same education-dependent description and link as the
                // waiting case, but with a final-state description when both are verified.
                case BADGE_VERIFIED:
                    if (pojo.EDUCATIONVERIFIED.equals(BADGE_VERIFIED)) {
                        mHolder.binding.titleDesc.setText(mContext.getString(R.string.professional_badge_after_verify_salary_desc));
                    } else if (pojo.EDUCATIONVERIFIED.equals(BADGE_NOT_VERIFIED)) {
                        mHolder.binding.tvDoc1.setVisibility(View.VISIBLE);
                        mHolder.binding.tvInfoText.setVisibility(View.VISIBLE);
                        UiUtils.setBadgeText(mContext, R.string.upload_edu_certifi, mHolder.binding.tvDoc1, mHolder).tvInfoText
                                .setText(mContext.getString(R.string.professional_edu_info_upload_text));
                    }
                    mHolder.binding.tvContent2.setVisibility(View.VISIBLE);
                    mHolder.binding.tvContent2.setText(pojo.SALARYSLIPSTATUS);
                    mHolder.binding.tvContentImg2.setVisibility(View.VISIBLE);
                    mHolder.binding.tvContentImg2.setImageResource(R.drawable.trust_badge_tick);

                    LinearLayout.LayoutParams paramsC14 = (LinearLayout.LayoutParams) mHolder.binding.tvContent2Parent.getLayoutParams();
                    paramsC14.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._20sdp), 0, 0);
                    mHolder.binding.tvContent2Parent.setLayoutParams(paramsC14);
                    break;
            }


            // Both waiting ("4"): a single both-uploaded description, ticks on both status lines,
            // the verified border and no info text. This replaces what the two passes above set.
            if (pojo.SALARYSLIPVERIFIED.equals("4") && pojo.EDUCATIONVERIFIED.equals("4")) {
                // The chained VISIBLE is followed by GONE on the next line, so the info text ends
                // hidden.
                UiUtils.setBadgeText(mContext, R.string.professional_badge_both_upload_desc, mHolder.binding.titleDesc, mHolder).tvInfoText
                         .setVisibility(View.VISIBLE);
                mHolder.binding.tvInfoText.setVisibility(View.GONE);
                mHolder.binding.tvContent1.setText(pojo.EDUCATIONSTATUS);
                mHolder.binding.tvContent2.setText(pojo.SALARYSLIPSTATUS);

                mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);
                mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_verified_border);

                mHolder.binding.tvContent1.setVisibility(View.VISIBLE);
                mHolder.binding.tvContentImg1.setVisibility(View.VISIBLE);
                mHolder.binding.tvContent2.setVisibility(View.VISIBLE);
                mHolder.binding.tvContentImg2.setVisibility(View.VISIBLE);
                // The hide is repeated after the status lines are shown, so the info text is
                // hidden whatever the passes above set.
                mHolder.binding.tvInfoText.setVisibility(View.GONE);


                LinearLayout.LayoutParams paramsC1 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
                paramsC1.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._18sdp), 0, 0);
                mHolder.binding.tvContent1Parent.setLayoutParams(paramsC1);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHolder.binding.tvContent2Parent.getLayoutParams();
                params.setMargins(0, (int) mContext.getResources().getDimension(R.dimen._12sdp), 0, 0);
                mHolder.binding.tvContent2Parent.setLayoutParams(params);

            } else if (pojo.SALARYSLIPVERIFIED.equals("1") && pojo.EDUCATIONVERIFIED.equals("1")) {

                // Both verified ("1"): both status lines with ticks, the verified border and the
                // verified mark. This is the only professional state with titleFlag 1 that shows
                // the mark.
                UiUtils.setBadgeText(mContext, R.string.professional_badge_after_upload_verified_desc, mHolder.binding.titleDesc, mHolder).tvInfoText
                        .setVisibility(View.GONE);

                mHolder.binding.tvContent1.setVisibility(View.VISIBLE);
                mHolder.binding.tvContent1.setText(pojo.EDUCATIONSTATUS);
                mHolder.binding.tvContent2.setText(pojo.SALARYSLIPSTATUS);

                mHolder.binding.tvContent2.setVisibility(View.VISIBLE);
                mHolder.binding.tvContent2.setText(pojo.SALARYSLIPSTATUS);

                mHolder.binding.tvContentImg1.setVisibility(View.VISIBLE);
                mHolder.binding.tvContentImg2.setVisibility(View.VISIBLE);
                mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);
                mHolder.binding.tvContentImg2.setImageResource(R.drawable.trust_badge_tick);
                mHolder.binding.ivVerified.setVisibility(View.VISIBLE);
                mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_verified_border);

                LinearLayout.LayoutParams paramsC1 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
                paramsC1.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._16sdp), 0, 0);
                mHolder.binding.tvContent1Parent.setLayoutParams(paramsC1);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHolder.binding.tvContent2Parent.getLayoutParams();
                params.setMargins(0, (int) mContext.getResources().getDimension(R.dimen._12sdp), 0, 0);
                mHolder.binding.tvContent2Parent.setLayoutParams(params);
            }
        }

        // Set unconditionally, so these handlers replace any set above and also exist on links
        // that stay hidden in the current state.
        mHolder.binding.tvDoc1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBadgeItemClickListener.onBadgeItemClick("education", "");
                    }
                });

        // The salary slip link always reports ("salaryslip", ""), whichever label docName or the
        // switch gave it.
        mHolder.binding.tvDoc2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBadgeItemClickListener.onBadgeItemClick("salaryslip", "");
                    }
                });

    }

    /**
     * Fills the mobile row, which always shows the verified look: tick, verified border, status
     * line and verified mark. The record's verification code is not read. position is not used.
     */
    private void bindMobileBadgeValues(final VhTrustBadge mHolder, TrustBadgePojo pojo, int position) {
        // The mobile row has no description line, so titleDesc is hidden after the title is set.
        UiUtils.setBadgeText(mContext, R.string.mobile_badge_title, mHolder.binding.titleBadge, mHolder).titleDesc
                .setVisibility(View.GONE);
        mHolder.binding.tvInfoText.setVisibility(View.GONE);
        mHolder.binding.tvContent1.setVisibility(View.VISIBLE);

        // An empty MOBILESTATUS falls back to the standard verified-number text. Example: "" shows
        // mobile_badge_verified_content, and any other text is shown as given.
        mHolder.binding.tvContent1.setText(pojo.MOBILESTATUS.isEmpty() ? mContext.getString(R.string.mobile_badge_verified_content) : pojo.MOBILESTATUS);
        mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);
        mHolder.binding.badgeRowParent.setBackgroundResource(R.drawable.trust_badge_verified_border);

        LinearLayout.LayoutParams paramsC1 = (LinearLayout.LayoutParams) mHolder.binding.tvContent1Parent.getLayoutParams();
        paramsC1.setMargins(0, (int)mContext.getResources().getDimension(R.dimen._17sdp), 0, 0);
        mHolder.binding.tvContent1Parent.setLayoutParams(paramsC1);

        // The icon was hidden by the reset in onBindViewHolder, so it has to be shown again here.
        mHolder.binding.tvContentImg1.setVisibility(View.VISIBLE);
        mHolder.binding.tvContentImg1.setImageResource(R.drawable.trust_badge_tick);
        mHolder.binding.ivVerified.setVisibility(View.VISIBLE);

    }


}
