package bmserver.bmserver.type

/**
 * GraphQL enum LoginSource: how the session was started.
 */
enum class LoginSource {
    DIRECT,
    STAYLOGIN,
}
