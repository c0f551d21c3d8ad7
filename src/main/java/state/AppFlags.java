package state;

/**
 * Request flags shared between screens.
 */
public class AppFlags {

    /** Set back to 0 once a pending request's reply has come in. */
    public static int requestFlag = 0;
}
