/*
 * Lists the five states an authorization check can be in.
 */
package app.selfie.liveness;

public enum AuthStatus {
    NOT_STARTED,
    STARTED,
    AUTHORIZED,
    NOT_AUTHORIZED,
    ERROR,
}
