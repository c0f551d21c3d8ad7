package bmserver.bmserver.type

/**
 * GraphQL input OtpLoginInput.
 */
data class OtpLoginInput(
    val userId: UserIdInput,
    val otp: String,
    val otpType: OtpType,
)
