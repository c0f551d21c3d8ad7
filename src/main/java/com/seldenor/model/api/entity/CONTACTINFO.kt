/*
 * Holds gender, name and three contact strings, all required and non-null.
 */
package com.seldenor.model.api.entity

data class CONTACTINFO(
    val GENDER: String,
    val NAME: String,
    val PARENTCONTACTNO: String,
    val PERSONALCONTACTNO: String,
    val RMCONTACT: String
)
