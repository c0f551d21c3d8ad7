package app.model;

/**
 * model.StatusResponse under the app.model name the payment screens import.
 */
public class StatusResponse extends model.StatusResponse {
}
