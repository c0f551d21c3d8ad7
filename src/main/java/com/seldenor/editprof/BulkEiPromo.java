package com.seldenor.editprof;

/**
 * The bulk-interest promotion: ViewProfileActionTaken is set to 1 when a profile opened from it
 * ("FROMPAGE" BULKEI) came back with an action taken, so the promotion knows the member acted.
 */
public class BulkEiPromo {
    public static int ViewProfileActionTaken = 0;
}
