package app.model;

import java.util.List;

/**
 * Reply of the message-draft calls: the saved drafts.
 */
public class ViewDraftResponse extends BaseResponse {
    public String ERRORMSG;
    public List<DraftEntry> VIEWDRAFT;

    /** One saved draft: its id, text and when it was saved. */
    public static class DraftEntry {
        public String DRAFTID;
        public String DRAFTCONTENT;
        public String DRAFTEDTIME;
    }
}
