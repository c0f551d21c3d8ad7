package bmserver.bmserver.type

/**
 * GraphQL enum OtpType: what an OTP is sent for.
 */
enum class OtpType {
    LOGIN,
    RESET_PASSWORD,
}
