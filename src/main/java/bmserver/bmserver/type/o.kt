package bmserver.bmserver.type

/**
 * GraphQL enum OtpType: what an OTP is sent for.
 */
enum class o {
    LOGIN,
    RESET_PASSWORD,
}
