package parser;

/**
 * Reply of the MatriID-login restriction flag call.
 */
public class MatriIdRestrictResponse extends model.BaseResponse {
    public boolean GLASSBOX;
    public String MATRIDLOGINRESTRICTED;

    public boolean getGlassBox() {
        return GLASSBOX;
    }

    public String getMATRIDLOGINRESTRICTED() {
        return MATRIDLOGINRESTRICTED;
    }
}
