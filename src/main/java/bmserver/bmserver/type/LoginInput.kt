package bmserver.bmserver.type

import com.apollographql.apollo3.api.Optional

/**
 * GraphQL input LoginInput: the app and device details sent with every login call.
 */
data class LoginInput(
    val appVersionCode: Optional<Any?> = Optional.Absent,
    val appVersion: Optional<Double?> = Optional.Absent,
    val deviceInfo: Optional<Any?> = Optional.Absent,
    val deviceToken: Optional<String?> = Optional.Absent,
    val loginSource: Optional<LoginSource?> = Optional.Absent,
    val sourceType: Optional<Any?> = Optional.Absent,
    val sessionFlag: Optional<Any?> = Optional.Absent,
    val notificationEnabled: Optional<Int?> = Optional.Absent,
    val authType: Optional<Any?> = Optional.Absent,
    val deeplinkData: Optional<String?> = Optional.Absent,
    val referrer: Optional<String?> = Optional.Absent,
    val networkInfo: Optional<NetworkInfoInput?> = Optional.Absent,
    val location: Optional<String?> = Optional.Absent,
    val failureCount: Optional<Any?> = Optional.Absent,
    val userIdType: UserIdType,
)
