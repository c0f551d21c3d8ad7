package parser;

/**
 * Reply of the splash tracking call: the pre-login tracking session the server opened.
 */
public class TrackingSessionResponse extends model.BaseResponse {
    public Data data;

    public static class Data {
        public SetTrackingSession setTrackingSession;
    }

    public static class SetTrackingSession {
        public String sessionValue;
    }
}
