package com.seldenor.model.api.entity

/**
 * The Class EIPMDET.
 */
data class EIPMDET (
        var ICONTYPE: Int)
