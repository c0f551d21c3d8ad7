package com.seldenor.contextual_promo

/** One benefit row of the contextual promo: its icon, text and second icon. */
data class PromoList(var icon: String?, var content: String?, var icon_2: String?)
