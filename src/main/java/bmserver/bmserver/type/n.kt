package bmserver.bmserver.type

/**
 * GraphQL input OtpLoginInput.
 */
data class n(
    val userId: s,
    val otp: String,
    val otpType: o,
)
