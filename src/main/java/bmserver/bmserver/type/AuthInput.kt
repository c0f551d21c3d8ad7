package bmserver.bmserver.type

import com.apollographql.apollo3.api.Optional

/**
 * GraphQL input AuthInput: the credentials of a login, a password or an OTP.
 */
data class AuthInput(
    val userId: UserIdInput,
    val password: Optional<String?> = Optional.Absent,
    val otp: Optional<String?> = Optional.Absent,
    val otpType: Optional<OtpType?> = Optional.Absent,
)
