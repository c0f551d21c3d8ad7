/*
 * Holds hobbies and tags as integer-keyed ArrayMaps, which iterate in hash order rather than
 * arrival order, plus titles and content.
 */
package app.model;

public class HobbiesTagsResponse extends BaseResponse {
    public androidx.collection.ArrayMap<Integer, String> HOBBIES;
    public androidx.collection.ArrayMap<Integer, String> TAGS;
    public String TAGSTITLE;
    public String HOBBIESTITLE;
    public String CONTENT;
}
