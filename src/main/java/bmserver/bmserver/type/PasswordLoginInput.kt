package bmserver.bmserver.type

/**
 * GraphQL input PasswordLoginInput.
 */
data class PasswordLoginInput(
    val userId: UserIdInput,
    val password: String,
)
