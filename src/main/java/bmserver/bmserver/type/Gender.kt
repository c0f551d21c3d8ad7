package bmserver.bmserver.type

/**
 * GraphQL enum Gender.
 */
enum class Gender(val rawValue: String) {
    MALE("MALE"),
    FEMALE("FEMALE"),
}
