/*
 * Runs a password-change screen: onCreate inflates the binding, points the view model at a direct
 * login with the decrypted stored username, and wires the observers and input listeners. The
 * action button checks either an OTP or the new and confirm password pair, depending on frompage,
 * and only then calls the view model. Each view-model call reports back through a LiveData
 * observer, which hides the progress indicator and shows a toast. After an OTP is sent, pinreceive
 * listens for a broadcast that copies AppState.smscode into the OTP field. Shared state is held in
 * the AppState singleton, in frompage and in otp_receiver, which must be unregistered before it is
 * replaced or the activity is destroyed.
 */
package com.seldenor.revamplogin

import app.prefs.PreferenceHelper
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import bmserver.bmserver.type.LoginSource
import bmserver.bmserver.type.OtpType
import bmserver.bmserver.type.Status
import bmserver.bmserver.type.UserIdInput
import com.apollographql.apollo3.api.Optional
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityChangepasswordBinding
import com.seldenor.home.BaseActivity

class ChangePasswordActivityNew : BaseActivity() {
    private lateinit var loginViewModel: LoginViewModel

    var mBinding: ActivityChangepasswordBinding? = null

    /**
     * Picks the action button's branch: 1 checks the OTP field and 2 checks the password pair; it
     * starts at 2 and the OTP-login observer sets it back to 2.
     */
    private var frompage = 2
    private var pin_sent = ""
    private var new_passwd_txt: String? = ""
    private var confirm_passwd_txt: String? = ""
    /**
     * Set only by the OTP broadcast receiver; nothing shown here reads it.
     */
    var is_otp_received = false
    /**
     * Holds the one registered OTP receiver so that pinreceive and onDestroy can unregister it.
     */
    private var otp_receiver: BroadcastReceiver? = null

    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityChangepasswordBinding.inflate(layoutInflater)
        val view = mBinding!!.root
        setContentView(view)
        // The binding's own click wiring runs now, so the listeners initView sets are the ones kept.
        mBinding!!.executePendingBindings()

        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        // The screen opens on the password fields, with the OTP section hidden.
        mBinding!!.otpLayout.visibility = View.GONE
        mBinding!!.passwordLayout.visibility=View.VISIBLE

        AppState.getInstance().fromFileName = "ChangePasswordActivityNew"

        initView()

        // Clears any earlier SMS code, because the OTP receiver copies AppState.smscode into the
        // field as it is.
        AppState.getInstance().smscode = ""
        // An empty stored value is still passed to getDecryptText; only a null result leaves the
        // user id unset below.
        val getUserId = Constants.getDecryptText(PreferenceHelper().getValueOrDefault("prefillUsername", "").toString())

        loginViewModel.loginSource = LoginSource.DIRECT
        loginViewModel.constructloginInput()

        // Observers are registered before userId gets its value, so they are active before the
        // view model sees the user id.
        handleLiveData()

