package bmserver.bmserver.type

/**
 * GraphQL enum UserIdType: which kind of ID a member logs in with.
 */
enum class t {
    MATRIID,
    EMAIL,
    PHONE_NUMBER,
}
