package bmserver.bmserver.type

/**
 * GraphQL enum ProfileCreatedFor: who created the profile.
 */
enum class ProfileCreatedFor(val rawValue: String) {
    MYSELF("MYSELF"),
    SON("SON"),
    DAUGHTER("DAUGHTER"),
    BROTHER("BROTHER"),
    SISTER("SISTER"),
    RELATIVE("RELATIVE"),
    FRIEND("FRIEND"),
}
