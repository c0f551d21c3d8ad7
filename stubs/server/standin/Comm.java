package standin;

/**
 * Stands in for the app's server: one communication between two members (an interest, a
 * personal message or a request), as both the sender's and the receiver's mailbox list it.
 */
public class Comm {
    public static final String INTEREST = "EI";
    public static final String MESSAGE = "PM";
    public static final String REQUEST = "RQ";

    public static final int PENDING = 0;
    public static final int ACCEPTED = 1;
    public static final int DECLINED = 2;

    public final int id;
    public final String from;
    public final String to;
    public final String type;
    /** For a request: the kind requested (photo, horoscope, details ...), as the app numbers it. */
    public String requestType = "";
    public String text;
    public int status = PENDING;
    public boolean read;
    public final long time;
    /** The id of the communication this one answers, or 0. */
    public int replyTo;

    public Comm(int id, String from, String to, String type, String text) {
        this.id = id;
        this.from = from;
        this.to = to;
        this.type = type;
        this.text = text;
        this.time = System.currentTimeMillis();
    }

    /** The other member of the pair, seen from matriId. */
    public String other(String matriId) {
        return from.equals(matriId) ? to : from;
    }

    /** Taken out of the sender's (deletedByFrom) or the receiver's (deletedByTo) mailbox. */
    public boolean deletedByFrom;
    public boolean deletedByTo;
    /** The reason the receiver gave for declining, or "". */
    public String declineReason = "";
}
