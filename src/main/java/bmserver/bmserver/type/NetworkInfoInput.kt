package bmserver.bmserver.type

import com.apollographql.apollo3.api.Optional

/**
 * GraphQL input NetworkInfoInput.
 */
data class NetworkInfoInput(
    val signalStrength: Optional<String?> = Optional.Absent,
    val networkType: Optional<String?> = Optional.Absent,
    val carrierName: Optional<String?> = Optional.Absent,
)
