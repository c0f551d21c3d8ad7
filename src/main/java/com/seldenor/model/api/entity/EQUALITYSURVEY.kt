package com.seldenor.model.api.entity

/**
 * The Class EQUALITYSURVEY.
 */
data class EQUALITYSURVEY(
        var KEY: String? = null,
        var IMG: String? = null,
        var ANS: String? = null
)
