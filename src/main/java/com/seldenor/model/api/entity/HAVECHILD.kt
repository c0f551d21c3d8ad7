package com.seldenor.model.api.entity

//region HAVECHILD
data class HAVECHILD(
    val LABEL: String? = null,
    val VALUE: String? = null
)
//endregion
