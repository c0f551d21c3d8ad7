package model;

import java.util.List;

/**
 * A server reply that carries only the outcome of a request; the country-code lookup also lists
 * the phone numbers found (PHONENO).
 */
public class StatusResponse extends BaseResponse {
    public List<String> PHONENO;
}
