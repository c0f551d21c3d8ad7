/*
 * Holds notification-list state for the app and the helpers that render and act on each entry.
 * Incoming data arrives as a Bundle. createNotificationItem optionally saves it through
 * SocketChatDB and wraps it in a NotificationItem, which addItem places at the front or back of
 * the static ITEMS list. The static CustomSetter methods choose drawables for an item's avatar,
 * action buttons and status badge from its numeric codes. Three timestamps are cached in static
 * fields and mirrored to preferences through getTime and savetime, and callNavigation routes a
 * tapped entry to a profile, the mailbox, a home tab or DailySwipe.
 */
package com.seldenor.notification;

import de.hdodenhof.circleimageview.CircleImageView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.socketchat.SocketChatDB;
import com.seldenor.view.dailyswipe.DailySwipe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Extends BaseObservable so refreshviews can signal bound views; the single instance from
 * getInstance also carries tabpos and fromnotficationlist, while most other state is static and
 * shared by every caller.
 */
public final class NotificationUtil extends BaseObservable
{

	public static class CustomSetter
	{
		/**
		 * Post ids 11, 5, 15, 29 and 100 get a bundled drawable directly; any other id goes
		 * through Constants.loadGlideImage with a placeholder chosen by the member gender check,
		 * ic_f_avadhar when it matches "M" and ic_m_avadhar otherwise. For example postid 7 with a
		 * normal photo URL loads that URL, while a null or empty URL is passed on as an empty
		 * string with the same placeholder choice.
		 */
		public static void setImgSrc(CircleImageView ivId,String imgUrl,int postid)
		{
			switch (postid)
			{
				case 11:
					ivId.setImageDrawable(ivId.getContext().getDrawable(R.drawable.daily_reco));
					break;
				case 5:
					ivId.setImageDrawable(ivId.getContext().getDrawable(R.drawable.new_matches));
					break;
                case 15:
					ivId.setImageDrawable(ivId.getContext().getDrawable(R.drawable.shape_14));
					break;
                case 29:
					ivId.setImageDrawable(ivId.getContext().getDrawable(R.drawable.eipending));
					break;
                case 100:
					ivId.setImageDrawable(ivId.getContext().getDrawable(R.drawable.ic_launcher));
					break;
				default:
					if((imgUrl!=null && !imgUrl.equalsIgnoreCase("")))
					{
						// A URL containing "avatar" is handled like a missing photo: the real URL
						// is dropped and an empty string is passed instead.
						if(imgUrl.contains("avatar"))
						{
							if(UiUtils.isMemberGenderIgnoreCase("M"))
							{
								Constants.loadGlideImage(ivId.getContext(), "", ivId,R.drawable.ic_f_avadhar, -1,1);
							}
							else
							{
								Constants.loadGlideImage(ivId.getContext(), "", ivId, R.drawable.ic_m_avadhar,-1,1);
							}
						}
						else
						{
							if (UiUtils.isMemberGenderIgnoreCase("M"))
							{
								Constants.loadGlideImage(ivId.getContext(), imgUrl, ivId, R.drawable.ic_f_avadhar,-1,1);
							}
							else
							{
								Constants.loadGlideImage(ivId.getContext(), imgUrl, ivId, R.drawable.ic_m_avadhar,-1,1);
							}
						}
					}
					else
					{
						if (UiUtils.isMemberGenderIgnoreCase("M"))
						{
							Constants.loadGlideImage(ivId.getContext(), "", ivId, R.drawable.ic_f_avadhar,-1,1);
						}
						else
						{
							Constants.loadGlideImage(ivId.getContext(), "", ivId, R.drawable.ic_m_avadhar,-1,1);
						}
					}
					break;
			}
		}

		public static void setsecondaryimg(ImageView secondaryimg, int secondary_action)
		{
			// Cleared first so any code other than 1 leaves the slot blank instead of keeping an
			// earlier drawable.
			secondaryimg.setImageDrawable(null);
			if(secondary_action==1)
			{
				secondaryimg.setImageDrawable(secondaryimg.getContext().getDrawable(R.drawable.icn_cross));
			}
		}

		public static void setPrimaryimg(ImageView primaryimg, int primary_action)
		{
			// Same clearing as the secondary icon; 1 shows a tick, 2 a call icon, and anything
			// else nothing.
			primaryimg.setImageDrawable(null);
			if(primary_action==1)
			{
				primaryimg.setImageDrawable(primaryimg.getContext().getDrawable(R.drawable.icn_circletick));
			}else if(primary_action==2)
			{
				primaryimg.setImageDrawable(primaryimg.getContext().getDrawable(R.drawable.call));
			}
		}

