package app.model;

import java.util.ArrayList;

/** The wedding services the server lists for the member (1502): the drawer's wedding services and partners. */
public class WeddingServicesResponse extends BaseResponse {
    public ArrayList<WeddingService> WEDDINGSERVICES;

    public static class WeddingService {
        public int ID;
        public String NAME;
        public String IMAGE;
        public String LINK;
    }
}
