package com.seldenor.model.api.entity

//region HOBBIESINFO
data class HOBBIESINFO(
    val CUISINE: CUISINE?,
    val DRESSSTYLE: DRESSSTYLE?,
    val HOBBIES: HOBBIES?,
    val INTERESTS: INTERESTS?,
    val LANGUAGES: LANGUAGES?,
    val MATCHLIFESTYLE: String? = null,
    val MOSTIMPORTANT: String? = null,
    val MOVIES: MOVIES?,
    val MUSIC: MUSIC?,
    val READS: READS?,
    val SPORTS: SPORTS?,
    val TITLE: String? = null
)
//endregion
