package com.seldenor.model.api.entity

//region IDENTITYSTATUS
data class IDENTITYSTATUS(
    val LABEL: String? = null,
    val VALUE: String? = null
)
//endregion
