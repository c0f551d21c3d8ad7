package com.seldenor.viewmodel.viewProfile

import java.util.Observable

/**
 * The model variable of one trust-badge row (vp_trustbadge_item, VpTrustbadgeItemBinding.setViewmodel);
 * the row reads nothing from it, so it carries no members.
 */
class TrustBadgeItemModel : Observable()
