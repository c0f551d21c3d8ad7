package parser;

/**
 * Reply of the MatriID-login restriction flag call.
 */
public class n0 extends model.BaseResponse {
}
