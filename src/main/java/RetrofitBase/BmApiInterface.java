/*
 * Declares the form-encoded HTTP calls the app makes to its backend, and Retrofit builds the
 * implementation from the annotations. Each method returns an unexecuted Call that sends params as
 * application/x-www-form-urlencoded fields and converts the reply into the declared model class.
 * Paths are relative and resolve against the base URL of the Retrofit instance this interface is
 * created from. Most calls add a Token header, a few send none, and two take their URL at call
 * time. Several paths are shared by methods that differ only in reply type, so the class a caller
 * picks decides which fields of that reply it reads. A non-2xx reply arrives as a Response with no
 * converted body, not as a failure.
 */
package RetrofitBase;

import app.model.ApiResponse;
import app.model.AstroMatchResponse;
import app.model.BadgesResponse;
import app.model.CityListResponse;
import app.model.AssetBundle;
import app.model.CityListResponse2;
import app.model.FamilyDetailResponse;
import app.model.LocationResponse;
import app.model.ReligionResponse;
import app.model.SelectContactFilterResponse;
import app.model.NeftListResponse;
import app.model.NetBankListResponse;
import app.model.RewardDetailResponse;
import app.model.CommonResponse;
import app.model.ContactResponse;
import app.model.CountryDetectResponse;
import app.model.DeleteIgnoreResponse;
import app.model.DeviceListResponse;
import app.model.DiscoverProfilesResponse;
import app.model.DobDetailsResponse;
import app.model.EditProfileResponse;
import app.model.ErrorMessageResponse;
import app.model.GenericResponse;
import app.model.HobbiesInfoResponse;
import app.model.HobbiesTagsResponse;
import app.model.HoroscopeMatchResponse;
import app.model.LandlineResponse;
import app.model.NotesResponse;
import app.model.OutputMessageResponse;
import app.model.PaymentConfigs;
import app.model.PaymentOrderResponse;
import app.model.PaymentPackagesResponse;
import app.model.PhoneVerifyResponse;
import app.model.PhotoRequestResponse;
import app.model.RatingBarResponse;
import app.model.RelationshipManagerResponse;
import app.model.StateListResponse;
import app.model.UnblockResponse;
import app.model.VideoPrivacyResponse;
import app.model.ViewDraftResponse;
import app.model.WebViewConfig;
import com.seldenor.revamplogin.ATRTParser;
import model.NotificationResponse;
import model.VideoContentResponse;
import okhttp3.ResponseBody;
import parser.DynamicPopulateResponse;
import parser.TrackingSessionResponse;
import parser.MatriIdRestrictResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's Retrofit service for the apps/lt/mg hosts (ApiClient's clients): each call posts the query map that Constants.constructApiUrlMap made from an ApiUrlBuilder URL to that URL's path; token is the "member~version" value the callers pass.
 */
public interface BmApiInterface {

