/*
 * Holds nine interest categories (hobbies, food, movies, books, music, sports, languages, dress
 * style and interests), each as a SELECTED string and an OTHERS string.
 */
package app.model;

public class HobbiesInfoResponse extends BaseResponse {
    public HobbiesInfo HOBBIESINFO;

    /**
     * This nested holder is separate from ProfileDetailResponse.HobbiesInfo, which has its own
     * fields and no OTHERS strings.
     */
    public static class HobbiesInfo {
        public String HOBBIESOTHERS;
        public String HOBBIESSELECTED;
        public String FOODOTHERS;
        public String FOODSELECTED;
        public String MOVIESOTHERS;
        public String MOVIESSELECTED;
        public String BOOKSOTHERS;
        public String BOOKSSELECTED;
        public String MUSICOTHERS;
        public String MUSICSELECTED;
        public String SPORTSOTHERS;
        public String SPORTSSELECTED;
        public String LANGUAGESOTHERS;
        public String LANGUAGESSELECTED;
        public String DRESSSTYLEOTHERS;
        public String DRESSSTYLESELECTED;
        public String INTERESTSOTHERS;
        public String INTERESTSSELECTED;
    }
}
