package app.model;

public class HobbiesTagsResponse extends BaseResponse {
    /**
     * Id-to-label maps for hobbies and tags.
     */
    public f.e.a_2<Integer, String> HOBBIES;
    public f.e.a_2<Integer, String> TAGS;
    public String TAGSTITLE;
    public String HOBBIESTITLE;
    public String CONTENT;
}
