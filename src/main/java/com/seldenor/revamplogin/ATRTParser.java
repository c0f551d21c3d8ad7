package com.seldenor.revamplogin;

/**
 * Reply of the access-token/refresh-token (ATRT) call.
 */
public class ATRTParser extends model.BaseResponse {
}
