package app.model;

import java.util.LinkedHashMap;

/** Reply of the net-banking bank-list call (1222): bank code to the name shown, in server order. */
public class NetBankListResponse extends BaseResponse {
    public LinkedHashMap<String, String> NETBANKINGLIST;
}
