package com.seldenor.view.identitybadge

/**
 * Callback of the identity certificate chooser: the document picked ("licence", "pan",
 * "passport") and the page side to capture ("front", or empty for PAN).
 */
interface SelectCertificate {
    fun clickAction(docName: String, pagetype: String)
}
