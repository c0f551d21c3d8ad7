/*
 * Describes the sendOTP GraphQL query: it carries the user id, the OTP type, the request type,
 * device details and the notification setting as variables, and reads the Status result into Data.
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
 * GraphQL query sendOTP: sends an OTP to the member's mobile number.
 */
class SendOTPQuery(val userId: bmserver.bmserver.type.UserIdInput, val otpType: bmserver.bmserver.type.OtpType, val otpRequestType: Int, val deviceInfo: String?, val deviceToken: String, val notificationEnabled: Int) : Query<SendOTPQuery.Data> {
    /**
     * deviceInfo is the only variable declared without "!", matching its String? type; all others
     * must be supplied.
     */
    override fun document() = "query sendOTP(\$userId: UserIdInput!, \$otpType: OtpType!, \$otpRequestType: Int!, \$deviceInfo: String, \$deviceToken: String!, \$notificationEnabled: Int!) { sendOTP(userId: \$userId, otpType: \$otpType, otpRequestType: \$otpRequestType, deviceInfo: \$deviceInfo, deviceToken: \$deviceToken, notificationEnabled: \$notificationEnabled)  }"
    override fun name() = "sendOTP"
    override fun id() = "sendOTP"
    override fun adapter(): Adapter<Data> = GraphqlJson.adapter(Data::class.java)
    override fun rootField(): CompiledField = GraphqlJson.rootField("Query")
    /**
     * Keys must match the $ names in the document exactly, e.g. "otpRequestType" for
     * $otpRequestType, or that variable is not bound.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GraphqlJson.writeVariables(writer, mapOf("userId" to userId, "otpType" to otpType, "otpRequestType" to otpRequestType, "deviceInfo" to deviceInfo, "deviceToken" to deviceToken, "notificationEnabled" to notificationEnabled))

    /**
     * Nullable, so a null sendOTP field in the reply gives Data with null.
     */
    data class Data(@SerializedName("sendOTP") val sendOTP: bmserver.bmserver.type.Status?) : Query.Data
}
