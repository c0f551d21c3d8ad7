/*
 * Shows the drafts held in the shared AppState draftbasiclist as rows of the tabitem layout. Each
 * row shows a numbered draft label, the draft content converted by Constants.fromAppHtml, and its
 * drafted time. The adapter keeps no copy of the list, so each bind reads whatever the shared list
 * holds at that moment. A tap on a row's root view is passed to the listener set through
 * setOnitemclicklistner, using the holder's adapter position.
 */
package com.seldenor.viewprofile;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;

public class DraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{
    private Activity activity;
    private OnItemClickListner mlistner;

    public interface OnItemClickListner
    {
        void onItemClick(int position);

    }

    /**
     * Looks up the three text views once per inflated row so that binding does not search the view
     * tree again.
     */
    public class ViewHolderDraft extends RecyclerView.ViewHolder
    {

        public TextView text, text1, textdate;

        public ViewHolderDraft(View view)
        {
            super(view);
            text = view.findViewById(R.id.text);
            text1 = view.findViewById(R.id.text1);
            textdate = view.findViewById(R.id.textdate);
        }
    }

    public DraftAdapter(Activity activity)
    {
        this.activity = activity;
    }

    // A single placeholder row is shown when there are no drafts
    @Override
    public int getItemCount()
    {
        if(AppState.getInstance().draftbasiclist.size() <=0){
            return 1;
        }else {
            return AppState.getInstance().draftbasiclist.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        ViewHolderDraft viewHolderDraft = (ViewHolderDraft) holder;
        // Follows the same empty check as getItemCount: position 0 then becomes the placeholder
        // and only text is set, while text1 and textdate keep what the layout gives them.
        if(AppState.getInstance().draftbasiclist.size() <=0){
            UiUtils.setTextFromResource(activity, R.string.no_data,viewHolderDraft.text);
        }else {
            // Labels are numbered from one, so position 0 shows the draft string followed by " 1".
            viewHolderDraft.text.setText(activity.getResources().getString(R.string.draft) + " " + (position + 1));
            viewHolderDraft.text1.setText(com.seldenor.common.Constants.fromAppHtml(AppState.getInstance().draftbasiclist.get(position).DRAFTCONTENT));
            viewHolderDraft.textdate.setText(AppState.getInstance().draftbasiclist.get(position).DRAFTEDTIME);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view = UiUtils.inflateView(viewGroup,  R.layout.tabitem,viewGroup,false);
        final ViewHolderDraft item = new ViewHolderDraft(view);
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // getAdapterPosition can be -1 while a row is being removed;
                // DraftMsgActivity.onItemClick returns early for positions outside the list.
                mlistner.onItemClick(item.getAdapterPosition());
            }
        });
        return item;
    }

    public void setOnitemclicklistner(OnItemClickListner listner)
    {
        mlistner = listner;
    }

    /**
     * Does nothing; row taps are handled by the per-row listener set in onCreateViewHolder.
     */
    @Override
    public void onClick(View v) {

    }
}