		public static void setNotifyimg(ImageView notifyimg, int notifyid,int readstatus)
		{
			// Cleared up front, so an unknown notifyid leaves the badge empty; the default branch
			// clears it again.
			notifyimg.setImageDrawable(null);
			switch (notifyid)
			{
				case 1001:
					notifyimg.setImageDrawable(notifyimg.getContext().getDrawable(R.drawable.paid_member));
					break;
				case 1002:
					notifyimg.setImageDrawable(notifyimg.getContext().getDrawable(R.drawable.updated_photo));
					break;
				case 1003:
					notifyimg.setImageDrawable(notifyimg.getContext().getDrawable(R.drawable.updated_horoscope));
					break;
				case 1004:
					notifyimg.setImageDrawable(notifyimg.getContext().getDrawable(R.drawable.viewed));
					break;
				case 1005:
					notifyimg.setImageDrawable(notifyimg.getContext().getDrawable(R.drawable.interest_read));
					break;
				case 1006:
					notifyimg.setImageDrawable(notifyimg.getContext().getDrawable(R.drawable.message_read));
					break;
				case 1007:
					// Only id 1007 consults readstatus: 1 gives the received badge, 2 the accepted
					// badge, and any other value, including 0, the declined badge.
					if(readstatus==1)
					notifyimg.setImageDrawable(notifyimg.getContext().getDrawable(R.drawable.interest_received));
					else if(readstatus==2)
					notifyimg.setImageDrawable(notifyimg.getContext().getDrawable(R.drawable.interest_accepted));
					else
					notifyimg.setImageDrawable(notifyimg.getContext().getDrawable(R.drawable.interest_declined));
					break;
				case 1008:
					notifyimg.setImageDrawable(notifyimg.getContext().getDrawable(R.drawable.interest_accepted));
					break;
				// 1008 and 1009 share the accepted badge that 1007 shows when readstatus is 2.
				case 1009:
					notifyimg.setImageDrawable(notifyimg.getContext().getDrawable(R.drawable.interest_accepted));
					break;
				default :notifyimg.setImageDrawable(null);
				break;
			}

		}
	}

	/**
	 * Flat record whose public, mutable fields are copied once from a notification Bundle at
	 * construction.
	 */
	public static class NotificationItem
	{
		public String CONTENT;
		public String NAME;
		public String MATRIID;
		public String UNIQUE_ID;
		public String NOTIFY_IDS;
		public String OPP_MATRIID;
		public String PHOTOURL,PRIMARY_CONTENT,SECONDARY_CONTENT;
		public String DISP_TIME;
		public long NOTIFYTIME;
		public int TYPE;
		public int NOTIFY_TYPE;
		public int READSTATUS;
        public int PRIMARY_CTA;
        public int SECONDARY_CTA;

		/**
		 * Reads each value by its Bundle key; an absent string key yields null and an absent int
		 * or long key yields 0, so a missing "dateadded" makes NOTIFYTIME 0 and DISP_TIME a span
		 * measured from the epoch.
		 */
		public NotificationItem(Bundle bundle)
		{
			CONTENT = bundle.getString("message");
			MATRIID = bundle.getString("matriid");
			UNIQUE_ID = bundle.getString("ngrpid");
			NOTIFY_IDS = bundle.getString("notifyids");
			OPP_MATRIID = bundle.getString("senderid");
			// DISP_TIME is computed against the clock at construction and never recomputed, so an
			// item built hours ago keeps its original label.
			DISP_TIME = calcTime(Calendar.getInstance().getTimeInMillis(), bundle.getLong("dateadded"));
			NOTIFYTIME = bundle.getLong("dateadded");
			TYPE = bundle.getInt("msg_id");
			NOTIFY_TYPE= bundle.getInt("msgtype");
			PHOTOURL = bundle.getString("image");
			PRIMARY_CONTENT = bundle.getString("primary_cnt");
			SECONDARY_CONTENT = bundle.getString("secondary_cnt");
			READSTATUS = bundle.getInt("readstatus");
            PRIMARY_CTA=bundle.getInt("primary_cta");
            SECONDARY_CTA=bundle.getInt("secondary_cta");
			NAME = bundle.getString("sendername");
		}
	}

