/*
 * Holds eight nullable strings, such as GOTHRA, MANGLIK and ZODIAC, each defaulting to null, so
 * any subset may be supplied.
 */
package com.seldenor.model.api.entity

data class RELIGIOUSINFO(
        val GOTHRA:String?=null,
        val MANGLIK:String?=null,
        val RELIGION:String?=null,
        val CASTESUBCASTE:String?=null,
        val RELIGIOUS:String?=null,
        val STARRAASI:String?=null,
        val ZODIAC:String?=null,
        val TITLE:String?=null
)
