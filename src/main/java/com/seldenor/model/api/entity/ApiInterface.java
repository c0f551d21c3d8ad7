/*
 * Declares the app's form-post endpoints as Retrofit service methods. A Retrofit instance turns
 * this interface into a proxy, and each method then returns an unsent Call that posts the caller's
 * map as url-encoded form fields to the method's path. That path is resolved against the
 * instance's base URL. The declared Call type decides which class the reply body is converted
 * into. Token and MatriId headers are added only by the methods that declare them, and two methods
 * take their whole URL at call time. Each Call is single-use: it is executed or enqueued once, and
 * a retry needs clone().
 */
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
    Call<model.StatusResponse> appblock(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appdeleteignore")
    Call<GenericResponse> appdeleteignore(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appeisendundofromVP")
    Call<GenericResponse> appeisendundofromVP(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The method name and the posted path differ (appgen… against apphoromatchastrovision.php).
     * The server sees only the path, so when changing either, search for callers by the method
     * name.
     */
    @FormUrlEncoded
    @POST("apphoroscope/apphoromatchastrovision.php")
    Call<app.model.AstroMatchResponse> appgenhoromatchastrovision(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apphoromatch")
    Call<app.model.HoroscopeMatchResponse> apphoromatch(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * appInboxUI and the appinboxui method below map to different paths: this one is bare, the
     * other sits under appunified/ with .php. Both parse into MailBoxParser, so a caller can
     * switch between them without touching parsing.
     */
    @FormUrlEncoded
    @POST("appInboxUI")
    Call<MailBoxParser> appInboxUI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appunified/appinboxui.php")
    Call<MailBoxParser> appinboxui(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppeoplealsoviewed")
    Call<app.model.MemberAlsoViewedResponse> apppeoplealsoviewed(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appPhotoPassApprove")
    Call<GenericResponse> appPhotoPassApprove(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * appPmAccept and apppmaccept differ only in letter case. URL paths are case-sensitive, so the
     * two post to separate paths and must not be merged or swapped. The same holds for
     * grantPhotoAccess and grantphotoaccess.
     */
    @FormUrlEncoded
    @POST("appPmAccept")
    Call<MailBoxParser> appPmAccept(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppmaccept")
    Call<MailBoxParser> apppmaccept(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Declares no Token header, so anything the server needs to identify the member can only
     * travel in the map. getRating below has no header either and parses into RatingBarResponse,
     * while this reply is GenericResponse.
     */
    @FormUrlEncoded
    @POST("appRating")
    Call<GenericResponse> appRating(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appsassistedcancel")
    Call<GenericResponse> appsassistedcancel(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appsassistedpopup")
    Call<GenericResponse> appsassistedpopup(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The method name and the path differ: it posts to appsearch/appsearchres.php, so any variant
     * of that search is selected by the fields in the map alone.
     */
    @FormUrlEncoded
    @POST("appsearch/appsearchres.php")
    Call<GenericResponse> appsearchresCity(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appSentboxUi")
    Call<MailBoxParser> appSentboxUi(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Two paths record a viewed profile, one with a GraphQl suffix and one with Node. Both take
     * the same arguments and return GenericResponse, so which path is hit depends only on which
     * method the caller picks. Which host receives it depends on the Retrofit instance that built
     * the proxy.
     */
    @FormUrlEncoded
    @POST("appviewedprofileinsertGraphQl")
    Call<GenericResponse> appviewedprofileinsertGraphQl(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewedprofileinsertNode")
    Call<GenericResponse> appviewedprofileinsertNode(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appviewprofile")
    Call<GenericResponse> appviewprofile(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Unlike its neighbours it sends no Token header. It parses into ViewprofileParserNew, which
     * is unqualified and not imported, so it comes from this package; NotesParser,
     * StrictFilterParserNew and ContactFilterParserNew are resolved the same way.
     */
    @FormUrlEncoded
    @POST("appviewprofilefromVPGraphQl")
    Call<ViewprofileParserNew> appviewprofilefromVPGraphQl(@FieldMap Map<String, String> params);

    /**
     * Its counterpart appviewsimilarprofileNode further down posts to viewsimilarprofileAPI with
     * the same arguments and the same SimilarProfilesResponse type.
     */
    @FormUrlEncoded
    @POST("appviewsimilarprofile")
    Call<app.model.SimilarProfilesResponse> appviewsimilarprofile(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appsearch/appwhoviewedprofile.php")
    Call<GenericResponse> appwhoviewedprofile(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Parses into model.BaseResponse, the same type that getMemTokenAPI and LtErrorCapture use.
     */
    @FormUrlEncoded
    @POST("badgeReadStatus")
    Call<BaseResponse> badgeReadStatus(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Discovermatches")
    Call<app.model.DiscoverProfilesResponse> Discovermatches(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("editrequestcall")
    Call<GenericResponse> editrequestcall(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("enlargephoto")
    Call<app.model.EnlargePhotoData> enlargephoto(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAssistedAPI")
    Call<GenericResponse> getAssistedAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBadgeStatus")
    Call<GenericResponse> getBadgeStatus(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDiscoverMatchesAppInfo")
    Call<com.seldenor.ui.discover.models.ResDiscoverModel> getDiscoverMatchesAppInfo(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getIgnoreProfileAPI")
    Call<GenericResponse> getIgnoreProfileAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appmemberhome/memtoken.php")
    Call<BaseResponse> getMemTokenAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * search/member-looking-for-me is declared twice. Here it has both Token and MatriId headers
     * and a GenericResponse reply; as getMLFMMatches it has only MatriId and a SearchResponse
     * reply. The path is the same, so the headers and the parsing type are all that separate the
     * two. The search/mutual-matches path repeats this pattern.
     */
    @FormUrlEncoded
    @POST("search/member-looking-for-me")
    Call<GenericResponse> getMLFMList(@Header("Token") String token, @Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("search/mutual-matches")
    Call<GenericResponse> getMutualMatchesList(@Header("Token") String token, @Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    /**
     * Reading notes parses into NotesParser from this package, while saving them through
     * saveNotesAPI parses into app.model.NotesResponse, so the read and write replies are bound to
     * different classes.
     */
    @FormUrlEncoded
    @POST("getNotes")
    Call<NotesParser> getNotes(@Header("Token") String token, @FieldMap Map<String, String> params);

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

    /**
     * inboxDelete and inboxMarkAsRead share DeleteIgnoreResponse as their reply type.
     */
    @FormUrlEncoded
    @POST("inboxDelete")
    Call<DeleteIgnoreResponse> inboxDelete(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("inboxMarkAsRead")
    Call<DeleteIgnoreResponse> inboxMarkAsRead(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * interMediateApiCall and videoInterMediateApiCall post to separate paths but both parse into
     * app.model.CallIntermediateParser.
     */
    @FormUrlEncoded
    @POST("interMediateApiCall")
    Call<app.model.CallIntermediateParser> interMediateApiCall(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The method name and the path differ: LtErrorCapture posts to app/apireachtrack and returns
     * BaseResponse rather than GenericResponse.
     */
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

    /**
     * unblockfromVP parses into UnblockResponse, while unblockfromChat near the end parses into
     * GenericResponse, so the two unblock replies are read through different classes.
     */
    @FormUrlEncoded
    @POST("unblockfromVP")
    Call<UnblockResponse> unblockfromVP(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateStrictFilter")
    Call<StrictFilterParserNew> updateStrictFilter(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateTrustBadgeData")
    Call<IntermediatePageResponse> updateTrustBadgeData(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("videoInterMediateApiCall")
    Call<app.model.CallIntermediateParser> videoInterMediateApiCall(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("videoNotificationInterMediate")
    Call<VideoIntermediateResponse> videoNotificationInterMediate(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appshortlist/whoshortlistedme.php")
    Call<GenericResponse> whoshortlistedme(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("yetTobeViewed")
    Call<ViewedListResponse> yetTobeViewed(@Header("Token") String token, @FieldMap Map<String, String> params);

    // The listings, actions and similar profiles of the matches screens (MatchesApiUtil, MatchesViewModel).

    @FormUrlEncoded
    @POST("getSearchNow")
    Call<app.model.SearchResponse> getSearchNow(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    /**
     * From getSearchNow to getNearbyMatches, each listing sends only the MatriId header, with no
     * Token, and parses into app.model.SearchResponse. A null MatriId drops the header rather than
     * failing.
     */
    @FormUrlEncoded
    @POST("getSavedSearchProfile")
    Call<app.model.SearchResponse> getSavedSearchProfile(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAllMatches")
    Call<app.model.SearchResponse> getAllMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getExtendedMatchesProfile")
    Call<app.model.SearchResponse> getExtendedMatchesProfile(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    /**
     * Same path as getMLFMList, but with only the MatriId header and a SearchResponse reply.
     * getMutualMatches shares search/mutual-matches with getMutualMatchesList in the same way.
     */
    @FormUrlEncoded
    @POST("search/member-looking-for-me")
    Call<app.model.SearchResponse> getMLFMMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getPPMeterCount")
    Call<app.model.SearchResponse> getPPMeterCount(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("search/mutual-matches")
    Call<app.model.SearchResponse> getMutualMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getNewMatches")
    Call<app.model.SearchResponse> getNewMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getPremiumMatches")
    Call<app.model.SearchResponse> getPremiumMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    /**
     * Each viewed listing posts to its own getViewed… path but keeps the header and reply type of
     * the matching unviewed listing, so both are read through SearchResponse.
     */
    @FormUrlEncoded
    @POST("getAllViewedMatches")
    Call<app.model.SearchResponse> getAllViewedMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getViewedMLFMMatches")
    Call<app.model.SearchResponse> getViewedMLFMMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getViewedPremiumMatches")
    Call<app.model.SearchResponse> getViewedPremiumMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getViewedNewMatches")
    Call<app.model.SearchResponse> getViewedNewMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getViewedMutualMatches")
    Call<app.model.SearchResponse> getViewedMutualMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getViewedNearbyMatches")
    Call<app.model.SearchResponse> getViewedNearbyMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getNearbyMatches")
    Call<app.model.SearchResponse> getNearbyMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    /**
     * The horoscope listings are the first in this group to send both Token and MatriId headers.
     * getHoroMatridIdsList below uses the same headers but parses into SearchResultResponse
     * instead of SearchResponse.
     */
    @FormUrlEncoded
    @POST("search/horoscope-matches")
    Call<app.model.SearchResponse> getHoroMatchesList(@Header("Token") String token, @Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("horomatch/matches")
    Call<app.model.SearchResultResponse> getHoroMatridIdsList(@Header("Token") String token, @Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    /**
     * getShortlistMeProfiles and viewshortlistids both parse into model.ShortlistResponse and send
     * Token, not MatriId.
     */
    @FormUrlEncoded
    @POST("getShortlistMeProfiles")
    Call<model.ShortlistResponse> getShortlistMeProfiles(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getViewedMyProfiles")
    Call<app.model.SearchResponse> getViewedMyProfiles(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * getRecentlyJoinedMatches through getDiscover go back to the MatriId-only header used by the
     * main listings.
     */
    @FormUrlEncoded
    @POST("getRecentlyJoinedMatches")
    Call<app.model.SearchResponse> getRecentlyJoinedMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    /**
     * A .php path under appsearch/ in a group of bare paths. Relative paths without a leading
     * slash are appended to the base URL's own path, and Retrofit requires that base URL to end in
     * a slash.
     */
    @FormUrlEncoded
    @POST("appsearch/matchoftheday.php")
    Call<app.model.SearchResponse> getMatchoftheDayAPI(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getYesterdayMatches")
    Call<app.model.SearchResponse> getYesterdayMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDiscoverEducationMatches")
    Call<app.model.SearchResponse> getDiscoverEducationMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDiscoverProfessionMatches")
    Call<app.model.SearchResponse> getDiscoverProfessionMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDiscoverStarMatches")
    Call<app.model.SearchResponse> getDiscoverStarMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDiscoverFeaturesMatches")
    Call<app.model.SearchResponse> getDiscoverFeaturesMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getLocationDiscoverMatches")
    Call<app.model.SearchResponse> getLocationDiscoverMatches(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    /**
     * Unlike the surrounding discover listings, getDiscover parses into DiscoverListResponse.
     */
    @FormUrlEncoded
    @POST("getDiscover")
    Call<app.model.DiscoverListResponse> getDiscover(@Header("MatriId") String matriId, @FieldMap Map<String, String> params);

    /**
     * From here to the end, every method sends the Token header and no MatriId, except
     * commanRequestByViewCmmn, which declares no header at all.
     */
    @FormUrlEncoded
    @POST("appviewprofile/appdashboardonlinemember.php")
    Call<app.model.SearchResponse> getDashboardOnlineMembers(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("viewshortlistids")
    Call<model.ShortlistResponse> viewshortlistids(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getRecentlyViewAPI")
    Call<app.model.SearchResponse> getRecentlyViewAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getInAppMatches")
    Call<app.model.SearchResponse> getInAppMatches(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Posts to appsearch/appmarkasviewed.php and returns GenericResponse, unlike the viewed
     * listings above, which return SearchResponse.
     */
    @FormUrlEncoded
    @POST("appsearch/appmarkasviewed.php")
    Call<GenericResponse> getViewedProfileAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apppayment/memberdashboard.php")
    Call<app.model.MembershipParser> memberdashboard(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Shortlisting and removing from the shortlist are two separate paths under appshortlist/,
     * both with GenericResponse replies.
     */
    @FormUrlEncoded
    @POST("appshortlist/shortlist.php")
    Call<GenericResponse> shortlistProfile(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appshortlist/deleteshortlist.php")
    Call<GenericResponse> unShortlistProfile(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Posts to viewsimilarprofileAPI, while appviewsimilarprofile above posts to
     * appviewsimilarprofile. The arguments and reply type match, so swapping one for the other
     * changes only the path.
     */
    @FormUrlEncoded
    @POST("viewsimilarprofileAPI")
    Call<app.model.SimilarProfilesResponse> appviewsimilarprofileNode(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<GenericResponse> commanRequestByViewCmmn(@Url String url, @FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("getPaidPromotions")
    Call<com.seldenor.contextual_promo.ParserContextualPromo> getPaidPromotions(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Reading the contact filter parses into ContactFilterParserNew from this package; updating it
     * through updatecontactfilterinfo returns only GenericResponse.
     */
    @FormUrlEncoded
    @POST("selectcontactfilterinfo")
    Call<ContactFilterParserNew> selectcontactfilterinfo(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updatecontactfilterinfo")
    Call<GenericResponse> updatecontactfilterinfo(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * getCityEducationAPI and getregisterfieldsdet post to different paths but share
     * parser.RegistrationSecondParser as their reply type.
     */
    @FormUrlEncoded
    @POST("getCityEducationAPI")
    Call<parser.RegistrationSecondParser> getCityEducationAPI(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCasteCluster")
    Call<app.model.CasteClusterParser> getCasteCluster(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getregisterfieldsdet")
    Call<parser.RegistrationSecondParser> getregisterfieldsdet(@Header("Token") String token, @FieldMap Map<String, String> params);
    /** one page of the member's chat conversations (ApiUrlBuilder key "mychatslist") */
    @FormUrlEncoded
    @POST("appunified/appchathistui.php")
    Call<app.model.ChatListResponse2> appchathistui_1(@Header("Token") String token, @FieldMap Map<String, String> params);

    /** one page of the online members (ApiUrlBuilder key "ChatBuddyListSLACPM") */
    @FormUrlEncoded
    @POST("appchat/appbuddylistsphinx.php")
    Call<app.model.OnlineUsersResponse> appbuddylistsphinx_sub(@Header("Token") String token, @FieldMap Map<String, String> params);
    // Interest, message and unblock from the enlarged photos (EnlargePhotoViewModel).

    @FormUrlEncoded
    @POST("appei/appeisend.php")
    Call<app.model.ActionResponse> appeisend2(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * sendmsg and appeisend2 both parse into app.model.ActionResponse, so an interest and a
     * message are read through the same class.
     */
    @FormUrlEncoded
    @POST("appinbox/sendmsg.php")
    Call<app.model.ActionResponse> sendmsg(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("unblockfromChat")
    Call<GenericResponse> unblockfromChat(@Header("Token") String token, @FieldMap Map<String, String> params);

    // The video-call device list, the device that takes the calls, and the call log (CallHistoryViewModel).

    @FormUrlEncoded
    @POST("getDeviceList")
    Call<app.model.DeviceListResponse> getDeviceList(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * The method name drops VoIp: it posts to upDateDeviceVoIpCall.
     */
    @FormUrlEncoded
    @POST("upDateDeviceVoIpCall")
    Call<GenericResponse> upDateDeviceCall(@Header("Token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCallHistory")
    Call<app.model.CallHistoryResponse> getCallHistory(@Header("Token") String token, @FieldMap Map<String, String> params);

    // The view-profile page: requests for hidden details and the call patching of its call button.

    @FormUrlEncoded
    @POST("getSendInfoRequest")
    Call<GenericResponse> getSendInfoRequest(@Header("Token") String token, @FieldMap Map<String, String> params);

    /**
     * Its reply parses into app.model.CallPatchingResponse, the only method in this interface that
     * uses that type.
     */
    @FormUrlEncoded
    @POST("callPatchingAPI")
    Call<app.model.CallPatchingResponse> callPatchingAPI(@Header("Token") String token, @FieldMap Map<String, String> params);
}