	/**
	 * Backing field for getInstance, created on the first call.
	 */
	private static NotificationUtil instance = null;

	/**
	 * Static and public, so every caller sees the same list; addItem decides whether an entry goes
	 * to the front or the back.
	 */
	public static final List<NotificationItem> ITEMS = new ArrayList<NotificationItem>();

	public static String LANDING_IDS = "";

	public static int NOTIFY_COUNT = 0;

	/**
	 * Cache for getTime(1); 0 means the "notifytime" preference has not been read yet.
	 */
	private static long NOTIFY_TIME = 0;

	public static int STLIMIT = 0;

	public static int ENDLIMIT = 100;

	public static boolean FROM_LOGIN = false;

	public static boolean FROMBACKGROUND = false;

	/**
	 * Cache for getTime(2), backed by the "LOGINTIME" preference; unlike the other two caches it
	 * is public.
	 */
	public static long LOGINTIME = 0;

	/**
	 * Cache for getTime(3), backed by the "PAGEVISIT" preference.
	 */
	private static long VISITTIME = 0;

	public static boolean resetprofiles =true;

	public int tabpos =0;

	/**
	 * Id set that callers can pass as gcm_set to checknotification; it holds the five post ids
	 * setImgSrc maps to fixed drawables plus 83.
	 */
	public static int[] GCM_NOTIFICATION = {11,5,29,15,100,83};

	/**
	 * Type 1 inserts at index 0 and type 2 appends; any other type drops the item without notice.
	 */
	public static void addItem (int type, NotificationItem item)
	{
		if(type == 1)
			ITEMS.add(0, item);
		else if(type == 2)
			ITEMS.add(item);
	}

	/**
	 * Synchronized so two threads making the first call at the same time cannot each create an
	 * instance.
	 */
	public static synchronized NotificationUtil getInstance()
	{
		if(instance == null)
		{
			instance = new NotificationUtil();
		}
		return instance;
	}

	public interface ItemClickHandler
	{
		void onItemClick(View v);
	}

	/**
	 * Linear scan that stops at the first match; an empty array returns false. For example id 29
	 * against GCM_NOTIFICATION matches the third entry.
	 */
	public static boolean checknotification(int id,int[] gcm_set)
	{
		boolean retVal = false;
		for(int i:gcm_set)
		{
			if(i==id)
			{
				retVal = true;
				break;
			}
		}
		return retVal;
	}

	/**
	 * Takes end then start, both epoch milliseconds, and reports only the largest non-zero unit
	 * among days, hours and minutes.
	 */
	private static String calcTime(Long end,Long start)
	{
		String retTime ="";
		try
		{
			// Formatting and reparsing at second precision drops the milliseconds of both times
			// before they are subtracted.
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
			String startdate  = formatter.format(new Date(start));
			String enddate    = formatter.format(new Date(end));
			Date startDate    = formatter.parse(startdate);
			Date endDate      = formatter.parse(enddate);
			Long duration     = endDate.getTime() - startDate.getTime();
			// Worked example: 2 h 5 min apart is 7,500,000 ms, so minutes are 125 % 60 = 5, hours
			// 2 and days 0, giving "2 h"; a gap of 1 d 3 h gives "1 d".
			Long diffInMinutes = duration / 60000 % 60;
			Long diffInHours   = duration / 3600000 % 24;
			Long diffInDays    = duration / 86400000;
			if(diffInDays!=0)
			{
				retTime = diffInDays+" d";
			}
			else if(diffInHours!=0)
			{
				retTime = diffInHours+" h";
			}
			else if(diffInMinutes!=0)
			{
				retTime = diffInMinutes+" m";
			}
			else
			{
				// Any gap under one minute, including zero, is shown as "1 m".
				retTime = "1 m";
			}
		}catch (Exception ex)
		{

		}
		// A parse failure is swallowed and returns the empty string.
		return retTime;
	}

	/**
	 * Only mType 1 stores the Bundle through insertNotification before wrapping it; other types
	 * just wrap it, and the item is built from the same Bundle either way.
	 */
	public static NotificationItem createNotificationItem(int mType, SocketChatDB mDbHelper , Bundle datas)
	{
		if(mType == 1)
			mDbHelper.insertNotification(datas);
		return new NotificationItem(datas);
	}

	public void refreshviews()
	{
		// 0 refreshes every bound property
		notifyPropertyChanged(0);
	}

