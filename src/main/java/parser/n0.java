package parser;

/**
 * Reply of the MatriID-login restriction flag call.
 */
public class n0 extends model.BaseResponse {
    public boolean GLASSBOX;
    public String MATRIDLOGINRESTRICTED;

    public boolean getGlassBox() {
        return GLASSBOX;
    }

    public String getMATRIDLOGINRESTRICTED() {
        return MATRIDLOGINRESTRICTED;
    }
}
