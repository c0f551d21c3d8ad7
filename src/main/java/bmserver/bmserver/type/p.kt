package bmserver.bmserver.type

/**
 * GraphQL input PasswordLoginInput.
 */
data class p(
    val userId: s,
    val password: String,
)