	/**
	 * Returns a cached timestamp, loading it from preferences on first use: 1 is "notifytime", 2
	 * "LOGINTIME" and 3 "PAGEVISIT", and any other type gives 0. Because 0 also means not loaded,
	 * a stored value of 0 is reread from preferences on every call.
	 */
	public long getTime(int mType)
	{
		if(mType==1)
		{
			if(NOTIFY_TIME == 0) {
				PreferenceHelper helper = new PreferenceHelper();
				NOTIFY_TIME = (Long) helper.getValueOrDefault("notifytime", 0L);
			}
			return NOTIFY_TIME;
		}
		else if(mType==2)
		{
			if(LOGINTIME == 0)
			{
				PreferenceHelper helper =new PreferenceHelper();
				LOGINTIME = (Long) helper.getValueOrDefault("LOGINTIME",0L);
			}
			return LOGINTIME;
		}
		else if(mType==3)
		{
			if(VISITTIME == 0)
			{
				PreferenceHelper helper =new PreferenceHelper();
				VISITTIME = (Long) helper.getValueOrDefault("PAGEVISIT",0L);
			}
			return VISITTIME;
		}
		else
			return 0;
	}
	/**
	 * Updates the static cache and the preference together, so later getTime calls return the new
	 * value without reading preferences; unknown types are ignored.
	 */
	public void savetime(int mType,long time)
	{
		if(mType==1)
		{
			NOTIFY_TIME = time;
			PreferenceHelper helper = new PreferenceHelper();
			helper.putValue("notifytime", time);
		}
		else if(mType==2)
		{
			LOGINTIME = time;
			PreferenceHelper helper =new PreferenceHelper();
			helper.putValue("LOGINTIME",time);
		}
		else if(mType==3)
		{
			VISITTIME = time;
			PreferenceHelper helper =new PreferenceHelper();
			helper.putValue("PAGEVISIT",time);
		}
	}

	/**
	 * m_matriid must not be null because it is upper-cased without a check; the page data is read
	 * from AppState at call time.
	 */
	public void callViewProfile(Context context,String m_matriid)
	{
		ViewProfileIntentData vp = ViewProfileIntentData.ViewProfileIntentOf();
		vp.MatriId = m_matriid.toUpperCase();
		vp.inbox_photoviewer = "inbox_photoviewer";
		vp.FromPage = "INAPPNOTIFY";
		vp.page_data = AppState.getInstance().webapp_tem_dta;
		vp.page_from_VP = Constants.KEY_WEBAPPS_PAGE_FROM_NOTIFY;
		Constants.callViewProfile(context, vp, false,2);
	}

	public boolean fromnotficationlist = false;

	/**
	 * Dispatches on the Bundle's "type": 1 opens a profile, 2 the mailbox, 3 a home tab and 4
	 * DailySwipe; other values do nothing.
	 */
	public void callNavigation(Activity activity,Context context,Bundle bundle)
	{
		HomeScreen instance = null;
		Intent intent;
		int type=bundle.getInt("type");
		String m_matriid=bundle.getString("matriid");
		switch (type)
		{
			case 1:
				ViewProfileIntentData vp = ViewProfileIntentData.ViewProfileIntentOf();
				// Unlike callViewProfile, a null matriid is tolerated here and MatriId is left
				// unset.
				if(m_matriid != null)
				    vp.MatriId = m_matriid.toUpperCase();
				vp.inbox_photoviewer = "inbox_photoviewer";
				vp.FromPage = "INAPPNOTIFY";
				Constants.callViewProfile(context, vp, false,2);
				break;
			case 2:
				Bundle bun = new Bundle();
				bun.putBoolean("notifytray",true);
				bun.putInt("fromPushNotification", 1);
				bun.putInt("messagetype",28);
				HomeScreen.callMailBox(bun);
				// The transition override applies to the activity passed in, after the mailbox is
				// opened through HomeScreen's static call.
				activity.overridePendingTransition(R.anim.left_right,R.anim.right_left);
				break;
			case 3:
				// Both values are stored on this instance before moveTab runs; the cast below
				// requires activity to be a HomeScreen, otherwise a ClassCastException is thrown.
				fromnotficationlist = true;
				tabpos=bundle.getInt("tab");
				instance = (HomeScreen)activity;
				instance.moveTab();
				break;
			case 4:
				intent = new Intent(activity, DailySwipe.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.left_right,R.anim.right_left);
				break;

		}
	}

}
