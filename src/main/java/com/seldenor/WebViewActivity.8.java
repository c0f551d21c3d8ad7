package com.seldenor;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.network.ResultCallback;

import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.login.SplashScreen;
import com.seldenor.socketchat.SocketEmitter;
import com.seldenor.upgrade.PaymentFailure;
import com.seldenor.upgrade.UpgradeCommon;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivityNew implements ResultCallback, View.OnClickListener ,SocketEmitter.emitVoiceCallSuccessCallBack
{
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public int notification_id = (int) Calendar.getInstance().getTimeInMillis();
    public static android.webkit.WebView mWebView;
    public String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/DemoApp";
    public String fname;
    private int horotype;
    private int webview_height = 0;
    private int webview_width_initial = 0;
    public NotificationCompat.Builder mBuilder;
    public NotificationManager mNotifyManager;

    public static class MyAlertDialogFragment extends DialogFragment {

        public static MyAlertDialogFragment newInstance(int title)
        {
            MyAlertDialogFragment ff = new MyAlertDialogFragment();
            Bundle args = new Bundle();
            args.putInt("title", title);
            ff.setArguments(args);
            return ff;
        }

        @Override
        public Dialog onCreateDialog (Bundle savedInstanceState)
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.Theme_AppCompat_Light_Dialog_Alert);
            alertDialogBuilder.setMessage(getResources().getString(R.string.delete_horo_warn));
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick (DialogInterface dialog,int id)
                {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof WebViewActivity)
                        ((WebViewActivity) activity).Horodelete();
                }
            });
            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick (DialogInterface dialog,int id)
                {
                }
            });
            return alertDialogBuilder.create();
        }

        public void showDialog()
        {
            MyAlertDialogFragment newFragment = MyAlertDialogFragment.newInstance(234);
            newFragment.show(getFragmentManager(),"dialog");
        }

        public void doPositiveClick()
        {
        }

        public void doNegativeClick()
        {
        }
    }

    public class JsInterface
    {
        private JsInterface()
        {
        }

        @JavascriptInterface
        public void pgResponse(String logs)
        {
            String status = "";
            try
            {
                JSONObject pgresponse = new JSONObject(logs);
                status  = pgresponse.getString("TxStatus");
            }
            catch(JSONException J)
            {
                exe_track.TrackLog(J);
            }
            catch(NullPointerException n)
            {
                exe_track.TrackLog(n);
            }
            if(status.equals("SUCCESS"))
            {
                new PreferenceHelper().putValue(UiUtils.buildKey(new StringBuilder(), "paidwelcomebanner"), Boolean.TRUE);
                AnalyticsManager.sendEvent("CitrusPayment","Package-"+PaymentSettings.packageId,"SUCCESS");
                Toast.makeText(getApplicationContext(), "Transaction Successful!", Toast.LENGTH_LONG).show();
                MyWebViewClient.dialog.dismiss();
                finish();
                Intent mainacitivity = new Intent(getApplicationContext(),SplashScreen.class);
                mainacitivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainacitivity);
            }
            else
            {
                AnalyticsManager.sendEvent("CitrusPayment","Package-"+PaymentSettings.packageId,"FAILED");
                disableCitrus();
                new UpgradeCommon(WebViewActivity.this).failureNotification();
            }

        }
    }

    public class AppPaymentResponse
    {
        private AppPaymentResponse()
        {
        }

        @JavascriptInterface
        public void PaymentResponseArray(String logs)
        {
            String status = "", Reason = "", Mode = "";

            try
            {
                JSONObject pgresponse = new JSONObject(logs);
                status  = pgresponse.getString("TxStatus");
                Reason  = pgresponse.getString("Reason");
                Mode  = pgresponse.getString("PaymentMode");

            }
            catch(JSONException J)
            {
                exe_track.TrackLog(J);
            }
            catch(NullPointerException n)
            {
                exe_track.TrackLog(n);
            }

            if (status.equals("Success"))
            {
                Intent psuc = new Intent(getApplicationContext(),PaymentSuccess.class);
                startActivity(psuc);
            }
            else if (status.equals("Failure"))
            {
                Intent pfail = new Intent(getApplicationContext(),PaymentFailure.class);
                pfail.putExtra("Reason",Reason);
                pfail.putExtra("PaymentMode",Mode);
                startActivity(pfail);
            }
            finish();
        }
    }

    public class RegionalTamilpaymentResponse
    {
        private RegionalTamilpaymentResponse()
        {
        }

        @JavascriptInterface
        public void pgResponse(String logs)
        {
            String status = "", Reason = "", Mode = "";

            try
            {
                JSONObject pgresponse = new JSONObject(logs);
                status  = pgresponse.getString("TxStatus");
                Reason  = pgresponse.getString("Reason");
                Mode  = pgresponse.getString("PaymentMode");

            }
            catch(JSONException J)
            {
                exe_track.TrackLog(J);
            }
            catch(NullPointerException n)
            {
                exe_track.TrackLog(n);
            }

            if (status.equals("Success") || status.equals("TUMUpselling"))
            {
                new PreferenceHelper().putValue(UiUtils.buildKey(new StringBuilder(), "paidwelcomebanner"), Boolean.TRUE);
                Intent psuc = new Intent(getApplicationContext(),PaymentSuccess.class);
                startActivity(psuc);
            }
            else if (status.equals("Failure"))
            {
                Intent pfail = new Intent(getApplicationContext(),PaymentFailure.class);
                pfail.putExtra("Reason",Reason);
                pfail.putExtra("PaymentMode",Mode);
                startActivity(pfail);
                finish();
            }
        }
    }

    public class JsPayUInterface
    {
        private JsPayUInterface()
        {
        }

        @JavascriptInterface
        public void pgResponse(String logs)
        {
            String status = "";
            try
            {
                JSONObject pgresponse = new JSONObject(logs);
                status  = pgresponse.getString("TxStatus");
            }
            catch(JSONException J)
            {
                exe_track.TrackLog(J);
            }
            catch(NullPointerException n)
            {
                exe_track.TrackLog(n);
            }
            if(status.equals("FAILURE"))
            {
                Config.getInstance().showToast(getApplicationContext(), getString(R.string.payment_failure));
                Constants.openGamoogaChat(getApplicationContext(),"3",null,"PaymentFailure");
                AppState.getInstance().gamoogaSendMsg=false;

                MyWebViewClient.dialog.dismiss();

                finish();
                onBackPressed();
            }
        }
    }

    // Handle response from PayPal js
    public class JsPayPalInterface
    {
        private JsPayPalInterface()
        {
        }

        @JavascriptInterface
        public void pgResponse(String logs)
        {
            String status = "";
            try
            {
                JSONObject pgresponse = new JSONObject(logs);
                status  = pgresponse.getString("Result");
            }
            catch(JSONException J)
            {
                exe_track.TrackLog(J);
            }
            catch(NullPointerException n)
            {
                exe_track.TrackLog(n);
            }
            if(status.equals("FAILURE"))
            {
                Config.getInstance().showToast(getApplicationContext(), getString(R.string.payment_failure));
                Constants.openGamoogaChat(getApplicationContext(),"3",null,"PaymentFailure");
                AppState.getInstance().gamoogaSendMsg=false;

                MyWebViewClient.dialog.dismiss();

                finish();
                onBackPressed();
            }
        }
    }

    public class DownloadFileFromURL extends AsyncTask<String, String, String>
    {
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
        }

        /**
         * Downloads the horoscope file, or saves a snapshot of the web view, in a background thread
         */
        @Override
        public String doInBackground(String... f_url)
        {
            int count;
            if (horotype == 1 || horotype == 2)
            {
                OutputStream output = null;
                try
                {
                    URL url = new URL(f_url[0]);
                    URLConnection conection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    conection.connect();
                    // getting file length
                    conection.getContentLength();

                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);

                    File direct = new File(root);
                    direct.mkdirs();

                    File file = new File(direct, fname);

                    if (file.exists())
                    {
                        file.delete();
                    }

                    // Output stream to write file
                    output = new FileOutputStream(file);

                    byte data[] = new byte[1024];

                    while ((count = input.read(data)) != -1) {
                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                }
                catch (Exception e)
                {
                    exe_track.TrackLog(e);
                }
                finally {
                    try
                    {
                        output.close();
                    }catch (Exception e){
                        exe_track.TrackLog(e);
                    }
                }
            }
            else
            {
                OutputStream fOut = null;
                Bitmap a = Bitmap.createBitmap(webview_width_initial-1, webview_height-1, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(a); // Create canvas
                mWebView.draw(c); // Draw the web view onto the canvas

                File direct = new File(root);
                direct.mkdirs();

                File file = new File(direct, fname);

                if (file.exists())
                {
                    file.delete();
                }
                try {
                    fOut = new FileOutputStream(file);
                    a.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
            }
            return null;

        }

        /**
         * After completing background task
         * Posts a notification that opens the saved image
         **/
        @Override
        public void onPostExecute(String file_url)
        {
            Intent resultIntent = new Intent(Intent.ACTION_VIEW);
            Uri u;

            File file = new File(root + "/" + fname);
            u = FileProvider.getUriForFile(WebViewActivity.this, getPackageName() + ".provider", file);
            resultIntent.setDataAndType(u, "image/*");
            resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            PendingIntent resultPendingIntent =
                        PendingIntent.getActivity(
                            getApplicationContext(),
                            1,
                            resultIntent,
                            PendingIntent.FLAG_ONE_SHOT
                    );



            mBuilder.setContentText("Download completed");
            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);

            // Issues the notification
            mNotifyManager.notify(notification_id, mBuilder.build());

            Toast toast = Toast.makeText(getApplicationContext(),"Download completed",Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
