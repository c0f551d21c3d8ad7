package com.seldenor.editprof;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import RetrofitBase.BmApiInterface;
import app.model.GenericResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import retrofit2.Response;

/**
 * The number-verification screen's "edit mobile number" step (UpdateNumberConfirm): the member types
 * the new number; a number that passes the registration popup's rule for its country code (EditVierifyMob)
 * is sent to the server as the contact number's edit
 * (editcontactinfo, 1304, as the registration's EditVierifyMob sends it), which sends a PIN to it.
 * Once the server takes it, it is handed back through new_mobileno with edit_mob_validation set,
 * which UpdateNumberConfirm reads when it resumes, to verify the new number with that PIN.
 */
public class EditMobileNum extends AppCompatActivity implements ResultCallback {
    /** The number the member entered, "" until one passes the check. */
    public static String new_mobileno = "";
    /** Whether new_mobileno passed the check. */
    public static boolean edit_mob_validation = false;
    private TextView error;
    private String entered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_mobile_num);
        final EditText number = findViewById(R.id.edit_mobile_number_field);
        error = findViewById(R.id.edit_mobile_number_error);
        findViewById(R.id.edit_mobile_number_save).setOnClickListener(v -> {
            entered = number.getText().toString().trim();
            int wrong = numberError(getIntent().getStringExtra("countrycode"), entered);
            if (wrong == 0) {
                error.setVisibility(View.GONE);
                save();
            } else {
                error.setText(wrong);
                error.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The message for a number that fails the popup's rule for the country code (EditVierifyMob), or 0. */
    static int numberError(String code, String number) {
        if (code == null) code = "";
        if (Config.getInstance().checkMobileNoFormat(number)) return R.string.mobile_number_length;
        if (!code.equals("91") && (number.length() < 4 || number.length() > 13)) return R.string.enter_valid_mobile_no;
        if ((code.equals("971") || code.equals("61") || code.equals("60")) && number.length() < 9) return R.string.enter_valid_mobile_no;
        if ((code.equals("65") || code.equals("44")) && number.length() < 8) return R.string.enter_valid_mobile_no;
        if (code.equals("91") && "6789".indexOf(number.charAt(0)) < 0) return R.string.mobile_number_length;
        // Ten digits in India, the United States and Canada (code 1).
        return (code.equals("91") || code.equals("1")) && number.length() != 10 ? R.string.reg_phone_india : 0;
    }

    /** Sends the new number with the existing one ("mobileno", encoded) and the country code. */
    private void save() {
        try {
            String matriId = AppState.getInstance().getMemberMatriID();
            Map<String, String> params = new HashMap<>();
            params.put("ID", matriId);
            params.put("OUTPUTTYPE", "2");
            params.put("APPTYPE", Integer.toString(Constants.APPTYPE));
            params.put("APPVERSION", Double.toString(Constants.APPVERSION));
            params.put("ENCID", ApiUrlBuilder.encrypt(matriId));
            params.put("TOKENID", AppState.getInstance().getMemberTokenID());
            params.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
            params.put("DOS", String.valueOf(Build.VERSION.SDK_INT));
            String existing = getIntent().getStringExtra("mobileno");
            if (existing != null && !existing.equals("")) params.put("EXISTINGMOBILENO", URLDecoder.decode(existing, "UTF-8"));
            params.put("NEWMOBILENO", Config.getInstance().encryptmymobilenumber(entered, ""));
            String countryCode = getIntent().getStringExtra("countrycode");
            if (countryCode != null && !countryCode.equals(""))
                params.put("NEWCOUNTRYCODE", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(countryCode, ""), "UTF-8"));
            params.put("EDITPHONE", "1");
            params.put("Lang", Constants.getcurrentlocaleofdevice(1).equals("ta") ? "tm" : "en");
            BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
            ApiClient.getInstance().enqueueRequest(api.editcontactinfo(matriId + "~" + Constants.APPVERSIONCODE, params), this, 1304);
        } catch (Exception e) {
            onReceiveError(1304, "1");
        }
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String url) {
        GenericResponse reply = null;
        try {
            reply = ApiClient.getInstance().parseBody(response, GenericResponse.class);
        } catch (Exception ignored) {
        }
        if (reply != null && reply.RESPONSECODE == 1 && reply.ERRCODE == 0) {
            new_mobileno = entered;
            edit_mob_validation = true;
            finish();
            return;
        }
        error.setText(reply != null && reply.MESSAGE != null && !reply.MESSAGE.equals("") ? reply.MESSAGE : getString(R.string.update_failed));
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
        error.setText(R.string.update_failed);
        error.setVisibility(View.VISIBLE);
    }
}
