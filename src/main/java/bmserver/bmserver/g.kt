package bmserver.bmserver

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.google.gson.annotations.SerializedName
import com.seldenor.qltest.GraphqlJson

/**
 * GraphQL query loginWithOtp: logs a member in with an OTP; the result (b) carries the tokens and
 * each account the ID stands for.
 */
class g(
    val userInput: bmserver.bmserver.type.n,
    val loginInput: bmserver.bmserver.type.h,
    val deviceInput: Optional<bmserver.bmserver.type.h?>,
    val authInput: Optional<bmserver.bmserver.type.b?>,
) : Query<g.a> {
    override fun document() =
        "query loginWithOtp(\$userInput: OtpLoginInput!, \$loginInput: LoginInput!, \$deviceInput: LoginInput, \$authInput: AuthInput) " +
            "{ loginWithOtp(userInput: \$userInput, loginInput: \$loginInput, deviceInput: \$deviceInput, authInput: \$authInput) $LOGIN_RESULT }"

    override fun name() = "loginWithOtp"
    override fun id() = "loginWithOtp"
    override fun adapter(): Adapter<a> = GraphqlJson.adapter(a::class.java)
    override fun rootField(): CompiledField = GraphqlJson.rootField("Query")
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GraphqlJson.writeVariables(writer, mapOf("userInput" to userInput, "loginInput" to loginInput, "deviceInput" to deviceInput, "authInput" to authInput))

    data class a(@SerializedName("loginWithOtp") val a: b?) : Query.Data

    /** LoginResult: the tokens and the accounts. */
    data class b(@SerializedName("token") val a: d?, @SerializedName("profiles") val c: List<e?>)

    /** IntermediatePage: a page the web view shows before the home page. */
    data class c(
        @SerializedName("type") val a: String?,
        @SerializedName("url") val b: String?,
        @SerializedName("buildParams") val c: String?,
        @SerializedName("intermediatePageType") val d: String?,
    )

    /** Token: the access token, its lifetime in seconds and the refresh token. */
    data class d(
        @SerializedName("accessToken") val a: String?,
        @SerializedName("expiresIn") val b: Int?,
        @SerializedName("refreshToken") val d: String?,
    )

    /** Profile: one account, with its member token and encrypted ID. */
    data class e(
        @SerializedName("matriId") val a: String,
        @SerializedName("name") val b: String?,
        @SerializedName("details") val c: f?,
        @SerializedName("tokenId") val e: String?,
        @SerializedName("encId") val f: String?,
    )

    /** ProfileDetails: what the app keeps about the member once logged in. */
    data class f(
        @SerializedName("gender") val a: bmserver.bmserver.type.g?,
        @SerializedName("gothraId") val b: String?,
        @SerializedName("isPaid") val c: Boolean?,
        @SerializedName("mobileVerified") val d: Boolean?,
        @SerializedName("profileCreatedFor") val e: bmserver.bmserver.type.m?,
        @SerializedName("country") val f: String?,
        @SerializedName("intermediatePages") val i: List<c?>?,
        @SerializedName("webBaseUrl") val j: String?,
        @SerializedName("daysOfRegistration") val k: Int?,
        @SerializedName("featureFlags") val l: String?,
        @SerializedName("helpline") val n: h?,
        @SerializedName("chatUrl") val p: String?,
        @SerializedName("catalogVersion") val q: String?,
        @SerializedName("chatAssistUrl") val r: String?,
        @SerializedName("inAppUpdate") val s: Boolean?,
        @SerializedName("photoDomain") val t: String?,
        @SerializedName("sessionId") val y: String?,
    )

    /** Helpline numbers. */
    data class h(
        @SerializedName("payment") val a: String?,
        @SerializedName("whatsApp") val b: String?,
        @SerializedName("paid") val c: String?,
        @SerializedName("prime") val d: String?,
    )

    companion object {
        /** Selection of a LoginResult, shared by loginWithOtp, loginSubmit and getUserInfo. */
        const val LOGIN_RESULT = "{ token { accessToken expiresIn refreshToken } " +
            "profiles { matriId name tokenId encId details { gender isPaid mobileVerified profileCreatedFor country " +
            "intermediatePages { type url buildParams intermediatePageType } webBaseUrl daysOfRegistration featureFlags " +
            "helpline { payment whatsApp paid prime } chatUrl catalogVersion chatAssistUrl inAppUpdate photoDomain sessionId gothraId } } }"
    }
}
