package bmserver.bmserver.type

/**
 * GraphQL enum UserIdType: which kind of ID a member logs in with.
 */
enum class UserIdType {
    MATRIID,
    EMAIL,
    PHONE_NUMBER,
}
