/*
 * Holds one SHOWRECURRING int, 0 when unset.
 */
package app.model;

public class RecurringDisplayResponse extends BaseResponse {
    public int SHOWRECURRING;
}
