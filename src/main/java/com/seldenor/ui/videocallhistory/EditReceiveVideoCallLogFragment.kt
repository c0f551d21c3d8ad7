/*
 * A non-cancellable bottom sheet that fetches the user's devices, shows them as radio buttons and
 * sends the chosen device back as the one to receive video calls. Two view models work together: a
 * fragment-scoped one runs the list and update requests, and an activity-scoped one receives the
 * chosen device name once the update succeeds. The radio group's checked-change listener is the
 * only place that fills mRegId, mAppType and mSelectedDevice, so the update request sends whatever
 * the last checked button held. A successful update shows the server message and dismisses the
 * sheet.
 */
package com.seldenor.ui.videocallhistory

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.databinding.ReceiveVideoCallEditLayoutBinding
import com.seldenor.ui.callhistory.CallHistoryViewModel

import app.model.DeviceListResponse
import app.model.GenericResponse

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditReceiveVideoCallLogFragment : BottomSheetDialogFragment(){

    private lateinit var mBinding: ReceiveVideoCallEditLayoutBinding
    private var mViewModel:CallHistoryViewModel?=null
    private var mSharedViewModel:CallHistoryViewModel?=null

    private var mRegId= ""
    private var mAppType= ""
    private var mSelectedIndex=-1
    private var mSelectedDevice=""

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.receive_video_call_edit_layout,
            container,
            false
        )

        // Tapping outside the sheet does not close it, so it closes only through the close icon, a
        // successful update or the back-key listener below.
        isCancelable = false

        mViewModel= ViewModelProvider(this).get(CallHistoryViewModel::class.java)
        // Scoped to the activity, so the chosen device outlives this sheet and reaches its host
        // screen.
        mSharedViewModel= ViewModelProvider(activity!!).get(CallHistoryViewModel::class.java)

        // The loader stays visible until a reply arrives with RESPONSECODE 1, when the list layout
        // replaces it.
        mBinding.deviceListLoader.visibility = View.VISIBLE
        mBinding.vcScrollView.isScrollbarFadingEnabled =false


        mViewModel?.getDeviceListRequest()
        mViewModel?.deviceList?.observe(activity!!, Observer<DeviceListResponse> { deviceListResponse ->
                if(deviceListResponse != null && deviceListResponse.RESPONSECODE==1){

                    mBinding.deviceListLoader.setVisibility(View.GONE)
                    mBinding.deviceListMasterLayout.setVisibility(View.VISIBLE)

                    var rbtn: Array<RadioButton?> =arrayOfNulls(deviceListResponse.DEVICEINFOLIST.size)
                    var size =deviceListResponse.DEVICEINFOLIST.size

                    if(size >0)  for (i in 0 until size) {
                        rbtn[i] = RadioButton(getActivity())
                        // The view id equals the list index, so getChildAt(mSelectedIndex) and the
                        // listener's findViewById both resolve to the same button.
                        rbtn[i]?.setId(i);

                        if(deviceListResponse.DEVICEINFOLIST[i].REGID==AppState.getInstance().getRegId()) rbtn[i]?.setText(deviceListResponse.DEVICEINFOLIST[i].DEVICENAMENAME + getString(R.string.vc_current_device)) else rbtn[i]?.setText(deviceListResponse.DEVICEINFOLIST[i].DEVICENAMENAME)
                        // The tag carries "regId,appType" for the selection listener
                        rbtn[i]?.setTag(deviceListResponse.DEVICEINFOLIST[i].REGID+","+deviceListResponse.DEVICEINFOLIST[i].APPTYPE)

                        // If several entries are marked "1", the last one wins.
                        if(deviceListResponse.DEVICEINFOLIST[i].SELECTED=="1") mSelectedIndex=i

                        var typeface : Typeface? = ResourcesCompat.getFont(context!!, R.font.lato)
                        var params = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(0, 0, 0, 25)
                        rbtn[i]?.setTypeface(typeface)
                        rbtn[i]?.layoutParams = params
                        mBinding.deviceListRG.addView(rbtn[i])

                    }
                    // Skipped if no entry had SELECTED "1", since mSelectedIndex stays -1 and
                    // getChildAt returns null; check() also fires the listener, filling mRegId and
                    // mAppType.
                    mBinding.deviceListRG.getChildAt(mSelectedIndex)?.let { mBinding.deviceListRG.check(it.id) }

                }
        })

        mViewModel?.getDeviceUpdateResponse()?.observe(activity!!, Observer<GenericResponse> { deviceListResponse ->
                if(deviceListResponse != null && deviceListResponse.RESPONSECODE==1){
                    mSharedViewModel?.setSelectedDevice(mSelectedDevice)
                    Toast.makeText(activity,""+deviceListResponse.MESSAGE,Toast.LENGTH_SHORT).show()
                    dismiss()
                    // Clearing the value keeps a stale success from being replayed, because the
                    // observer ignores null.
                    mViewModel?.updateDevice?.setValue(null)
                }
        })

        mBinding.deviceListRG.setOnCheckedChangeListener { group, i ->
            var rb= mBinding.root.findViewById<View>(i) as RadioButton
            // This is the displayed label, so for the current device it includes the
            // current-device suffix.
            mSelectedDevice =rb.text.toString()
            // A tag such as "abc,2" yields mRegId "abc" and mAppType "2".
            rb.tag.toString().split(",").let {
                mRegId=it[0]
                mAppType=it[1]
            }
        }

        mBinding.editReceiveVideoCallCloseIv.setOnClickListener {
            dismiss()
        }

        mBinding.deviceSelectionBgHolder.setOnClickListener {
            // If no button was ever checked, the request goes out with both values still empty.
            mViewModel?.updateDevice(mRegId,mAppType)
        }

        dialog!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) : Boolean {

                var isBackTrue=false
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    dismiss()
                    isBackTrue =true
                }
                // Returning true consumes the back press after dismissing, while any other key
                // returns false and is passed on.
                return  isBackTrue
            }
        })


        return  mBinding.root

    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
