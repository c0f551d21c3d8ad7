/*
 * Builds and shows the app's modal dialogs, each from an AlertDialog.Builder with
 * MyAlertDialogStyle, with an OnShowListener that colors the buttons when the dialog appears. The
 * block, ignore and unblock confirmations send a request through the shared Retrofit interface on
 * Yes and pass the response to the caller's ResultCallback under a numeric request code. The other
 * dialogs finish the activity, reset shared AppState fields and stored preference values, or reset
 * a search form. Every show runs inside try/catch, so a failure goes to ExceptionTrack and the
 * caller gets no exception.
 */
package com.seldenor.common;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.search.Search_Fragment;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import retrofit2.Call;

import app.model.UnblockResponse;
import app.model.DeleteIgnoreResponse;
import app.model.GenericResponse;

/**
 * Class which displays the alert dialog boxes through out the whole app
 */
public class Show_Common_Alert_Dialog {

    /**
     * Created once when the class loads and shared by every request-sending dialog, so all of them
     * use the same retrofit instance from ApiClient.
     */
    private static BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    /**
     * Method which displays the alert box Call Now
     */
    public static void CallNow(final Activity activity, String MatriID) {

        // The member id is shown as the dialog's message under a fixed "Call Now" title.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        final AlertDialog alertDialog;

        // set title
        alertDialogBuilder.setTitle("Call Now");

        // set dialog message
        alertDialogBuilder.setMessage(MatriID);


        // The only button sits in the positive slot but is labeled "Cancel". Its listener is
        // empty, so a press just closes the dialog, which AlertDialog does after any button click.
        alertDialogBuilder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // The dialog is created before the listener is attached so the final reference can be
        // captured inside onShow.
        alertDialog = alertDialogBuilder.create();

        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Only the positive button exists here, so it is the only one colored.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            // Any exception from attaching the listener or showing the dialog is logged and
            // swallowed. In that case no dialog appears and the caller is not told.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Resolves the string resource and delegates to the String overload. The lookup runs outside
     * that overload's try/catch, so an invalid msgId throws to the caller.
     */
    public static void bouncingAlert(final Activity activity, int msgId, String btnName) {
        bouncingAlert(activity, activity.getResources().getString(msgId), btnName);
    }

    /**
     * Confirms blocking BlockMatriId. Yes sends the block request under code 1261 with
     * req_receiver as the callback. No only clears the chat_block flag and closes the dialog.
     */
    public static void setBlockAlert(final Activity activity, String msg, final ResultCallback req_receiver, final String BlockMatriId) {


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        final AlertDialog blockAlert;
        // The message is parsed as HTML, so markup in msg shows as styled text rather than raw
        // tags.
        Spanned Str = Constants.fromAppHtml(msg);
        alertDialogBuilder.setMessage(Str);
        // Back presses and outside touches do not close this dialog, so it ends only through Yes
        // or No.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The check before assigning has the same effect as always setting false. Either
                // way chat_block is false after No.
                if (AppState.getInstance().chat_block == true)
                    AppState.getInstance().chat_block = false;
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // A no-argument Handler uses the current thread's looper. Posting runs the request
                // after the click handler returns instead of inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder builder = new StringBuilder();
                        // The first argument is the member id and "~", followed by the app version code.
                        UiUtils.appendMatriIdAndString(builder, "~");
                        // Code 1261 is used twice: the URL map is built from 1261 plus the pair
                        // "blocked_profile" and the id, and the same number is the request code
                        // given to enqueueRequest.
                        Call<GenericResponse> requestCall = RetroApiCall.appblock(builder.append(Constants.APPVERSIONCODE).toString(),
                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1261, new String[]{"blocked_profile", BlockMatriId})));
                        ApiClient.getInstance().enqueueRequest(requestCall, req_receiver, 1261);
                    }
                });

            }
        });

        blockAlert = alertDialogBuilder.create();

        try {
            blockAlert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    blockAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));
                    // The positive button is orange and the negative one uses the subtitle color.
                    // The reset and exit dialogs color both buttons orange.
                    blockAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.mat_font_subtitle));
                }
            });

            blockAlert.show();

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Confirms an ignore action on IgnoreMatriId. The value of type decides which request Yes
     * sends. No only closes the dialog.
     */
    public static void setIgnoreAlert(final Activity activity, String msg, final ResultCallback req_receiver, final String IgnoreMatriId, final int type) {


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        final AlertDialog blockAlert;
        Spanned Str = Constants.fromAppHtml(msg);
        alertDialogBuilder.setMessage(Str);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        });

        alertDialogBuilder.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Only type 1 takes the IGNORE_MULTIPLE_DELETE path. Every other value,
                        // for example 0 or 2, sends the IGNORED_PROFILE request.
                        if (type == 1) {

                            Bundle ignore = UiUtils.newStringBundle("urlConstant", "IGNORE_MULTIPLE_DELETE");
                            ignore.putString("MultipleDeleteMatriId", IgnoreMatriId);
                            StringBuilder builder = new StringBuilder();
                            UiUtils.appendMatriIdAndString(builder, "~");
                            // Here the URL builder is keyed by the name "IGNORE_MULTIPLE_DELETE"
                            // with the id as its only parameter, unlike the block and unblock
                            // calls, which pass a number and a name-id pair.
                            Call<DeleteIgnoreResponse> call = RetroApiCall.appdeleteignore(builder.append(Constants.APPVERSIONCODE).toString(),
                                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("IGNORE_MULTIPLE_DELETE", new String[]{IgnoreMatriId})));
                            // The result reaches req_receiver under code 1323.
                            ApiClient.getInstance().enqueueRequest(call, req_receiver, 1323);
                            // Only this branch adds its call to ApiClient.activeCalls. The
                            // IGNORED_PROFILE call below is not added.
                            ApiClient.activeCalls.add(call);
                        } else {
                            StringBuilder builder = new StringBuilder();
                            UiUtils.appendMatriIdAndString(builder, "~");
                            Call<GenericResponse> requestCall = RetroApiCall.getIgnoreProfileAPI(builder.append(Constants.APPVERSIONCODE).toString(),
                                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("IGNORED_PROFILE", new String[]{IgnoreMatriId})));
                            // The result reaches req_receiver under code 1214.
                            ApiClient.getInstance().enqueueRequest(requestCall, req_receiver, 1214);
                        }
                    }
                });

            }
        });

        blockAlert = alertDialogBuilder.create();

        try {
            blockAlert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    blockAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));
                    blockAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.mat_font_subtitle));
                }
            });

            blockAlert.show();

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Confirms unblocking UnBlockMatriId. It mirrors setBlockAlert but uses code 1262 and
     * "unblock_profile", and No touches no AppState flag.
     */
    public static void setUnBlockAlert(final Activity activity, String msg, final ResultCallback req_receiver, final String UnBlockMatriId) {


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        final AlertDialog blockAlert;
        Spanned Str = Constants.fromAppHtml(msg);
        alertDialogBuilder.setMessage(Str);
        alertDialogBuilder.setCancelable(false);
        // These labels are literal strings. The block and ignore dialogs read R.string.no and
        // R.string.yes instead.
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        });

        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder builder = new StringBuilder();
                        UiUtils.appendMatriIdAndString(builder, "~");
                        Call<UnblockResponse> requestCall = RetroApiCall.unblockfromVP(builder.append(Constants.APPVERSIONCODE).toString(),
                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1262, new String[]{"unblock_profile", UnBlockMatriId})));
                        // As in the block flow, 1262 both builds the URL and serves as the request
                        // code for req_receiver.
                        ApiClient.getInstance().enqueueRequest(requestCall, req_receiver, 1262);
                    }
                });

            }
        });

        blockAlert = alertDialogBuilder.create();

        try {
            blockAlert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    blockAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));
                    blockAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.mat_font_subtitle));
                }
            });

            blockAlert.show();

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Exit confirmation. No does nothing beyond closing the dialog. Exit finishes the activity,
     * first clearing stored offer and registration-progress values when AppExit is set.
     */
    public static void showAlertDialog(String aMsg, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        final AlertDialog alertDialog;
        builder.setMessage(aMsg);

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The preference values are reset only while AppExit is true. The flag is cleared
                // inside the same block, so the next exit skips the reset unless AppExit is set
                // again.
                if (AppState.getInstance().AppExit) {
                    new PreferenceHelper().putValue("offervalue", "");
                    AppState.getInstance().AppExit = false;
                    // The three registration keys are stored as the string "0", not removed.
                    new PreferenceHelper().putValue("REG_SEC_INCOMPLETE", "0");
                    new PreferenceHelper().putValue("REG_THRD_INCOMPLETE", "0");
                    new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", "0");
                }
                activity.finish();
                // Called right after finish to set the transition: anim_window_in for the activity
                // coming back, and 0, meaning no animation, for the one leaving.
                activity.overridePendingTransition(R.anim.anim_window_in, 0);
            }
        });
        alertDialog = builder.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Confirms leaving the profile editor. Yes discards edit-session state by restoring the photo
     * URL and zeroing the edit counters, then finishes the activity.
     */
    public static void showAlertDialogForEditCancel(String aMsg, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        final AlertDialog alertDialog;
        builder.setMessage(aMsg);

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When the in-memory URL is null it is reloaded from the "RememberPassword"
                // store's PPUrl entry. That lookup's default is also null, so the field can stay
                // null.
                if (AppState.getInstance().Member_PP_Url == null) {
                    AppState.getInstance().Member_PP_Url = (String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("PPUrl", null);
                }
                // The temporary URL is reset to the committed one, so the next session starts from
                // the saved photo.
                AppState.getInstance().Member_PP_Temp_Url = AppState.getInstance().Member_PP_Url;
                // All three static counters are zeroed so a new edit session starts from 0.
                OwnProfileEdit.tempCnt = 0;
                ActivityEditProfile.RightCounter = 0;
                ActivityEditProfile.LeftCounter = 0 ;
                activity.finish();
            }
        });
        alertDialog = builder.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /**
     * Takes a Fragment, but Yes casts it to Search_Fragment, so passing any other fragment type
     * throws ClassCastException when Yes is pressed.
     */
    public static void showAlertDialogForReset(String aMsg, final Fragment activity) {
        // The builder uses the fragment's context, so the fragment needs to be attached when this
        // is called.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getContext(), R.style.MyAlertDialogStyle);
        final AlertDialog alertDialog;
        builder.setMessage(aMsg);

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ((Search_Fragment) activity).resetRefineSearchForm();
                // Set after the form reset so later code reading AppState can see a reset
                // happened.
                AppState.getInstance().isRefineResetted = true;
            }
        });
        alertDialog = builder.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The colors are resolved through the BmAppstate context, not the fragment's.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BmAppstate.getInstance().getContext(), R.color.theme_orange));
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(BmAppstate.getInstance().getContext(), R.color.theme_orange));
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Same exit flow as showAlertDialog, but Exit also sends a broadcast and sets no transition,
     * and the dialog is shown only while the activity is not finishing.
     */
    public static void showAlertDialogWebApps(String aMsg, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        final AlertDialog alertDialog;
        builder.setMessage(aMsg);

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (AppState.getInstance().AppExit) {
                    new PreferenceHelper().putValue("offervalue", "");
                    AppState.getInstance().AppExit = false;
                    new PreferenceHelper().putValue("REG_SEC_INCOMPLETE", "0");
                    new PreferenceHelper().putValue("REG_THRD_INCOMPLETE", "0");
                    new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", "0");
                }
                activity.finish();
                // An implicit broadcast with the action "com.seldenor.ACTION_FINISH". Any receiver
                // registered for that action gets it after this activity is told to finish.
                Intent i = new Intent();
                i.setAction("com.seldenor.ACTION_FINISH");
                activity.sendBroadcast(i);
            }
        });
        alertDialog = builder.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));
                }
            });

            // If the activity is already finishing, the dialog is built but never shown, and
            // nothing is logged.
            if (!activity.isFinishing()) alertDialog.show();

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Shows a one-button alert; pressing the button finishes the activity.
     */
    public static void bouncingAlert(final Activity activity, String aMsg, String aLabel) {
        // One-button dialog. Any press of the aLabel button finishes the activity. The builder
        // keeps its default cancelable setting, so Back closes the dialog without finishing.
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        final AlertDialog failureResp;
        alt_bld.setMessage(aMsg);

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                activity.finish();
            }
        };
        alt_bld.setPositiveButton(aLabel, onClickListener);
        failureResp = alt_bld.create();
        try {
            failureResp.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Only the positive button is colored because it is the only one added.
                    failureResp.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));

                }
            });
            failureResp.show();
        } catch (Exception e) {
            // A failed show is logged and ignored. The activity then stays open, since only the
            // button press finishes it.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
