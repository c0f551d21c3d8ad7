package com.seldenor.model.api.entity

/**
 * The Class EQUALITY.
 */
data class EQUALITY(
        val CHOSENOPINIONS: ArrayList<EQUALITYSURVEY>,
        val MOSTIMPORTANT: Int = 4,
        val TITLE: String? = null,
        val SUBTITLE: String? = null
)
