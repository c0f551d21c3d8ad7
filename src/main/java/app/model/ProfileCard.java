/*
 * One card, built either as a promo card holding a PromoOffer or as a contact card holding a
 * person's details.
 */
package app.model;

public class ProfileCard {
    public String NAME;
    private String MATRIID;
    public String PHOTO;
    public String PHONENO;
    private String COMTYPE;
    public String TYPE;
    public int COUNT;
    public String DAYS;
    public String OFFER;
    public ProfileHomeResponse.PromoOffer TemplateList;

    /**
     * Sets only TYPE and TemplateList; names, counts and the other fields stay null or 0.
     */
    public ProfileCard(String type, ProfileHomeResponse.PromoOffer TemplateList) {
        this.TYPE = type;
        this.TemplateList = TemplateList;
    }
    /**
     * Fills every field except TemplateList, which stays null.
     */
    public ProfileCard(String name, String matriId, String photo, String phoneno, String comtype, String type, int count, String days, String offer) {
        this.NAME = name;
        this.MATRIID = matriId;
        this.PHOTO = photo;
        this.PHONENO = phoneno;
        this.COMTYPE = comtype;
        this.TYPE = type;
        this.COUNT = count;
        this.DAYS = days;
        this.OFFER = offer;
    }
}
