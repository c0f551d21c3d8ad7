package com.seldenor.contextual_promo

/**
 * Reply of the paid-promotion call (RequestTypeNew.PAYMENT_PROMOTION): the texts of the upgrade
 * popup and its list of benefits, each with its two icons.
 */
class ParserContextualPromo : model.BaseResponse() {
    var UPGRADE_MAIN_CONTENT: String? = null
    var HEADING_CONTENT: String? = null
    var CTA_CONTENT: String? = null
    var OFFER_CONTENT: String? = null
    var RECORDLIST: ArrayList<Record>? = null

    class Record {
        var ICON: String? = null
        var CONTENT: String? = null
        var ICON_1: String? = null
    }
}
