package bmserver.bmserver.type

import com.apollographql.apollo3.api.Optional

/**
 * GraphQL input UserIdInput: a member named by MatriID, mobile number (with its country) or e-mail.
 */
data class UserIdInput(
    val type: UserIdType,
    val matriId: Optional<String?> = Optional.Absent,
    val mobile: Optional<String?> = Optional.Absent,
    val country: Optional<Country?> = Optional.Absent,
    val email: Optional<String?> = Optional.Absent,
)
