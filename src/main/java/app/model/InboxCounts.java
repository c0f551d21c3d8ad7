/*
 * Holds inbox tallies per state and tab as ints, each 0 until set; PENDINGHIGHLIGHTSIMG is the
 * only string field.
 */
package app.model;

/**
 * Not a BaseResponse subtype, so it carries only these counters.
 */
public class InboxCounts {
    public int NEW;
    public int PENDING;
    public int NOTINTERESTED;
    public int READNOTREPLIED;
    public int REPLIED;
    public int ACCEPTED;
    public int ALL;
    public int DECLINED;
    public int NEEDMOREDET;
    public int ACCTOTCNT;
    public int PENTOTCNT;
    public int ACCNEWCNT;
    public int PENNEWCNT;
    public int EIPMPENDINGCNT;
    public int PENDINGHIGHLIGHTS;
    public String PENDINGHIGHLIGHTSIMG;
    public int ACCBUBBLECNT;
    public int PRIME_TAB_NEW_CNT;
    public int REGULAR_TAB_NEW_CNT;
}
