package com.seldenor.model.api.entity

//@formatter:off
data class INAPPINFO (
              val AGEFLAG     : Int,
              val CMCFLAG     : Int,
              val HEIGHT      : String?=null,
              val NAME        : String?=null,
              val PHOTOAVL    : Int,
              val PHOTOPROT   : String?=null,
              val STATUS      : Int,
              val THUMBIMGS   : String?=null,
              val TIMECREATED : Int,
              val UAGE        : Int,
              val VIEWFLAG    : Int,
              var FROMDAILY6  : Int,
)
