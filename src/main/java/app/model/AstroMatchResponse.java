package app.model;

/**
 * Reply of the astro-match call: the match report's address or why there is none.
 */
public class AstroMatchResponse extends BaseResponse {
    public String HOROMATCHURL;
    public String HOROERRORMESSAGE;
}
