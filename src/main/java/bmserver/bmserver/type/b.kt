package bmserver.bmserver.type

import com.apollographql.apollo3.api.Optional

/**
 * GraphQL input AuthInput: the credentials of a login, a password or an OTP.
 */
data class b(
    val userId: s,
    val password: Optional<String?> = Optional.Absent,
    val otp: Optional<String?> = Optional.Absent,
    val otpType: Optional<o?> = Optional.Absent,
)
