package app.model;

/**
 * Reply of the calls whose outcome is only the response and error codes (feedback and the like).
 */
public class ApiResponse extends BaseResponse {
}
