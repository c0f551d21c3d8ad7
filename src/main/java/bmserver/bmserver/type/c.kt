package bmserver.bmserver.type

/**
 * GraphQL enum Country: the country of a mobile number.
 */
enum class c {
    INDIA,
}
