package app.selfie.liveness.state;

/**
 * States of the selfie upload that ViewCapturedSelfieImageActivity shows: STARTED (the loading
 * dialog), SUCCESS (the liveness reply is ready), and the three failures it reports.
 */
public enum ViewState {
    STARTED,
    SUCCESS,
    TIMEOUT,
    NO_INTERNET,
    ERROR
}
