/*
 * Binds a list of chat entries into RecyclerView rows, each showing a name, the last message, a
 * time, a photo, read ticks or an unread count, and a presence icon. The hosting fragment must be
 * a ChatFragment, because row clicks are cast to it. A tap goes to the registered listener, or to
 * the fragment's delete selection while its long-click mode is on. backgrndChangeList holds
 * positions marked for deletion; the fragment fills and empties it through the public methods, and
 * each bind highlights those positions.
 */
package com.seldenor.socketchat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import java.util.ArrayList;

import app.model.ChatListResponse2;

public class SocketChatResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public interface OnItemClickListner {
		void onItemClick(View view, int position);
	}

	/**
	 * Must be set through setonclicklistner before a normal tap, since onClick calls it directly.
	 */
	private OnItemClickListner mlistner;
	private Activity mActivity;
	/**
	 * Values are compared against adapter positions in onBindViewHolder, so they act as row
	 * positions.
	 */
	public ArrayList<Integer> backgrndChangeList;
	final private int TYPE_LOADING = 0, TYPE_ITEM = 1;
	private final ArrayList<ChatListResponse2.ChatEntry> data;
	private Fragment chatfragment;

	public SocketChatResultAdapter(Fragment chatfragment, Activity mActivity, ArrayList<ChatListResponse2.ChatEntry> data) {
		this.data = data;
		this.mActivity = mActivity;
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		backgrndChangeList = new ArrayList<>();
		this.chatfragment = chatfragment;
	}


	public void clearArrayForDelete() {
		backgrndChangeList.clear();
	}

	/**
	 * Returns the live list rather than a copy, so a later clearArrayForDelete also empties what
	 * the caller holds.
	 */
	public ArrayList<Integer> deleteFromListView() {
		return backgrndChangeList;
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder.getItemViewType() == TYPE_ITEM) {
			final ViewHolderItem item = (ViewHolderItem) holder;
			ChatListResponse2.ChatEntry obj = data.get(position);
			// Any exception in these steps is caught and ignored, so that row stays partly bound,
			// with whatever the recycled view already showed.
			try {
				// A selected position takes precedence. Otherwise the row is white when MSGFLAG is
				// 0 or nothing is unread, and grey only for MSGFLAG 1 with unread messages; for
				// example MSGFLAG 1 with 3 unread gives rgb 239. Any other MSGFLAG leaves the
				// background unchanged.
				if (backgrndChangeList.contains(position)) {
					item.mChatListView.setBackgroundColor(Color.argb(125, 195, 239, 255));
				} else if ((obj.MSGFLAG == 0 || obj.MSGUNREADCOUNT == 0)) {
					item.mChatListView.setBackgroundColor(Color.rgb(255, 255, 255));
				} else if (obj.MSGFLAG == 1) {
					item.mChatListView.setBackgroundColor(Color.rgb(239, 239, 239));
				}

				item.buddy_name.setText(obj.NAME);
				if (obj.MESSAGE != null) {
					// Each <...> tag, matched lazily, is replaced before HTML parsing, so "hi <x>
					// there" becomes "hi [Emoticon] there".
					item.buddy_msg.setText(Constants.fromAppHtml(obj.MESSAGE.replaceAll("<(.*?)\\>", "[Emoticon]")));
				} else {
					item.buddy_msg.setText(obj.MESSAGE);
				}
				item.buddyId.setText(obj.MATRIID);
				// The entry timestamp is shifted by the server-to-user difference held in
				// AppState, then formatted as a string.
				item.buddy_time.setText(Config.getInstance().roundOfDate(String.valueOf(obj.TIMESTAMP + AppState.getInstance().SERVER_USER_TIME_DIFF)));
				// Only a non-null bitmap returned here is cropped to a circle and set on the image
				// view.
				Bitmap buddyBitmap = Constants.loadGlideImage(mActivity, obj.PHOTOURL, item.buddyImg, -1, R.color.grey, 1);
				if (buddyBitmap != null) {
					item.buddyImg.setImageBitmap(bitmapCircleCrop(buddyBitmap));
				}

				// READSTATUS 1, 2 and 3 pick the sent, delivered and read icons; any other value
				// keeps the icon the recycled view already had.
				if (obj.MSGFLAG == 0) {
					item.tick_read.setVisibility(View.VISIBLE);
					item.mssg_count_rev.setVisibility(View.GONE);
					if (obj.READSTATUS == 1) {
						item.tick_read.setImageResource(R.drawable.icn_sent);
					} else if (obj.READSTATUS == 2) {
						item.tick_read.setImageResource(R.drawable.icn_delivered);
					} else if (obj.READSTATUS == 3) {
						item.tick_read.setImageResource(R.drawable.icn_read);
					}
				} else if (obj.MSGFLAG == 1) {
					if (obj.MSGUNREADCOUNT != 0) {
						item.mssg_count_rev.setVisibility(View.VISIBLE);
						item.mssg_count_rev.setText(String.valueOf(obj.MSGUNREADCOUNT));
					} else {
						item.mssg_count_rev.setVisibility(View.GONE);
					}
					item.tick_read.setVisibility(View.GONE);
				}

				// Status 1 shows the web icon, 3 or 6 the phone icon and 7 the busy icon; any
				// other value hides the view.
				if (obj.POWERPACKSTATUS == 1 || obj.POWERPACKSTATUS == 3 || obj.POWERPACKSTATUS == 6 || obj.POWERPACKSTATUS == 7) {
					item.live_from.setVisibility(View.VISIBLE);
					if (obj.POWERPACKSTATUS == 1) {
						item.live_from.setImageResource(R.drawable.icn_web_avail);
					} else if (obj.POWERPACKSTATUS == 3 || obj.POWERPACKSTATUS == 6) {
						item.live_from.setImageResource(R.drawable.icn_phone_avail);
					} else if (obj.POWERPACKSTATUS == 7) {
						item.live_from.setImageResource(R.drawable.icn_busy);
					} else {
						item.live_from.setVisibility(View.GONE);
					}
				} else {
					item.live_from.setVisibility(View.GONE);
				}
			} catch (Exception e) {

			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final ViewHolderItem viewHolderItem;
		switch (viewType) {
			case TYPE_ITEM:
				final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mychats_new, parent, false);
				viewHolderItem = new ViewHolderItem(view);
				// The position is read at click time, so a row that moved after binding still
				// reports its current position.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!((ChatFragment) SocketChatResultAdapter.this.chatfragment).isLongClickEvent) {
							SocketChatResultAdapter.this.mlistner.onItemClick(v, viewHolderItem.getAdapterPosition());
						} else {
							((ChatFragment) SocketChatResultAdapter.this.chatfragment).onitemSlectForDelete(viewHolderItem.getAdapterPosition());
						}

					}
				});
				break;
			default: {
				// getItemViewType only returns TYPE_ITEM, so this branch does not run for rows of
				// this adapter.
				viewHolderItem = null;
			}
		}
		return viewHolderItem;
	}


	/**
	 * Holds the row's child views, looked up once when the mychats_new layout is inflated.
	 */
	public class ViewHolderItem extends RecyclerView.ViewHolder {
		private TextView buddy_name, buddy_time, buddy_msg, buddyId;
		private TextView mssg_count_rev;
		private ImageView buddyImg, tick_read, live_from;
		private RelativeLayout mChatListView;

		public ViewHolderItem(View view) {
			super(view);
			buddyId = (TextView) view.findViewById(R.id.buddy_matri_id);
			buddy_name = (TextView) view.findViewById(R.id.buddy_name);
			buddy_time = (TextView) view.findViewById(R.id.buddy_time);
			buddy_msg = (TextView) view.findViewById(R.id.mychats_recent_txt);
			buddyImg = (ImageView) view.findViewById(R.id.buddy_image);
			mChatListView = (RelativeLayout) view.findViewById(R.id.chatlistview);
			tick_read = (ImageView) view.findViewById(R.id.tick_read);
			live_from = (ImageView) view.findViewById(R.id.live_from);
			mssg_count_rev = (TextView) view.findViewById(R.id.mssg_count_rev);
		}
	}

	@Override
	public int getItemViewType(int position) {
		return TYPE_ITEM;
	}

	/**
	 * Taking an Integer makes this call remove(Object), which drops the first equal value; an int
	 * argument would instead remove by index.
	 */
	public void removemChatToDelete(Integer ChatDeletedMemId) {
		backgrndChangeList.remove(ChatDeletedMemId);
	}

	/**
	 * Duplicates are not checked, so the same position can be added twice, and one removal then
	 * takes out only one copy.
	 */
	public void setChatTodelet(int ChatMemId) {
		backgrndChangeList.add(ChatMemId);
	}

	public void setonclicklistner(OnItemClickListner onclick) {
		this.mlistner = onclick;
	}

	// Draws the bitmap clipped to a circle
	private Bitmap bitmapCircleCrop(Bitmap pBitmap) {
		// ARGB_8888 gives the output an alpha channel, so the area outside the circle stays
		// transparent.
		Bitmap output = Bitmap.createBitmap(pBitmap.getWidth(),
				pBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		if (output != null) {
			Canvas canvas = new Canvas(output);

			final int color = 0xff424242;
			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, pBitmap.getWidth(), pBitmap.getHeight());

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);
			// The radius follows the width only. For a 100x100 photo the circle is centred at 50.7
			// with radius 50.1.
			canvas.drawCircle(pBitmap.getWidth() / 2 + 0.7f,
					pBitmap.getHeight() / 2 + 0.7f,
					pBitmap.getWidth() / 2 + 0.1f, paint);
			// SRC_IN keeps photo pixels only where the circle was painted, so the fill colour
			// supplies only opaque alpha, not visible colour.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(pBitmap, rect, rect, paint);

			return output;
		} else return null;
	}
}
