package bmserver.bmserver.type

import com.apollographql.apollo3.api.Optional

/**
 * GraphQL input TrackingEventInput: one tracked login event.
 */
data class TrackingEventInput(
    val request: Optional<String?> = Optional.Absent,
    val reason: Optional<String?> = Optional.Absent,
    val status: Optional<Int?> = Optional.Absent,
)
