/*
 * Serializable rating card texts (header, call-to-action, two content lines, source and date), all
 * strings.
 */
package app.model;

import java.io.Serializable;

public class RatingDetails implements Serializable {
    public String RATINGHEADER;
    public String RATINGCTA;
    public String RATINGCONTENT1;
    public String RATINGCONTENT2;
    public String RATINGSOURCE;
    public String RATINGDATE;
}
