package bmserver.bmserver.type

/**
 * GraphQL enum Gender.
 */
enum class g(val J: String) {
    MALE("MALE"),
    FEMALE("FEMALE"),
}
