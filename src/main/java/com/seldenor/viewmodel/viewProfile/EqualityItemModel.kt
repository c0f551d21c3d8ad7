/*
 * Wraps a single EQUALITYSURVEY entry as an item model with no further behavior.
 */
package com.seldenor.viewmodel.viewProfile

import com.seldenor.model.api.entity.EQUALITYSURVEY

class EqualityItemModel(val equalitysurvey: EQUALITYSURVEY) {
}
