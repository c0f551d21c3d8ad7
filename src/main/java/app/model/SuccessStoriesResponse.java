/*
 * Holds a banner string and a list of success stories, each with id, photo, posting time,
 * description and bride and groom names, all strings.
 */
package app.model;

import java.util.ArrayList;

public class SuccessStoriesResponse extends BaseResponse {
    public ArrayList<SuccessStory> SUCCESSSTORIES;
    public String SUCCESSSTORYBANNER;

    public static class SuccessStory {
        public String ID;
        public String PHOTO;
        public String TIMEPOSTED;
        public String DESCRIPTION;
        public String BRIDENAME;
        public String GROOMNAME;
    }
}