        // Only the third field carries the username; it is Present when decryption gave a non-null
        // value and Absent otherwise.
        loginViewModel.userId.value =
            UserIdInput(loginViewModel.userIdType, Optional.Absent, if (getUserId == null) Optional.Absent else Optional.Present(getUserId), Optional.Absent, Optional.Absent)

    }

    private fun handleLiveData() {

        loginViewModel.sendOtpData.observe(this)
        {
            try {
                // Any exception while closing the shared progress dialog is swallowed, so the
                // status below is still handled.
                if (Util.LoginUiHelper.progressDialog?.isShowing == true) {
                    Util.LoginUiHelper.progressDialog!!.cancel()
                    Util.LoginUiHelper.progressDialog!!.dismiss()
                }
            } catch (e: Exception){

            }
            val status = it.sendOTP
            if (status == Status.SUCCESS) {

                // On API 23 and above the SMS receiver starts before the toast, and pinreceive
                // then adds the activity-side listener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    Config.getInstance().startSmsReceiver(this)
                Toast.makeText(
                    this,
                    Constants.fromAppHtml(getString(R.string.messageOTPPIN)),
                    Toast.LENGTH_LONG
                ).show()

                pinreceive()
            } else if (status == Status.OTP_LIMIT_EXCEEDED) {
                Toast.makeText(
                    this,
                    Constants.fromAppHtml(getString(R.string.error120)),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Any other status is shown by its own name as the message.
                Toast.makeText(
                    this,
                    Constants.fromAppHtml("$status"),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        loginViewModel.loginViaOtpData.observe(this)
        {
            try {
                if (Util.LoginUiHelper.progressDialog?.isShowing == true) {
                    Util.LoginUiHelper.progressDialog!!.cancel()
                    Util.LoginUiHelper.progressDialog!!.dismiss()
                }
            } catch (e: Exception){

            }

            // A null loginWithOtp is ignored with no message; otherwise the tokens are stored and
            // the screen moves to the password step.
            val loginDetail = it.loginWithOtp
            if (loginDetail != null) {

                frompage = 2

                AppState.getInstance().setAccessToken(loginDetail.token?.accessToken, 1)
                AppState.getInstance().setAccessRefreshToken(loginDetail.token?.refreshToken, 1)
                AppState.getInstance().setAccessTokenExpiresIn(loginDetail.token?.expiresIn, 1)
                // Seconds since the epoch, which matches the unit of expiresIn stored above.
                val timeStamp = System.currentTimeMillis() / 1000;
                AppState.getInstance().setAccessTokenGeneratedOn(timeStamp.toString(), 1)

                // Takes the token id and encId from the first profile in the list.
                AppState.getInstance().setMemberTokenID(loginDetail.profiles[0]?.tokenId)
                AppState.getInstance().setencId(loginDetail.profiles[0]?.encId.toString())
            }
        }

        // The destructuring reads the first component of the change-password result as its status.
        loginViewModel.changePasswordData.observe(this) { (status) ->

            Util.LoginUiHelper.hideProgress()
            if (status == Status.SUCCESS) {
                // Both fields are cleared only on success, so after a failure the user can submit
                // again without retyping.
                mBinding!!.newpasswordTxt.setText("")
                mBinding!!.confirmpasswordTxt.setText("")

                Toast.makeText(this, Constants.fromAppHtml(this.resources.getString(R.string.fgt_pwd_reset_success)), Toast.LENGTH_SHORT).show()

            } else {
                Util.LoginUiHelper.showLongToast(this, status.toString())
            }

        }
        // View-model errors close the progress indicator and show the error's string form.
        loginViewModel.error.observe(this) {
            Log.d("TAG", "errorObj: $it ==")
            Util.LoginUiHelper.hideProgress()
            Util.LoginUiHelper.showLongToast(this, it.toString())
        }
    }

    private fun initView() {

        // Clears the OTP error on any edit, so a stale message does not stay while the user
        // corrects the code.
        mBinding!!.layoutOtpTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding!!.otpTxtInputLayout.error = null
            }

            override fun afterTextChanged(s: Editable) {}
        })

        mBinding!!.confirmpasswordTxt.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    new_passwd_txt = mBinding!!.newpasswordTxt.text.toString().trim()
                    // Warns only on a short non-empty password: "abc12" has 5 characters and gets
                    // the message, while an empty field does not.
                    if (new_passwd_txt != "" && new_passwd_txt!!.length < 8) {
                        mBinding!!.newPasswordInputLay.error =
                            resources.getString(R.string.password_length_msg)
                    }
                }
            }

        mBinding!!.newpasswordTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // start is the index where the edit begins, so typing the sixth character (start
                // 5) is the first edit that clears the error.
                if (start >= 5) {
                    mBinding!!.newPasswordInputLay.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        mBinding!!.confirmpasswordTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (start >= 5) {
                    mBinding!!.confirmPasswordInputLay.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Asks for a new reset-password OTP; its result comes back through the sendOtpData
        // observer.
        mBinding!!.changepassResend.setOnClickListener {
            Util.LoginUiHelper.showProgress(
                this,
                resources.getString(R.string.processing)
            )
            loginViewModel.sendOTP(OtpType.RESET_PASSWORD, 133)

        }

        mBinding!!.closeBtn.setOnClickListener {
            finish()
        }
        mBinding!!.changepassAction.setOnClickListener {
            if (frompage == 1) {
                pin_sent = ""
                val otp = mBinding!!.layoutOtpTxt.text.toString().trim()
                if (otp != "") {

                    // The OTP must be all digits and 4 to 6 characters long, and the network must
                    // be up. "12345" passes, while "123" or "12a45" shows the incorrect-OTP error.
                    if (TextUtils.isDigitsOnly(otp) && Config.getInstance()
                            .isNetworkAvailable() &&
                        otp.length > 3 && otp.length < 7
                    ) {
                        mBinding!!.otpTxtInputLayout.error = null

                        pin_sent = otp

                        Util.LoginUiHelper.showProgress(
                            this,
                            resources.getString(R.string.processing)
                        )
                        loginViewModel.loginWithOtp(pin_sent, OtpType.RESET_PASSWORD)
                    } else {
                        mBinding!!.otpTxtInputLayout.error =
                            resources.getString(R.string.otp_msg_incorrect)
                    }
                } else {
                    // A single space marks the field as in error without showing any message text.
                    mBinding!!.otpTxtInputLayout.error = " "
                }
            } else if (frompage == 2) {
                new_passwd_txt = mBinding!!.newpasswordTxt.text.toString().trim()
                confirm_passwd_txt = mBinding!!.confirmpasswordTxt.text.toString().trim()
                if (new_passwd_txt != "" && confirm_passwd_txt != "") {
                    // Length is checked before equality. "password1" and "password2" both pass the
                    // 8-character check but then fail the match, and the mismatch error goes on
                    // the confirm field.
                    if (new_passwd_txt!!.length >= 8 && confirm_passwd_txt!!.length >= 8) {
                        if (new_passwd_txt == confirm_passwd_txt) {

                            mBinding!!.newPasswordInputLay.error = null
                            mBinding!!.confirmPasswordInputLay.error = null

                            Util.LoginUiHelper.showProgress(
                                this,
                                resources.getString(R.string.processing)
                            )
                            loginViewModel.changePassword(new_passwd_txt!!)
                        } else {

                            mBinding!!.confirmPasswordInputLay.error =
                                resources.getString(R.string.fgt_pwd_did_match)

                        }
                    } else {
                        // Each field shorter than 8 characters gets its own length error, so both
                        // can be flagged at once.
                        if (new_passwd_txt!!.length < 8) {
                            mBinding!!.newPasswordInputLay.error =
                                resources.getString(R.string.password_length_msg)
                        }
                        if (confirm_passwd_txt!!.length < 8) {
                            mBinding!!.confirmPasswordInputLay.error =
                                resources.getString(R.string.password_length_msg)
                        }
                    }

                } else  {
                    mBinding!!.otpTxtInputLayout.error =
                        resources.getString(R.string.otp_msg_empty)

                    // Only one empty field is flagged per press, and the new password is checked
                    // first.
                    if(new_passwd_txt == "" || confirm_passwd_txt == ""){
                        if (new_passwd_txt == "") {
                            mBinding!!.newPasswordInputLay.error = " "
                        } else if (confirm_passwd_txt == "") {
                            mBinding!!.confirmPasswordInputLay.error = " "
                        }
                    }

                }
            }
        }
    }

    // After a short delay, listens for the OTP SMS broadcast
    private fun pinreceive() {
        // Below API 23 nothing is registered, so the OTP field is never filled from SMS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Waits one second before listening for the OTP broadcast; a new receiver is
            // registered on every successful send, in place of the one before.
            Handler(mainLooper).postDelayed(Runnable {
                AppState.getInstance().sendotp_topage = true
                // A timed-out SMS receiver is restarted once and its flag is reset, so a later
                // send does not restart it a second time.
                if (AppState.getInstance().receiver_timedout) {
                    AppState.getInstance().receiver_timedout = false
                    Config.getInstance().startSmsReceiver(this)
                }
                val filter = IntentFilter()
                filter.addAction("EDITMOBILE_SMSRECEIVED")
                otp_receiver?.let { unregisterReceiver(it) }
                otp_receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        is_otp_received = true
                        // Fills the field from AppState.smscode and does not read anything from
                        // the broadcast intent.
                        mBinding!!.layoutOtpTxt.setText(AppState.getInstance().smscode)
                    }
                }
                // From API 26 on, the receiver is registered with the exported flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    registerReceiver(otp_receiver, filter, Context.RECEIVER_EXPORTED)
                } else {
                    registerReceiver(otp_receiver, filter)
                }
            }, 1000)
        }
    }

    override fun onDestroy() {
        // The null check skips unregistering when no send ever succeeded, since no receiver was
        // registered.
        otp_receiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }
}
