/*
 * Builds and caches the Retrofit clients the app uses for its service hosts and sends requests
 * through one shared callback that sorts transport failures and server error codes. Every client
 * comes from configureSettings, which adds a Basic Authorization header chosen by an auth-type
 * number and applies the TLS 1.2 setup for older devices. addToEnqueue records each request's URL
 * and body as one string, resends network failures for chosen request types, hands token-expiry
 * codes to doMemTokenProcess, and passes results or error codes to a NetRequestListenerNew.
 * Network failures are also reported by captureErrorLT, from a background thread, to a separate
 * error host. One instance is shared through INSTANCE, so the cached clients, sStatus and the ipv6
 * flag are common to all callers.
 */
package com.seldenor.model.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import android.widget.Toast

import app.network.HostOverride
import app.network.IntegerConverter
import app.network.StringConverterFactory
import app.network.TlsSocketFactory

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.home.FeedBack
import com.seldenor.home.LogoutActivity
import com.seldenor.login.SplashScreen
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.preference.StoreSharedPrefData
import com.seldenor.viewprofile.CommonErrorMsgActivity

import model.BaseResponse
import app.prefs.PreferenceHelper

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.TlsVersion

import okio.Buffer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.io.IOException
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class RetroConnectNew {

    /**
     * Shared flag written by findIpSeries and read in getAkamaiIpAddress; it is set from the
     * background thread that captureErrorLT starts, and its value carries over from one report to
     * the next.
     */
    private var ipv6 = false

    /**
     * Each Retrofit field is built by its getter on first use and then reused; the two search-node
     * fields are instead rebuilt on every call while SplashScreen.NodeRetroTimerFlag is 1.
     */
    private var mRetrofit: Retrofit? = null
    private var mNodeRetrofit: Retrofit? = null
    private var mSearchNodeRetrofit:Retrofit? = null
    private var mViewedSearchNodeRetrofit:Retrofit? = null
    private var mLtRetrofit: Retrofit? = null
    private var mgraphQlRetrofit: Retrofit? = null

    /**
     * Base URL for retrofit(); nodebaseurl and graphqlbaseurl serve retrofitNode and
     * retrofitForGraphQl in the same way.
     */
    private  var baseurl="https://apps.service.example"

    private var nodebaseurl = "https://ng.service.example"

    private  var graphqlbaseurl="https://oapi.service.example"

    /**
     * Optional; addToEnqueue reaches it only through ?. calls, so no failure or log tracking
     * happens while it is null.
     */
    var exceptionTrack: ExceptionTrack? = null
    /**
     * Emptied by cancelAsyncTask after it has cancelled the calls in it that had not started.
     */
    var  mCallList: MutableList<Call<*>>
    /**
     * Last status code of a non-200 reply seen by addToEnqueue. unKnownHttpStatus code 2 puts it
     * in the analytics label, so a server ERRCODE 500 on a 200 reply reports whatever status was
     * stored earlier, or 0 if none was.
     */
    var sStatus=0


    init {

        mCallList =  mutableListOf()

    }

    /**
     * Builds one "##"-separated error line: network class and operator, member id, encoded URL,
     * the throwable, the time in the "IST" zone and the app type. It then posts the line to the
     * error host from a new thread. The reply and any failure of that post are ignored.
     */
    fun captureErrorLT(apiurl:String,nReqType:Int,asErr:Throwable){
        try {
            val dateFormat = SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss z", Locale.getDefault())
            val date = Date()
            dateFormat.timeZone = TimeZone.getTimeZone("IST")
            val date_format = dateFormat.format(date)
            var  mNetworkClass = FeedBack.getNetworkClass(BmAppstate.getInstance().context)
            val tm = BmAppstate.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val operator = tm.networkOperatorName
            // An empty operator name leaves only the network class; otherwise a class X with
            // operator Y becomes "X@Y".
            mNetworkClass = if (operator !="") {
                "$mNetworkClass@$operator"
            } else {
                ""+mNetworkClass
            }

            // Swaps ^ and ? for @ and = for % before URL-encoding, so "a?b=c" becomes "a@b%c" and
            // then "a%40b%25c", which keeps the URL from breaking the "##" fields.
            var strNewAPIUrl=apiurl.replace("^", "@").replace("?", "@").replace("=", "%")

            val strError = "Network$mNetworkClass" +
                    "##Matriid : ${ConstantsNew.memberMatriId}##APIURL" +
                    URLEncoder.encode(strNewAPIUrl, "UTF-8") +
                    "##ERROR:$asErr" +
                    "##Time:$date_format" +
                    "##APPTYPE${Constants.APPTYPE}"


            // The host lookup in getAkamaiIpAddress blocks, and Android does not allow network
            // work on the main thread, so the lookup and the send run in this thread.
            Thread (Runnable {

                val akamaiipAddress= getAkamaiIpAddress()
                val ltretrofit = retrofitForLT()

                val apiInterface: ApiInterface?= ltretrofit?.create(ApiInterface::class.java)

                // The resolved address is put in front of the error text as
                // "AKAMAIIP:<address>##…"; if the lookup fails, the address part is left blank.
                val map = UrlparserNew().getAPIParam(RequestTypeNew.ERROR_TRACKING, arrayOf("AKAMAIIP:$akamaiipAddress##$strError"))

                var  mCall: Call<BaseResponse>? = null

                // The header value is the member id twice plus the app version code, joined by
                // "~", the same form that doMemTokenProcess uses.
                if(map!=null && apiInterface!=null) { mCall = apiInterface.LtErrorCapture(ConstantsNew.memberMatriId + "~" + ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, map) }

                mCall?.enqueue(object : Callback<BaseResponse> {

                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {}

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable){ }
                })
            }).start()

        } catch (e:Exception) {
            // Any failure while building the text, such as the telephony service cast throwing,
            // drops the report without telling the caller.
            e.printStackTrace()
        }
    }

    /**
     * Builds a client whose interceptor adds a Basic Authorization header and a User-Agent of
     * "android" to every request. nAuthtype picks the credential: 1 for the apps and node hosts, 2
     * for the graphql and error hosts, 3 to 5 for the node credential used by the search hosts.
     * Any other value leaves strcred empty.
     */
    private  fun configureSettings(nAuthtype:Int): OkHttpClient {

        val builder = OkHttpClient.Builder()
        builder.addInterceptor { chain ->
            val originalRequest: Request = chain.request()
            // Rebuilds the URL unchanged; the request keeps its method and body and only gains the
            // two headers.
            val httpUrl = originalRequest.url.newBuilder()
                    .build()
            var strcred:String=""
            when(nAuthtype) {
                1-> strcred = "APPS_USER:APPS_PASSWORD"
                2-> strcred = ":"
                3,4,5-> strcred = "NODE_USER:NODE_PASSWORD"
            }

            // NO_WRAP keeps the Base64 text on one line, because a line break would end the header
            // value.
            val encoded = "Basic " + Base64.encodeToString(strcred.toByteArray(), Base64.NO_WRAP)
            val request:Request = originalRequest.newBuilder()
                    .addHeader("Authorization", encoded)
                    .addHeader("User-Agent", "android")
                    .method(originalRequest.method, originalRequest.body)
                    .url(httpUrl)
                    .build()

            chain.proceed(request)
        }

        // The read timeout is 62 seconds, two seconds more than the connect and write timeouts.
        builder.connectTimeout(60, TimeUnit.SECONDS).readTimeout(62, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)

        // The TLS settings are applied before HostOverride, and each call builds a new client, so
        // every Retrofit instance gets its own OkHttpClient.
        return  HostOverride.apply(enableTls12OnPreLollipop(builder)).build()

     }





   /**
    * Acts only on API level 21 and below. It wraps a TLSv1.2 SSLContext in TlsSocketFactory
    * together with the platform's default trust manager. It then lists connection specs so that
    * TLS 1.2 is tried first, then the compatible TLS set, then cleartext. On newer devices the
    * builder comes back as it was; if a step throws, it keeps only the steps done before the
    * throw.
    */
   private fun enableTls12OnPreLollipop(client: OkHttpClient.Builder): OkHttpClient.Builder {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val sc = SSLContext.getInstance("TLSv1.2")
                sc.init(null, null, null)
                val sslSocketFactory = sc.socketFactory
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers

                // OkHttp needs the trust manager that goes with the socket factory; anything other
                // than a single X509TrustManager throws here, and the catch below leaves the
                // builder without the TLS changes.
                if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                    throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
                }

                val trustManager = trustManagers[0] as X509TrustManager

                client.sslSocketFactory(TlsSocketFactory(sslSocketFactory), trustManager)

                val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()

                val specs = ArrayList<ConnectionSpec>()
                specs.add(cs)
                specs.add(ConnectionSpec.COMPATIBLE_TLS)
                specs.add(ConnectionSpec.CLEARTEXT)

                client.connectionSpecs(specs)

            }catch (e: Exception) {
                 /*do nothing*/
            }
        }
        return client
    }






    /**
     * Called by addToEnqueue when a 200 reply carries ERRCODE 61 or 70. It asks for a new token
     * and stores it in the "RememberPassword" preferences and in AppState. It then resends the
     * original parameters, rebuilt from apicall by ConstantsNew.constructApiUrlMap, with TOKENID
     * replaced. The resend's String reply goes straight to listener.onReceiveResult with no
     * further ERRCODE check, and every failure path gives the listener error "1".
     */
    fun doMemTokenProcess(apicall:String,listener: NetRequestListenerNew,nReqType:Int) {

        val apiInterface: ApiInterface? = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
        val map = UrlparserNew().getAPIParam(RequestTypeNew.REFRESH_TOKEN,arrayOf(""))
        var  mCall: Call<BaseResponse>? = null
        if (map != null && apiInterface !=null) {
            mCall = apiInterface.getMemTokenAPI(ConstantsNew.memberMatriId + "~" + ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, map)
        }
        mCall?.enqueue(object : Callback<BaseResponse> {

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {

                try {
                    val regenerateToken = response.body()
                    val munmreMap  = ConstantsNew.constructApiUrlMap(apicall)
                    var url: Uri = Uri.parse(ConstantsNew.reloadUrl)
                    val strurl = url.scheme + "://" + url.host + url.path

                    munmreMap.remove("TOKENID")
                    // Throws when the refresh returns no body; the catch below then reports an
                    // error to the caller's listener.
                    munmreMap["TOKENID"] = regenerateToken!!.TOKEN


                    // The token is saved before the resend, so later requests that read it from
                    // preferences or AppState use it even if the resend fails.
                    PreferenceHelper("RememberPassword").putSecondaryValue("User_Token", regenerateToken.TOKEN)


                    AppState.getInstance().TOKENID=regenerateToken.TOKEN

                    var mcalladdfeed: Call<String>? = null
                    if (apiInterface != null) {
                        mcalladdfeed = apiInterface.getRecallJsonAPI(strurl,munmreMap)
                    }
                    mcalladdfeed?.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                            listener.onReceiveResult(nReqType,response,apicall)
                        }

                        override fun onFailure(call: Call<String>, t: Throwable) {
                            listener.onReceiveError(nReqType,"1","")
                            call.cancel()
                        }
                    })

                } catch (ex: Exception) {
                    listener.onReceiveError(nReqType,"1","")
                }

            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                listener.onReceiveError(nReqType,"1","")
                call.cancel()
            }
        })


    }


    /**
     * Sets the shared ipv6 flag from the eight-group hex pattern and returns it. The flag is true
     * when the text does not match that pattern in full and false when it does. A
     * PatternSyntaxException keeps the previous value.
     */
    private fun findIpSeries(ipv4: String): Boolean {
        try {
            val ipv4Pattern = Pattern.compile("(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])", Pattern.CASE_INSENSITIVE)
            val ipv6Pattern = Pattern.compile("([0-9a-f]{1,4}:){7}([0-9a-f]){1,4}", Pattern.CASE_INSENSITIVE)

            ipv4Pattern.matcher(ipv4)
            ipv6 = !ipv6Pattern.matcher(ipv4).matches()
        } catch (exception: PatternSyntaxException) {
           /* do nothing */
        }

        return ipv6
    }



    /**
     * Resolves the apps host on the calling thread and returns its address text. When findIpSeries
     * sets the flag, the InetAddress's own string form, inside brackets, is returned instead. Any
     * exception, such as UnknownHostException with no network, gives an empty string.
     */
    private  fun getAkamaiIpAddress():Any {
            try {
              val inetAddress= InetAddress.getByName("apps.service.example")
                var ipv4= inetAddress.hostAddress
                ipv6 = findIpSeries(ipv4)
                if (ipv6) {
                    ipv4 = ("[$inetAddress]")
                }
                return ipv4
            } catch (e:Exception) {
                e.printStackTrace()
                   return  ""
            }

      }

    /**
     * Built once, on first use, with auth type 2, and used only for error reports; it sets no
     * callbackExecutor, so replies use Retrofit's default executor.
     */
    private fun retrofitForLT(): Retrofit? {
        if (mLtRetrofit == null) {

            val ltbaseURl="https://lt.service.example"

            val client = configureSettings(2)

            mLtRetrofit = Retrofit.Builder()
                .baseUrl(ltbaseURl)
                .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                .client(client)
                .build()
        }
        return mLtRetrofit
    }


    /**
     * Acts on a code chosen by addToEnqueue. Code 1 opens CommonErrorMsgActivity as a new task
     * with the server-problem extras. Codes 2 and 3 send the analytics events "ERRORCODE 500" and
     * "ERRORCODE 1002", labelled with the URL path. Code 4 opens LogoutActivity. Any other code
     * does nothing.
     */
    fun unKnownHttpStatus(functionURL: String, reqID:Int, code:Int) {
        val uri = Uri.parse(functionURL)
        // Throws NullPointerException when the parsed URI has no path; in addToEnqueue the
        // surrounding catch passes it to exceptionTrack.TrackLog.
        val path = uri.path!!
        when(code){
            1-> {
                val mIntent = Intent(BmAppstate.getInstance().context, CommonErrorMsgActivity::class.java)
                mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mIntent.putExtra("NOCONNECTIVITY", "1")
                mIntent.putExtra("COMMON_ERROR_MSG", BmAppstate.getInstance().context.getString(R.string.common_error_msg))
                mIntent.putExtra("SERVER_PROB", "SERVER_PROB")
                BmAppstate.getInstance().context.startActivity(mIntent)
            }
            2-> {
                // For the login call the member id is added to the label, so with sStatus 0 and
                // path "/p/loginwithdet.php" the label is "<id>-0-/p/loginwithdet.php".
                if (path.contains("loginwithdet.php") || functionURL.contains("loginwithdet.php")) {
                        AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 500", "${ConstantsNew.memberMatriId}-$sStatus-$path")
                    } else {
                        AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 500", "$sStatus - $path")
                    }
            }
            3-> {
                if (path.contains("loginwithdet.php")) {
                        AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 1002", "${ConstantsNew.memberMatriId} - $path")
                    } else {
                        AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 1002", path)
                    }
            }
            4-> {
                val mLoginIntent = Intent(BmAppstate.getInstance().context, LogoutActivity::class.java)
                mLoginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                BmAppstate.getInstance().context.startActivity(mLoginIntent)
               }
        }
    }


  fun <T> addToEnqueue(baseCall: Call<T>, listener: NetRequestListenerNew, nReqType: Int) {

          var apicall =""
          try {
              var bufferRequest = Buffer()
              baseCall.request().body?.writeTo(bufferRequest)
              apicall = baseCall.request().url.toString()+"&"+bufferRequest.readUtf8()
           } catch (e: Exception) {
              e.printStackTrace()
           }
         val apiSendCall= apicall

         baseCall.enqueue(object : Callback<T> {

            // Lives in the callback object, so it counts across the clones that reuse this
            // callback; it starts at 0 for each addToEnqueue call.
            private var retryCount = 0

            override fun onFailure(call: Call<T>, t: Throwable) {

               Log.d("error", t.toString())
                try {
                    // The retry limit comes from preferences and defaults to 0, and a limit of 0
                    // turns the first branch off for every request.
                    val retryAttempt = StoreSharedPrefData.INSTANCE.getPref("RETRORETRYATTEMPT", 0, BmAppstate.getInstance().context)
                    // retry enabled: listed requests and network failures are sent again
                    if (retryAttempt is Int && retryAttempt > 0
                            && (nReqType == 1001 || nReqType == 1237 || nReqType == 1014 || nReqType == 1013 || nReqType == 1345 || nReqType == 1360
                                    || nReqType == 1125 || nReqType == 1126 || t is UnknownHostException || t is SocketTimeoutException || t is SSLHandshakeException)) {

                        // Requests 1346, 1348 and 1356 that land in this branch are neither
                        // retried nor reported; the listener receives error "1" for them.
                        if(nReqType!=1346 && nReqType!=1348 && nReqType!=1356 && retryCount < retryAttempt) {
                            // With a limit of 2 and request 1001 timing out three times, failures
                            // at retryCount 0 and 1 resend, and the third failure finds 2 < 2
                            // false and reports "1".
                            Toast.makeText(BmAppstate.getInstance().context, "Unable to connect. Trying to reconnect now.", Toast.LENGTH_SHORT).show()
                            exceptionTrack?.TrackFailure(false, t, "$nReqType", apicall)
                            captureErrorLT(apicall, nReqType, t)
                            // The clone reuses this same callback, so a request that keeps failing
                            // is sent again up to retryAttempt times, with a toast and an error
                            // report each time.
                            retryCount++
                            call.clone().enqueue(this)
                        } else {
                            listener.onReceiveError(nReqType,"1",apiSendCall)
                            call.cancel()
                        }

                    } else if (nReqType == 1186 || nReqType == 1006 || nReqType == 1007 || nReqType == 1010 || nReqType == 1009) {

                        // Reached only when the first branch does not apply, so a network failure
                        // here means the limit is 0 or less or not an Int; this branch keeps no
                        // count and resends on every such failure.
                        var tempRequest_id = nReqType

                        if (t is UnknownHostException || t is SocketTimeoutException || t is SSLHandshakeException) {
                            Toast.makeText(BmAppstate.getInstance().context, "Unable to connect. Trying to reconnect now.", Toast.LENGTH_SHORT).show()
                            exceptionTrack?.TrackFailure(false, t, "$tempRequest_id", apicall)
                            captureErrorLT(apicall, tempRequest_id, t)
                            call.clone().enqueue(this)
                        } else {
                            listener.onReceiveError(nReqType,"1",apiSendCall)
                            call.cancel()
                        }

                    } else {
                        // Requests not listed above are never resent; their network failures are
                        // still reported to the error host, except for 1346, 1348 and 1356.
                        if (!(nReqType==1346 ||nReqType== 1348||nReqType== 1356) && (t is UnknownHostException || t is SocketTimeoutException || t is SSLHandshakeException)) {
                               captureErrorLT(apicall, nReqType, t)
                        }
                        listener.onReceiveError(nReqType,"1",apiSendCall)
                        call.cancel()
                    }

                } catch (e: Exception) {
                    // An exception while handling the failure is only printed, and the listener
                    // then gets no call.
                    e.printStackTrace()
                }

            }

            override fun onResponse(call: Call<T>, response: Response<T>) {


                try {
                    // Error codes given to the listener: "1" for transport failure, "2" for a
                    // non-200 status or a server error code, "3" for an empty or missing body.
                    if (response.body() != null && response.body() != "")
                    {

                        // Retrofit gives a null body for replies outside 2xx, so those take the
                        // "3" branch; the non-200 branch below sees only other 2xx codes that have
                        // a body.
                        if(response.code()==200) {

                            // A body that is not a BaseResponse, such as a String from the string
                            // converter, gives null here and falls to the final else as a result.
                            val base = response.body() as? BaseResponse

                            if(base?.ERRCODE==61 || base?.ERRCODE==70){
                                // The listener is answered by doMemTokenProcess once the token is
                                // renewed and the request resent; nothing is sent to it here.
                                doMemTokenProcess(apicall,listener,nReqType)
                            }
                            else if(base?.ERRCODE==500){
                                unKnownHttpStatus(apicall,nReqType,2)
                                listener.onReceiveError(nReqType,"2",apiSendCall)
                            }
                            else if(base?.ERRCODE==501){
                                unKnownHttpStatus(apicall,nReqType,3)
                                listener.onReceiveError(nReqType,"2",apiSendCall)
                            }
                            else if(base?.ERRCODE==666){
                                unKnownHttpStatus(apicall,nReqType,2)
                                listener.onReceiveError(nReqType,"2",apiSendCall)
                            }
                            else{
                                // For request 1032, a date is also saved through Config after the
                                // listener has run.
                                listener.onReceiveResult(nReqType,response,apiSendCall)
                                if (nReqType == 1032) {
                                    Config.getInstance().saveShortList2EIDate()
                                }
                            }
                        }
                        else{

                            // The status is kept for unKnownHttpStatus code 2. Analytics gets the
                            // fixed code 500 whatever the real status, labelled with
                            // Constants.strApiurl rather than this call's URL.
                            sStatus=response.code()
                            AnalyticsManager.sendErrorCode(500, " - " + Constants.strApiurl + " - " + nReqType, "API Error")

                            listener.onReceiveError(nReqType,"2",apiSendCall)
                            // Only these four request types open the full-screen error activity.
                            if(nReqType==1001 ||nReqType==1014 || nReqType==1030||nReqType==1270){
                                unKnownHttpStatus(apicall,nReqType,1)
                            }
                            call.cancel()
                        }
                    }
                    else{
                        listener.onReceiveError(nReqType,"3",apiSendCall)
                        ConstantsNew.reportNetworkProblem(nReqType)
                        call.cancel()
                    }
                } catch (e: Exception) {
                    // An exception while handling a reply goes to exceptionTrack, if it is set,
                    // and the listener is not told.
                    exceptionTrack?.TrackLog(e,nReqType)
                }

            }
        })
    }

    companion object {

        /**
         * Holder.INSTANCE is created when it is first used, and lazy's default mode locks that
         * first access, so every caller shares one instance with its cached clients and sStatus.
         */
        val INSTANCE: RetroConnectNew by lazy { Holder.INSTANCE }
    }

     /**
      * Cancels the listed calls that have not started and empties the list; calls already
      * executing are left to finish.
      */
     fun cancelAsyncTask() {
            if (mCallList.size > 0) {
                for (next in mCallList) {
                    if (!next.isExecuted) next.cancel()
                }
                mCallList.clear()
            }
        }

    object Holder {
        val INSTANCE = RetroConnectNew()
    }

    @Throws(IOException::class)
    fun <T> dataConverter(response: Response<*>, cls: Class<T>): T {
        return  if (response.body() is String) {
            gsonMapper().fromJson(response.body()!!.toString(), cls)
        } else {
            response.body() as T
        }
    }

    /**
     * Builds a new client on every read, with no auth header, using the TLS setup and
     * HostOverride. Connect and read timeouts are 60 seconds. When SplashScreen.RetroTimerFlag is
     * 1, they come from the "RETROFIT_TIMER" preference instead, which defaults to 60. The write
     * timeout keeps OkHttp's default.
     */
    val glideTlsOverride: OkHttpClient
        get() {

            var retrofit_timer = 60
            if (SplashScreen.RetroTimerFlag == 1) {
                retrofit_timer = PreferenceHelper().getSecondaryValueOrDefault("RETROFIT_TIMER", 60) as Int
            }

          val   mBuilder = OkHttpClient.Builder()

            mBuilder.connectTimeout(retrofit_timer.toLong(), TimeUnit.SECONDS)
            mBuilder.readTimeout(retrofit_timer.toLong(), TimeUnit.SECONDS)

            return  HostOverride.apply(enableTls12OnPreLollipop(mBuilder)).build()

        }


    /**
     * Returns a new lenient Gson on each call, with IntegerConverter registered for Int; all six
     * Retrofit builders here and dataConverter use it.
     */
    fun  gsonMapper(): Gson {

        val gsonBuilder = GsonBuilder();
        gsonBuilder.setLenient();
        gsonBuilder.registerTypeAdapter(Int::class.java, IntegerConverter());
        gsonBuilder.registerTypeAdapter(Int::class.java, IntegerConverter());
        return gsonBuilder.create();
    }


      /**
       * Main client for the apps host, built once with auth type 1.
       */
      fun retrofit(): Retrofit? {
        if (mRetrofit == null) {
            val client = configureSettings(1)
            // Replies come back on the main thread, as Retrofit does on a device.
            mRetrofit = Retrofit.Builder()
                    .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                    .baseUrl(baseurl)
                    .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                    .client(client)
                    .build()
        }

        return mRetrofit
    }


    /**
     * Client for the graphql host, built once with auth type 2; it sets no callbackExecutor.
     */
    fun  retrofitForGraphQl(): Retrofit? {
        if (mgraphQlRetrofit == null) {

            val baseURl=graphqlbaseurl

            val client = configureSettings(2)

            mgraphQlRetrofit = Retrofit.Builder()
                .baseUrl(baseURl)
                .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                .client(client)
                .build()
        }
        return mgraphQlRetrofit
    }



     /**
      * Uses auth type 4. While SplashScreen.NodeRetroTimerFlag is 1 a new client is built on every
      * call; otherwise the first one is kept. StringConverterFactory is added before Gson, and
      * Retrofit asks factories in the order they were added, so it gets first choice of each type.
      */
     fun  retrofitForSearchNode():Retrofit?{


         if (mSearchNodeRetrofit==null || SplashScreen.NodeRetroTimerFlag==1)
         {
             val client = configureSettings(4)

             mSearchNodeRetrofit= Retrofit.Builder()
                     .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                     .baseUrl("https://mg.service.example")
                     .addConverterFactory(StringConverterFactory())
                     .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                     .client(client)
                     .build()


         }
         return mSearchNodeRetrofit
     }


    /**
     * Works like retrofitForSearchNode, with the same rebuild rule and converter order, but for
     * the viewed-search host and auth type 5.
     */
    fun  retrofitForViewedSearchNode():Retrofit?{


        if (mViewedSearchNodeRetrofit==null || SplashScreen.NodeRetroTimerFlag==1) {
            val client = configureSettings(5)

            mViewedSearchNodeRetrofit= Retrofit.Builder()
                    .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                    .baseUrl("https://srch.service.example")
                    .addConverterFactory(StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                    .client(client)
                    .build()


        }
        return mViewedSearchNodeRetrofit
    }




    /**
     * Client for the node host, built once with auth type 1, the same credential as retrofit();
     * nodebaseurl is read on each call but matters only when the client is first built.
     */
    fun retrofitNode(): Retrofit? {
        val baseURl= nodebaseurl
        if (mNodeRetrofit == null) {

            val client = configureSettings(1)
            mNodeRetrofit = Retrofit.Builder()
                    .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                    .baseUrl(baseURl)
                    .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                    .client(client)
                    .build()
        }
        return mNodeRetrofit
    }


}