    /**
     * The path has no .php and resolves as one segment under the base URL's path. The reply is
     * read as NotesResponse, the same class saveNotesAPI uses.
     */
    @FormUrlEncoded
    @POST("addSocialBadge")
    Call<NotesResponse> addSocialBadge(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * A null token makes Retrofit leave the Token header out rather than send it empty. A null
     * params map, or a null key or value in it, makes Retrofit throw IllegalArgumentException when
     * the request is built. An empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("appcommon/appblock.php")
    Call<GenericResponse> appblock(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The reply is read as the DeleteIgnoreResponse imported from app.model, which is the same
     * class comdelete names in full.
     */
    @FormUrlEncoded
    @POST("appcommon/appdeleteignore.php")
    Call<DeleteIgnoreResponse> appdeleteignore(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The FieldMap is not marked encoded, so Retrofit form-encodes every key and value and callers
     * pass raw text, not pre-escaped text.
     */
    @FormUrlEncoded
    @POST("appei/appeisendundo.php")
    Call<GenericResponse> appeisendundofromVP(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * ApiResponse is read here and by no other method in this interface.
     */
    @FormUrlEncoded
    @POST("appfeedback/appfeedback.php")
    Call<ApiResponse> appfeedback(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * This shares EditProfileResponse with editProfileUpdate, so both replies are converted into
     * the fields of that one class.
     */
    @FormUrlEncoded
    @POST("appfeedbackreport")
    Call<EditProfileResponse> appfeedbackreport(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * appeditprofile.php is also posted by fetchprofilereligion, fetchprofilefamily and
     * fetchprofilelocation. The four differ only in the class the reply is read into, so which
     * reply fields a caller sees depends on the method it calls.
     */
    @FormUrlEncoded
    @POST("appeditprofile/appeditprofile.php")
    Call<HobbiesInfoResponse> appfetchprofilehobbies(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apphoroscope/appgeneratehoroscope.php")
    Call<GenericResponse> appgeneratehoroscope(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The bare path sits outside apphoroscope/. Its reply is read as AstroMatchResponse, a
     * separate class from the HoroscopeMatchResponse of apphoromatch.
     */
    @FormUrlEncoded
    @POST("appgenhoromatchastrovision")
    Call<AstroMatchResponse> appgenhoromatchastrovision(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Cities and states come from two separate posts. Cities are parsed as CityListResponse, not
     * as the CityListResponse2 of getregisterfieldsdet.
     */
    @FormUrlEncoded
    @POST("apphoroscope/apphoroloadcities.php")
    Call<CityListResponse> apphoroloadcities(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apphoroscope/apphoroloadstates.php")
    Call<StateListResponse> apphoroloadstates(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The horoscope match reply is read as HoroscopeMatchResponse and used only here.
     */
    @FormUrlEncoded
    @POST("apphoroscope/apphoromatch.php")
    Call<HoroscopeMatchResponse> apphoromatch(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apphoroscope/apphoroviewcountupdate.php")
    Call<GenericResponse> apphoroviewcountupdate(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The method name and the path under apprequest/ do not match, so when tracing a server call,
     * search by the path string. The reply is read as PhotoRequestResponse.
     */
    @FormUrlEncoded
    @POST("apprequest/appbmrequestforaction.php")
    Call<PhotoRequestResponse> appPhotoPassApprove(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appdynamicarray/apppromolead.php")
    Call<GenericResponse> apppromolead(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewprofile/appsassistedcancel.php")
    Call<GenericResponse> appsassistedcancel(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewprofile/appsassistedpopup.php")
    Call<GenericResponse> appsassistedpopup(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Replies from appsavesearch.php are read as PaymentConfigs, a class no other method here
     * uses.
     */
    @FormUrlEncoded
    @POST("appsearch/appsavesearch.php")
    Call<PaymentConfigs> appsavesearch_1(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * This method uses the same bare path and the same GenericResponse as
     * appviewedprofileinsertNode below. For equal maps the two send identical requests, so a
     * change to the path has to be made in both.
     */
    @FormUrlEncoded
    @POST("viewedprofiletrackAPI")
    Call<GenericResponse> appviewedprofileinsert(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("viewedprofiletrackAPI")
    Call<GenericResponse> appviewedprofileinsertNode(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The reply class CommonResponse appears only in this method.
     */
    @FormUrlEncoded
    @POST("autorenewelNri")
    Call<CommonResponse> autorenewelNri(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appchat/deletechat.php")
    Call<GenericResponse> deletechat(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * deletehoroscope has no .php and sits outside apphoroscope/, unlike the other horoscope
     * paths.
     */
    @FormUrlEncoded
    @POST("deletehoroscope")
    Call<GenericResponse> deletehoroscope(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appshortlist/deleteshortlist.php")
    Call<GenericResponse> deleteshortlist(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Retrofit keeps the capital D as written, so the request goes to exactly Discovermatches.
     */
    @FormUrlEncoded
    @POST("Discovermatches")
    Call<DiscoverProfilesResponse> Discovermatches(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * draftinfocount and draftinfosave post to the same draftinfoapi.php and read the same
     * ViewDraftResponse. Only the fields in params tell the two requests apart.
     */
    @FormUrlEncoded
    @POST("appinbox/draftinfoapi.php")
    Call<ViewDraftResponse> draftinfocount(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appinbox/draftinfoapi.php")
    Call<ViewDraftResponse> draftinfosave(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("editcontactinfo")
    Call<GenericResponse> editcontactinfo(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("editProfileUpdate")
    Call<EditProfileResponse> editProfileUpdate(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * This posts to appeditprofileupdate.php, not to the appeditprofile.php that the fetchprofile
     * methods read from.
     */
    @FormUrlEncoded
    @POST("appeditprofile/appeditprofileupdate.php")
    Call<GenericResponse> editrequestcall(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("enableWhatsappnotification")
    Call<GenericResponse> enableWhatsappnotification(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The reply is read as PaymentOrderResponse. verifyPayTMChecksum, the other mobpaytm path,
     * goes out with no Token header.
     */
    @FormUrlEncoded
    @POST("apppayment/appvbvpayment/mobpaytmpaymentredirect.php")
    Call<PaymentOrderResponse> generatePayTMChecksum(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apphoroscope/genhorodet.php")
    Call<DobDetailsResponse> genhoroscopedet(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getaboutmeAPI")
    Call<HobbiesTagsResponse> getaboutmeAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appdynamicarray/appgetarrayversion.php")
    Call<GenericResponse> getArrayVersionAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * There is no Token header and no token argument, so the form fields are the only data that go
     * with this request.
     */
    @FormUrlEncoded
    @POST("getATRT")
    Call<ATRTParser> getATRT(@FieldMap Map<String, String> params);

    /**
     * model.StatusResponse is written in full because app.model.StatusResponse, used by
     * verifyPayTMChecksum, is a different class. Importing either short name would clash with the
     * other.
     */
    @FormUrlEncoded
    @POST("getcountrycode")
    Call<model.StatusResponse> getcountrycode(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("applogin/appgetcountryip.php")
    Call<CountryDetectResponse> getCountryCodefromdb(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDeviceList")
    Call<DeviceListResponse> getDeviceList(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * appdynamicpopulate.php is also posted by getCurrency, which reads the reply as AssetBundle
     * instead of DynamicPopulateResponse.
     */
    @FormUrlEncoded
    @POST("appdynamicarray/appdynamicpopulate.php")
    Call<DynamicPopulateResponse> getDynamicPopulateAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getFeatureFlagDetails")
    Call<ContactResponse> getFeatureFlagDetails(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appcommon/appignore.php")
    Call<GenericResponse> getIgnoreProfileAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("applogin/logout.php")
    Call<GenericResponse> getLogoutAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * No Token header is sent. The reply is read as MatriIdRestrictResponse from the parser
     * package.
     */
    @FormUrlEncoded
    @POST("getMatriIdFlag")
    Call<MatriIdRestrictResponse> getMatriIdFlag(@FieldMap Map<String, String> params);

    /**
     * The reply class is named in full as app.model.ProfileHomeResponse because it is not
     * imported.
     */
    @FormUrlEncoded
    @POST("appmemberhome/memstats.php")
    Call<app.model.ProfileHomeResponse> memstats(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * This uses model.BaseResponse, as insertCallStatus, LtErrorCapture and
     * push_notification_track do. Registrationtracking and upDateDeviceVoIpCall use the different
     * app.model.BaseResponse.
     */
    @FormUrlEncoded
    @POST("appmemberhome/memtoken.php")
    Call<model.BaseResponse> getMemTokenAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appregistration/appcheckphoneverify.php")
    Call<OutputMessageResponse> getmissedcallverAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("applogin/appmtpopup.php")
    Call<GenericResponse> getmtpopupAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @GET
    Call<ResponseBody> getNotificationImage(@Url String url);

    @FormUrlEncoded
    @POST("apppayment/mobpaymentpackages.php")
    Call<PaymentPackagesResponse> getpaymentpackagesdet(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * getphoneprivacy.php is also the path of setphoneprivacy. This method reads the reply as
     * VideoPrivacyResponse and the other reads it as GenericResponse.
     */
    @FormUrlEncoded
    @POST("appassuredcontact/getphoneprivacy.php")
    Call<VideoPrivacyResponse> getphoneprivacy(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appregistration/appphoneverification.php")
    Call<GenericResponse> getphoneverifyAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * No Token header is sent. The reply is read as RatingBarResponse.
     */
    @FormUrlEncoded
    @POST("getRating")
    Call<RatingBarResponse> getRating(@FieldMap Map<String, String> params);

    /**
     * This is a POST to a URL chosen at call time, with no Token header. An absolute url replaces
     * the base URL and a relative one resolves against it. The reply is typed as String, so no
     * model class is applied to it.
     */
    @FormUrlEncoded
    @POST
    Call<String> getRecallJsonAPI(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The headers are NetworkType, Operator and Token, and a null value for any of them leaves
     * that header out. The path is the same as getRegistrationPartialAPI, but there are no Page or
     * AppType headers and the reply is read as WebViewConfig.
     */
    @FormUrlEncoded
    @POST("appregistration/appregistrationfbapp2.php")
    Call<WebViewConfig> getRegcompleteAPI(@Header("NetworkType") String networkType, @Header("Operator") String operator, @Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * appType is an int, so Retrofit sends it as decimal text, for example 2 becomes "2". It
     * cannot be null, so unlike the String headers it is sent on every call.
     */
    @FormUrlEncoded
    @POST("appregistration/appregistrationfbapp.php")
    Call<PhoneVerifyResponse> getRegistrationfirstAPI(@Header("NetworkType") String networkType, @Header("Operator") String operator, @Header("Page") String page, @Header("AppType") int appType, @Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The header list matches getRegistrationfirstAPI, but this posts to
     * appregistrationfbapp2.php, the path getRegcompleteAPI also uses.
     */
    @FormUrlEncoded
    @POST("appregistration/appregistrationfbapp2.php")
    Call<PhoneVerifyResponse> getRegistrationPartialAPI(@Header("NetworkType") String networkType, @Header("Operator") String operator, @Header("Page") String page, @Header("AppType") int appType, @Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appregistration/resendpin.php")
    Call<ErrorMessageResponse> getResendpinAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewprofile/getrmdetails.php")
    Call<RelationshipManagerResponse> getrmdetails(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apptrustbadge/badgestatus.php")
    Call<BadgesResponse> getTrustBadgeStatus(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * VideoContentResponse comes from the model package, not from app.model.
     */
    @FormUrlEncoded
    @POST("appvideo/videocontent.php")
    Call<VideoContentResponse> getVideoContent(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("insertCallStatus")
    Call<model.BaseResponse> insertCallStatus(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The path has two segments. With no leading slash it still resolves under the base URL's
     * path, not under the host root.
     */
    @FormUrlEncoded
    @POST("app/apireachtrack")
    Call<model.BaseResponse> LtErrorCapture(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appphoto/mainphoto.php")
    Call<GenericResponse> mainphoto(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * managenotification.php is posted by both managenotification and managenotificationupdate.
     * The first reads NotificationResponse and the second reads GenericResponse, so only the
     * params and the parsed class differ.
     */
    @FormUrlEncoded
    @POST("apppushnotification/managenotification.php")
    Call<NotificationResponse> managenotification(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppushnotification/managenotification.php")
    Call<GenericResponse> managenotificationupdate(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppayment/apppaymentoptiontracking.php")
    Call<GenericResponse> paymenttrack(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("photodelete")
    Call<GenericResponse> photodelete(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appdaily6/dailymatchtrack.php")
    Call<model.BaseResponse> push_notification_track(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The reply is read as app.model.BaseResponse, unlike the model.BaseResponse of the other
     * tracking posts.
     */
    @FormUrlEncoded
    @POST("appsearch/appcurltrack.php")
    Call<app.model.BaseResponse> Registrationtracking(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * resendPinwhatsappNo, verifyWhatsappOTP and registerwhatsappNo are bare mixed-case paths, and
     * Retrofit sends each with its case unchanged.
     */
    @FormUrlEncoded
    @POST("resendPinwhatsappNo")
    Call<GenericResponse> resendPinwhatsappNo(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Unlike most appviewprofile/ paths, this one has no .php. The reply is read as NotesResponse,
     * as in addSocialBadge.
     */
    @FormUrlEncoded
    @POST("appviewprofile/appviewprofilenotes")
    Call<NotesResponse> saveNotesAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appassuredcontact/getphoneprivacy.php")
    Call<GenericResponse> setphoneprivacy(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appshortlist/shortlist.php")
    Call<GenericResponse> shortlist(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * No Token header is sent. The reply is read as TrackingSessionResponse from the parser
     * package.
     */
    @FormUrlEncoded
    @POST("splashTracking")
    Call<TrackingSessionResponse> splashTracking(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("submitdoorstepdet")
    Call<LandlineResponse> submitdoorstepdet(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("unblockfromChat")
    Call<GenericResponse> unblockfromChat(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * This posts to appblock/unblock.php and reads UnblockResponse. unblockfromChat uses a bare
     * path and reads GenericResponse.
     */
    @FormUrlEncoded
    @POST("appblock/unblock.php")
    Call<UnblockResponse> unblockfromVP(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("dontcall/unsubscribecallaction.php")
    Call<GenericResponse> unsubscribecallaction(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * updatecontactfilterinfo.php also backs selectcontactfilterinfo, which reads the reply as
     * SelectContactFilterResponse instead.
     */
    @FormUrlEncoded
    @POST("appeditprofile/updatecontactfilterinfo.php")
    Call<GenericResponse> updatecontactfilterinfo(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("upDateDeviceVoIpCall")
    Call<app.model.BaseResponse> upDateDeviceVoIpCall(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * There is no Token header, so only the form fields go with the request. The reply is read as
     * app.model.StatusResponse.
     */
    @FormUrlEncoded
    @POST("apppayment/mobpaytmupgradetopaid.php")
    Call<app.model.StatusResponse> verifyPayTMChecksum(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("verifyWhatsappOTP")
    Call<GenericResponse> verifyWhatsappOTP(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewprofile/rmcontacttrack.php")
    Call<GenericResponse> whatsappRMtrack(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appeditprofile/apporginstsearch.php")
    Call<app.model.OrgSearchResponse> getOrgInst(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * model.SuggestedMatchesResponse is named in full and is not imported.
     */
    @FormUrlEncoded
    @POST("appsearch/suggestedmatches.php")
    Call<model.SuggestedMatchesResponse> suggestedmatches(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * appunified/appinboxui.php is also posted by appinboxui. Both read CommunicationListResponse,
     * as apppmaccept does, so the three replies share one class.
     */
    @FormUrlEncoded
    @POST("appunified/appinboxui.php")
    Call<app.model.CommunicationListResponse> profilehighlight(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppayment/memberdashboard.php")
    Call<app.model.MembershipParser> memberdashboard(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppayment/appsuccespayment.php")
    Call<app.model.PaymentBenefits> goappsuccespayment(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The reply class app.model.InterestAcceptResponse is named in full rather than imported.
     */
    @FormUrlEncoded
    @POST("appviewprofile/appbasicdetails.php")
    Call<app.model.InterestAcceptResponse> getBasicViewDetailsAPI(@Header("Token") String token, @FieldMap Map<String, String> params);
    /* ---- payment screens ---- */
    @FormUrlEncoded
    @POST("apppayment/show-rtgs-neft-list.php")
    Call<NeftListResponse> getrtgsneftlist(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppayment/mobpaymentbanklist.php")
    Call<NetBankListResponse> getbanklist(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppayment/rewardsdetail.php")
    Call<RewardDetailResponse> getRewardDetail(@Header("Token") String token, @FieldMap Map<String, String> params);

    /* ---- edit-profile screens ---- */
    @FormUrlEncoded
    @POST("appeditprofile/appeditprofile.php")
    Call<ReligionResponse> fetchprofilereligion(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appeditprofile/appeditprofile.php")
    Call<FamilyDetailResponse> fetchprofilefamily(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appeditprofile/appeditprofile.php")
    Call<LocationResponse> fetchprofilelocation(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * getregisterfieldsdet.php is posted here and by getdiscovermatchesppinfo, with the same
     * CityListResponse2 reply. The two differ only in the params callers pass.
     */
    @FormUrlEncoded
    @POST("appdynamicarray/getregisterfieldsdet.php")
    Call<CityListResponse2> getregisterfieldsdet(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The path is the same as getDynamicPopulateAPI, but the reply is read as AssetBundle.
     */
    @FormUrlEncoded
    @POST("appdynamicarray/appdynamicpopulate.php")
    Call<AssetBundle> getCurrency(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appeditprofile/updatecontactfilterinfo.php")
    Call<SelectContactFilterResponse> selectcontactfilterinfo(@Header("Token") String token, @FieldMap Map<String, String> params);

    /* ---- branch locator ---- */
    @FormUrlEncoded
    @POST("apppayment/appcontactus.php")
    Call<model.ContactUsResponse> appcontactus(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppayment/appbranchcitylist.php")
    Call<model.BranchCityListResponse> apploadbranchcitylist(@Header("Token") String token, @FieldMap Map<String, String> params);
    /** accepts a member's first personal message from the mailbox (ApiUrlBuilder key "UNIFIED_INBOX_PMACCEPT") */
    @FormUrlEncoded
    @POST("apppmaccept")
    Call<app.model.CommunicationListResponse> apppmaccept(@Header("Token") String token, @FieldMap Map<String, String> params);
    // Photo access granted with an interest (Constants.PhotoAllowAPI).
    @FormUrlEncoded
    @POST("grantphotoaccess")
    Call<GenericResponse> grantphotoaccess(@Header("Token") String token, @FieldMap Map<String, String> params);
    // Sub-caste and gothra lists of the caste picked at registration (ApiUrlBuilder "GET_SUBCASTE", request 1187).
    @FormUrlEncoded
    @POST("appdynamicarray/appdynamicpopulatefb.php")
    Call<model.SubcasteGothraResponse> getSubcasteGothraAPI(@Header("Token") String token, @FieldMap Map<String, String> params);
    // Facebook details of a viewed profile (ViewFacebookProfile, GET_FB_INFO).
    @FormUrlEncoded
    @POST("getSocialBadgeInfo")
    Call<app.model.FbProfileResponse> getSocialBadgeInfo(@Header("Token") String token, @FieldMap Map<String, String> params);
    // The member's contact details and the WhatsApp-alerts number (WhatsappNotification).
    @FormUrlEncoded
    @POST("appassuredcontact/appmodifycontactdet.php")
    Call<app.model.PhoneDetailResponse> modifycontactdet(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The reply is read as app.model.LoginResponse, the class the OTP login calls below also use.
     */
    @FormUrlEncoded
    @POST("registerwhatsappNo")
    Call<app.model.LoginResponse> registerwhatsappNo(@Header("Token") String token, @FieldMap Map<String, String> params);

    /** one page of the member's chat conversations (ApiUrlBuilder key "mychatslist"), as ApiInterface.appchathistui_1 */
    @FormUrlEncoded
    @POST("appunified/appchathistui.php")
    Call<app.model.ChatListResponse2> appchathistui_1(@Header("Token") String token, @FieldMap Map<String, String> params);

    /** the chat buddy list by group (ApiUrlBuilder key "ChatBuddyList") */
    @FormUrlEncoded
    @POST("appchat/buddylistsphinx.php")
    Call<app.model.ChatBuddyListResponse> buddylistsphinx(@Header("Token") String token, @FieldMap Map<String, String> params);

    /** one page of the online members (ApiUrlBuilder key "ChatBuddyListSLACPM") */
    @FormUrlEncoded
    @POST("appchat/appbuddylistsphinx.php")
    Call<app.model.ChatBuddyListResponse> appbuddylistsphinx_sub(@Header("Token") String token, @FieldMap Map<String, String> params);
    // The member's own photos (1078, ManagePhotos) or another member's (PhotoViewer).
    @FormUrlEncoded
    @POST("appphoto/enlargephotodisplay.php")
    Call<app.model.EnlargePhotoData> enlargephotodisplay(@Header("Token") String token, @FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("appdynamicarray/getregisterfieldsdet.php")
    Call<CityListResponse2> getdiscovermatchesppinfo(@Header("Token") String token, @FieldMap Map<String, String> params);
    /**
     * getloginmatriid, validateotp and loginresendotp all post under applogin/ and read
     * app.model.LoginResponse. Each Call runs once, so a retry must clone it or get a new Call.
     */
    @FormUrlEncoded
    @POST("applogin/otp-login.php")
    Call<app.model.LoginResponse> getloginmatriid(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("applogin/otp-login-validation.php")
    Call<app.model.LoginResponse> validateotp(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("applogin/resend-otp.php")
    Call<app.model.LoginResponse> loginresendotp(@Header("Token") String token, @FieldMap Map<String, String> params);

    // Another member's photos (ENLARGE_PHOTO, PhotoViewer).
    @FormUrlEncoded
    @POST("appphoto/enlargephoto.php")
    Call<app.model.EnlargePhotoData> enlargephoto(@Header("Token") String token, @FieldMap Map<String, String> params);

    // Interest sent from the photo viewer (as ApiInterface.appeisend2).
    @FormUrlEncoded
    @POST("appei/appeisend.php")
    Call<app.model.ActionResponse> appeisend2(@Header("Token") String token, @FieldMap Map<String, String> params);

    // Message sent from the photo viewer (as ApiInterface.sendmsg).
    @FormUrlEncoded
    @POST("appinbox/sendmsg.php")
    Call<app.model.ActionResponse> sendmsg(@Header("Token") String token, @FieldMap Map<String, String> params);

    // The horoscope of a viewed profile (ViewProfileViewModel.callAddhoroscopetoViewHoroscope, 1393).
    @FormUrlEncoded
    @POST("apphoroscope/apphorointermediate.php")
    Call<model.HoroscopeResponse> apphorotoviewhoro(@Header("Token") String token, @FieldMap Map<String, String> params);

    // The phone number of a viewed member (ViewPhoneNoDialogActivity, 1031).
    @FormUrlEncoded
    @POST("appassuredcontact/appviewphoneno.php")
    Call<app.model.PhoneDetailResponse> appviewphoneno(@Header("Token") String token, @FieldMap Map<String, String> params);

    // The wedding services listed in the drawer (1502, HomeScreen).
    @FormUrlEncoded
    @POST("apppromos/getweddingserviceslist.php")
    Call<app.model.WeddingServicesResponse> getweddingserviceslist(@Header("Token") String token, @FieldMap Map<String, String> params);

    // The search results list (SearchResultFragment: the search form, refine, a saved search, discover).
    @FormUrlEncoded
    @POST("appsearch/appsearchres.php")
    Call<app.model.SearchResponse> appsearchres(@Header("Token") String token, @FieldMap Map<String, String> params);

    // The member's shortlist (EIPmIntermediate, SearchResultFragment).
    @FormUrlEncoded
    @POST("appshortlist/viewshortlistids.php")
    Call<model.ShortlistResponse> getShortlistAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    // The pending interests (EIPmIntermediate).
    @FormUrlEncoded
    @POST("appunified/appinboxui.php")
    Call<app.model.CommunicationListResponse> appinboxui(@Header("Token") String token, @FieldMap Map<String, String> params);

    // A saved search deleted (SavedSearchFarg).
    @FormUrlEncoded
    @POST("appsearch/removesavedsearch.php")
    Call<model.StatusResponse> removesavedsearch(@Header("Token") String token, @FieldMap Map<String, String> params);

    /* ---- success stories ---- */
    /** The members' success stories (ApiUrlBuilder "SuccessStories"). */
    @FormUrlEncoded
    @POST("appsuccess/successstory.php")
    Call<app.model.SuccessStoriesResponse> successstory(@Header("Token") String token, @FieldMap Map<String, String> params);

    /* ---- settings ---- */
    /** The members the member blocked (1263, BlockListActivity). */
    @FormUrlEncoded
    @POST("appshortlist/viewblockids.php")
    Call<model.ShortlistResponse> viewblockids(@Header("Token") String token, @FieldMap Map<String, String> params);

    /** The members the member ignored (1311, IgnoreListActivity). */
    @FormUrlEncoded
    @POST("appshortlist/ignorelist.php")
    Call<model.ShortlistResponse> ignorelist(@Header("Token") String token, @FieldMap Map<String, String> params);

    /** The do-not-call choice (1257, SettingsCallPreferences). */
    @FormUrlEncoded
    @POST("dontcall/unsubscribecall.php")
    Call<app.model.DoNotCallResponse> unsubscribecall(@Header("Token") String token, @FieldMap Map<String, String> params);

    // The mailbox: the thread with one member (ApiUrlBuilder "UnifiedInboxThreaded"), deleting one
    // of its communications ("UnifiedInboxThreadedDelete"), a reply ("InboxReply") and the search
    // of the mailbox ("MAIL_BOX_SEARCH").
    @FormUrlEncoded
    @POST("apicommhistory/communicationhistory.php")
    Call<app.model.ConversationData> communicationhistory(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The full name points to the same app.model.DeleteIgnoreResponse already imported, so writing
     * it out changes nothing.
     */
    @FormUrlEncoded
    @POST("appcom/comdelete.php")
    Call<app.model.DeleteIgnoreResponse> comdelete(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The reply is read as app.model.ActionResponse, as it is for appeisend2 and sendmsg.
     */
    @FormUrlEncoded
    @POST("appinbox/replymsg.php")
    Call<app.model.ActionResponse> replymsg(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * This is the only reply class taken from com.seldenor.model.api.entity rather than from
     * app.model, model or parser.
     */
    @FormUrlEncoded
    @POST("appunified/mailboxsearch.php")
    Call<com.seldenor.model.api.entity.MailBoxParser> mailboxsearch(@Header("Token") String token, @FieldMap Map<String, String> params);

    // The member's own profile by section, for edit profile (request 1048, ApiUrlBuilder "OwnProfile").
    @FormUrlEncoded
    @POST("appeditprofile/appownprofile.php")
    Call<app.model.ViewProfileResponse> appownprofile(@Header("Token") String token, @FieldMap Map<String, String> params);
    // Requests for a detail the member has just added, accepted together (ApiUrlBuilder 1324).
    @FormUrlEncoded
    @POST("apprequestinfo/appmultiplereqaccept.php")
    Call<app.model.GenericResponse> appmultiplereqaccept(@Header("Token") String token, @FieldMap Map<String, String> params);
}
