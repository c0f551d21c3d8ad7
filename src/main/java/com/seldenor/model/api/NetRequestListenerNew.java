package com.seldenor.model.api;

import retrofit2.Response;

/**
 * Receives the outcome of a call that RetroConnectNew.addToEnqueue sent; requestType is the id
 * passed there, apiUrl the request as sent. error is "1" for a transport failure, "2" for a
 * non-200 status and "3" for an empty body.
 */
public interface NetRequestListenerNew {

    void onReceiveResult(int requestType, Response<?> response, String apiUrl);

    void onReceiveError(int requestType, String error, String apiUrl);
}
