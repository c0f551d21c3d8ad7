package app.model;

/**
 * Reply of the payment order call: the order the gateway is opened with.
 */
public class PaymentOrderResponse extends BaseResponse {
    public String ORDER_ID;
    public String TXN_AMOUNT;
    public String CURRENCY;
    public String ERRMESSAGE;
}
