/*
 * A FROM and TO pair kept as raw strings; nothing here parses them or checks their order.
 */
package app.model;

public class DateRange extends BaseResponse {
    public String FROM;
    public String TO;
}
