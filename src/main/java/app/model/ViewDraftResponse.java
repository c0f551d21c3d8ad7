package app.model;

import java.util.List;

/**
 * Reply of the message-draft calls: the saved drafts.
 */
public class ViewDraftResponse extends BaseResponse {
    public String ERRORMSG;
    public List<String> VIEWDRAFT;
}
