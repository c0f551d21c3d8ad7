package bmserver.bmserver.type

/**
 * GraphQL enum Country: the country of a mobile number.
 */
enum class Country {
    INDIA,
    UNITED_STATES,
    UNITED_KINGDOM,
    AUSTRALIA,
    CANADA,
    UNITED_ARAB_EMIRATES,
    SINGAPORE,
    MALAYSIA,
}
