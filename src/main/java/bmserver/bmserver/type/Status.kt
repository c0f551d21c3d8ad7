package bmserver.bmserver.type

/**
 * GraphQL enum Status: the outcome of an OTP or password call.
 */
enum class Status {
    SUCCESS,
    OTP_LIMIT_EXCEEDED,
    INVALID_CREDENTIALS,
}
