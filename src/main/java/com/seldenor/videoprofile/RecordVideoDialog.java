/*
 * Bottom sheet offering record, upload and close actions. Record and upload clicks go to the
 * OnRecordVideoListener set through setOnRecordVideoListener, and do nothing when no listener is
 * set. Close dismisses the sheet.
 */
package com.seldenor.videoprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.seldenor.R;
import com.seldenor.databinding.DialogRecordVideoBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RecordVideoDialog extends BottomSheetDialogFragment {


    private DialogRecordVideoBinding binding;
    private OnRecordVideoListener listener;

    public RecordVideoDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is kept in a field so the click listeners below can reach the inflated
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_record_video, container, false);
        binding.tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecordVideoClick();
                }
            }
        });
        binding.tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like record, upload is a no-op when no listener is set.
                if (listener != null) {
                    listener.onUploadVideoClick();
                }
            }
        });
        binding.ivCLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return binding.getRoot();

    }

    /**
     * The listener can be set before or after the view exists, because each click reads the field
     * when it happens.
     */
    public void setOnRecordVideoListener(OnRecordVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the two sheet actions; the dialog itself neither records nor uploads.
     */
    public interface OnRecordVideoListener {
        void onRecordVideoClick();

        void onUploadVideoClick();
    }

}
