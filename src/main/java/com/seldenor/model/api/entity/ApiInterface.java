package com.seldenor.model.api.entity;

import app.model.DeleteIgnoreResponse;
import app.model.GenericResponse;
import app.model.IntermediatePageResponse;
import app.model.MessageResponse;
import app.model.NotesResponse;
import app.model.RatingBarResponse;
import app.model.RelationshipManagerResponse;
import app.model.UnblockResponse;
import app.model.VideoIntermediateResponse;
import app.model.ViewedListResponse;
import com.seldenor.model.api.entity.MailBoxParser;
import com.seldenor.model.api.entity.TrustBadgeParserNew;
import model.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's Retrofit service for RetroConnectNew's clients (apps, node, search-node, lt, GraphQL hosts): each call posts the parameter map that UrlparserNew or Constants.constructApiUrlMap made.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("appblock")
    Call<GenericResponse> appblock(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appdeleteignore")
    Call<GenericResponse> appdeleteignore(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appeisendundofromVP")
    Call<GenericResponse> appeisendundofromVP(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apphoroscope/apphoromatchastrovision.php")
    Call<GenericResponse> appgenhoromatchastrovision(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apphoromatch")
    Call<GenericResponse> apphoromatch(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appInboxUI")
    Call<MailBoxParser> appInboxUI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appunified/appinboxui.php")
    Call<MailBoxParser> appinboxui(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppeoplealsoviewed")
    Call<GenericResponse> apppeoplealsoviewed(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appPhotoPassApprove")
    Call<GenericResponse> appPhotoPassApprove(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appPmAccept")
    Call<MailBoxParser> appPmAccept(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppmaccept")
    Call<MailBoxParser> apppmaccept(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appRating")
    Call<GenericResponse> appRating(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appsassistedcancel")
    Call<GenericResponse> appsassistedcancel(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appsassistedpopup")
    Call<GenericResponse> appsassistedpopup(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appsearch/appsearchres.php")
    Call<GenericResponse> appsearchresCity(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appSentboxUi")
    Call<MailBoxParser> appSentboxUi(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewedprofileinsertGraphQl")
    Call<GenericResponse> appviewedprofileinsertGraphQl(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewedprofileinsertNode")
    Call<GenericResponse> appviewedprofileinsertNode(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewprofile")
    Call<GenericResponse> appviewprofile(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewprofilefromVPGraphQl")
    Call<GenericResponse> appviewprofilefromVPGraphQl(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewsimilarprofile")
    Call<GenericResponse> appviewsimilarprofile(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appsearch/appwhoviewedprofile.php")
    Call<GenericResponse> appwhoviewedprofile(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("badgeReadStatus")
    Call<BaseResponse> badgeReadStatus(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Discovermatches")
    Call<GenericResponse> Discovermatches(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("editrequestcall")
    Call<GenericResponse> editrequestcall(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("enlargephoto")
    Call<GenericResponse> enlargephoto(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAssistedAPI")
    Call<GenericResponse> getAssistedAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBadgeStatus")
    Call<GenericResponse> getBadgeStatus(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDiscoverMatchesAppInfo")
    Call<GenericResponse> getDiscoverMatchesAppInfo(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getIgnoreProfileAPI")
    Call<GenericResponse> getIgnoreProfileAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appmemberhome/memtoken.php")
    Call<BaseResponse> getMemTokenAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("search/member-looking-for-me")
    Call<GenericResponse> getMLFMList(@Header("Token") String token, @Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("search/mutual-matches")
    Call<GenericResponse> getMutualMatchesList(@Header("Token") String token, @Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getNotes")
    Call<GenericResponse> getNotes(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getRating")
    Call<RatingBarResponse> getRating(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<String> getRecallJsonAPI(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getrmdetails")
    Call<RelationshipManagerResponse> getrmdetails(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getSearchPartnerPrefAPI")
    Call<GenericResponse> getSearchPartnerPrefAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getTrustBadgeStatus")
    Call<TrustBadgeParserNew> getTrustBadgeStatus(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("grantPhotoAccess")
    Call<MessageResponse> grantPhotoAccess(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("grantphotoaccess")
    Call<MessageResponse> grantphotoaccess(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("inboxDelete")
    Call<DeleteIgnoreResponse> inboxDelete(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("inboxMarkAsRead")
    Call<DeleteIgnoreResponse> inboxMarkAsRead(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("interMediateApiCall")
    Call<GenericResponse> interMediateApiCall(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/apireachtrack")
    Call<BaseResponse> LtErrorCapture(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("LtratingCapture")
    Call<GenericResponse> LtratingCapture(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppayment/apppaymentoptiontracking.php")
    Call<GenericResponse> paymenttrack(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewprofile/appviewprofilenotes")
    Call<NotesResponse> saveNotesAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("unblockfromVP")
    Call<UnblockResponse> unblockfromVP(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateStrictFilter")
    Call<GenericResponse> updateStrictFilter(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateTrustBadgeData")
    Call<IntermediatePageResponse> updateTrustBadgeData(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("videoInterMediateApiCall")
    Call<GenericResponse> videoInterMediateApiCall(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("videoNotificationInterMediate")
    Call<VideoIntermediateResponse> videoNotificationInterMediate(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appshortlist/whoshortlistedme.php")
    Call<GenericResponse> whoshortlistedme(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("yetTobeViewed")
    Call<ViewedListResponse> yetTobeViewed(@Header("Token") String token, @FieldMap Map<String, String> params);

    // Interest, message and unblock from the enlarged photos (EnlargePhotoViewModel).

    @FormUrlEncoded
    @POST("appei/appeisend.php")
    Call<app.model.ActionResponse> appeisend2(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appinbox/sendmsg.php")
    Call<app.model.ActionResponse> sendmsg(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("unblockfromChat")
    Call<GenericResponse> unblockfromChat(@Header("Token") String token, @FieldMap Map<String, String> params);
}
