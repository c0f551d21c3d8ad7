package com.seldenor.model.api.entity

//region HEIGHT
data class HEIGHT(
    val LABEL: String? = null,
    val VALUE: String? = null
)
//endregion
