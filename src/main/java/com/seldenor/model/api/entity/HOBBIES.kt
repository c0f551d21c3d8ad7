package com.seldenor.model.api.entity

//region HOBBIES
data class HOBBIES(
    val IMG: Int,
    val LABEL: String? = null,
    val VALUE: String? = null
)
//endregion
