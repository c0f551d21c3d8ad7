/*
 * Holds nested CASTE, GOTHRA, MANGLIK, RELIGION, STAR and SUBCASTE values plus a TITLE; every
 * property defaults to null.
 */
package com.seldenor.model.api.entity

data class RELIGIOUS(

       val CASTE:CASTE?=null,
        val GOTHRA:GOTHRA?=null,
        val MANGLIK:MANGLIK?=null,
        val RELIGION:RELIGION?=null,
        val STAR:STAR?=null,
        val SUBCASTE:SUBCASTE?=null,
       val TITLE:String?=null)
