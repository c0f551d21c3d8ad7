/*
 * Describes the loginWithOtp GraphQL query and declares the login reply model (tokens, accounts
 * and their details) that loginSubmit, getUserInfo and refreshAccessToken reuse. Properties are
 * matched to the reply's JSON by their @SerializedName names, and the LOGIN_RESULT selection
 * decides which of them the server is asked to fill. userInput and loginInput are required;
 * deviceInput and authInput may be left absent.
 */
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
 * GraphQL query loginWithOtp: logs a member in with an OTP; its LoginResult carries the tokens and
 * each account the ID stands for.
 */
class LoginWithOtpQuery(
    val userInput: bmserver.bmserver.type.OtpLoginInput,
    val loginInput: bmserver.bmserver.type.LoginInput,
    val deviceInput: Optional<bmserver.bmserver.type.LoginInput?>,
    val authInput: Optional<bmserver.bmserver.type.AuthInput?>,
) : Query<LoginWithOtpQuery.Data> {
    /**
     * deviceInput is nullable and has the same LoginInput type as the required loginInput, so a
     * second device description can be sent or left out.
     */
    override fun document() =
        "query loginWithOtp(\$userInput: OtpLoginInput!, \$loginInput: LoginInput!, \$deviceInput: LoginInput, \$authInput: AuthInput) " +
            "{ loginWithOtp(userInput: \$userInput, loginInput: \$loginInput, deviceInput: \$deviceInput, authInput: \$authInput) $LOGIN_RESULT }"

    /**
     * name() and id() return the same string as the operation name inside the document.
     */
    override fun name() = "loginWithOtp"
    override fun id() = "loginWithOtp"
    override fun adapter(): Adapter<Data> = GraphqlJson.adapter(Data::class.java)
    override fun rootField(): CompiledField = GraphqlJson.rootField("Query")
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GraphqlJson.writeVariables(writer, mapOf("userInput" to userInput, "loginInput" to loginInput, "deviceInput" to deviceInput, "authInput" to authInput))

    /**
     * Nullable: if the reply carries null for loginWithOtp, Data holds null instead of a
     * LoginResult.
     */
    data class Data(@SerializedName("loginWithOtp") val loginWithOtp: LoginResult?) : Query.Data

    /** LoginResult: the tokens and the accounts. */
    data class LoginResult(@SerializedName("token") val token: Token?, @SerializedName("profiles") val profiles: List<Profile?>)

    /** IntermediatePage: a page the web view shows before the home page. */
    data class IntermediatePage(
        @SerializedName("type") val type: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("buildParams") val buildParams: String?,
        @SerializedName("intermediatePageType") val intermediatePageType: String?,
    )

    /** Token: the access token, its lifetime in seconds and the refresh token. */
    data class Token(
        @SerializedName("accessToken") val accessToken: String?,
        @SerializedName("expiresIn") val expiresIn: Int?,
        @SerializedName("refreshToken") val refreshToken: String?,
    )

    /** Profile: one account, with its member token and encrypted ID. */
    data class Profile(
        @SerializedName("matriId") val matriId: String,
        @SerializedName("name") val name: String?,
        @SerializedName("details") val details: ProfileDetails?,
        @SerializedName("tokenId") val tokenId: String?,
        @SerializedName("encId") val encId: String?,
    )

    /** ProfileDetails: what the app keeps about the member once logged in. */
    data class ProfileDetails(
        @SerializedName("gender") val gender: bmserver.bmserver.type.Gender?,
        @SerializedName("gothraId") val gothraId: String?,
        @SerializedName("isPaid") val isPaid: Boolean?,
        @SerializedName("mobileVerified") val mobileVerified: Boolean?,
        @SerializedName("profileCreatedFor") val profileCreatedFor: bmserver.bmserver.type.ProfileCreatedFor?,
        @SerializedName("country") val country: String?,
        @SerializedName("intermediatePages") val intermediatePages: List<IntermediatePage?>?,
        @SerializedName("webBaseUrl") val webBaseUrl: String?,
        @SerializedName("daysOfRegistration") val daysOfRegistration: Int?,
        @SerializedName("featureFlags") val featureFlags: String?,
        @SerializedName("helpline") val helpline: Helpline?,
        @SerializedName("chatUrl") val chatUrl: String?,
        @SerializedName("catalogVersion") val catalogVersion: String?,
        @SerializedName("chatAssistUrl") val chatAssistUrl: String?,
        @SerializedName("inAppUpdate") val inAppUpdate: Boolean?,
        @SerializedName("photoDomain") val photoDomain: String?,
        @SerializedName("sessionId") val sessionId: String?,
    )

    /** Helpline numbers. */
    data class Helpline(
        @SerializedName("payment") val payment: String?,
        @SerializedName("whatsApp") val whatsApp: String?,
        @SerializedName("paid") val paid: String?,
        @SerializedName("prime") val prime: String?,
    )

    /**
     * Every property of LoginResult, Token, Profile, ProfileDetails, Helpline and IntermediatePage
     * must be named here to be requested; a property added to those classes but not to this string
     * is never asked for. Field order inside the selection does not matter, because the JSON is
     * matched by name, e.g. gothraId comes last here but sits second in ProfileDetails.
     */
    companion object {
        /** Selection of a LoginResult, shared by loginWithOtp, loginSubmit and getUserInfo. */
        const val LOGIN_RESULT = "{ token { accessToken expiresIn refreshToken } " +
            "profiles { matriId name tokenId encId details { gender isPaid mobileVerified profileCreatedFor country " +
            "intermediatePages { type url buildParams intermediatePageType } webBaseUrl daysOfRegistration featureFlags " +
            "helpline { payment whatsApp paid prime } chatUrl catalogVersion chatAssistUrl inAppUpdate photoDomain sessionId gothraId } } }"
    }
}
