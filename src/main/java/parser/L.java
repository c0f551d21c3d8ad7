package parser;

/**
 * Reply of the dynamic-populate (array versions) call.
 */
public class L extends model.BaseResponse {
}
