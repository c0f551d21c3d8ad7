package app.model;

/**
 * The same reply base as model.BaseResponse under the app.model name, so the network layer's
 * casts to model.BaseResponse hold for every app.model reply.
 */
public class BaseResponse extends model.BaseResponse {
    /** The server's clock in seconds, on the replies that carry it (the push-notification track). */
    public String SERVERTIME;
}
