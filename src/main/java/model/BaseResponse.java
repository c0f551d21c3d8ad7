package model;

/**
 * Fields every server reply carries: the request outcome (RESPONSECODE), the error code the
 * network layer routes on (ERRCODE: 61/70 refresh the token, 500/501/666 error screens) and, on a
 * token refresh, the new TOKEN.
 */
public class BaseResponse {
    public int RESPONSECODE;
    public int ERRCODE;
    public String TOKEN;
}
