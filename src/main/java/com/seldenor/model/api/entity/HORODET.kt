package com.seldenor.model.api.entity

//region HORODET
data class HORODET(
    val HOROSCOPEAVAILABLE: String? = null,
    val HOROSCOPEPROTECTED: String? = null,
    val HOROTYPE: String? = null
)
//endregion
