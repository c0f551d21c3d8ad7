package com.seldenor.util;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldenor.R;
import com.seldenor.view.privacy.PrivacyTabFragment;

/**
 * The pages of the privacy settings (PrivacyTab): one PrivacyTabFragment per privacy section,
 * titled by section. Type 1 (free members): mobile, photo, horoscope, profile and video profile;
 * type 2 (paid members): mobile, photo, horoscope and video profile. The sections are the numbers
 * PrivacyTabFragment reads (1 phone, 2 photo, 3 horoscope, 4 profile, 6 video profile).
 */
public class CommonTabPagerAdapter extends FragmentStatePagerAdapter {
    private static final int[] FREE_SECTIONS = {1, 2, 3, 4, 6};
    private static final int[] PAID_SECTIONS = {1, 2, 3, 6};

    private final Context context;
    private final int[] sections;

    public CommonTabPagerAdapter(Context context, FragmentManager fm, int type) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.sections = type == 2 ? PAID_SECTIONS : FREE_SECTIONS;
    }

    @Override
    public Fragment getItem(int position) {
        return PrivacyTabFragment.newInstance(sections[position]);
    }

    @Override
    public int getCount() {
        return sections.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // PrivacyTab calls notifyDataSetChanged to rebuild the pages after a privacy change.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (sections[position]) {
            case 1:
                return context.getString(R.string.privacy_mobile);
            case 2:
                return context.getString(R.string.privacy_photo);
            case 3:
                return context.getString(R.string.privacy_horo);
            case 4:
                return context.getString(R.string.privacy_profile);
            default:
                return context.getString(R.string.privacy_video_profile);
        }
    }
}
