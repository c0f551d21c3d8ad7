package app.model;

/**
 * The same reply base as model.BaseResponse under the app.model name, so the network layer's
 * casts to model.BaseResponse hold for every app.model reply.
 */
public class BaseResponse extends model.BaseResponse {
}
