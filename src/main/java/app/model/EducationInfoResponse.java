package app.model;

/** Reply of the edit-profile fetch for the education section. */
public class EducationInfoResponse extends BaseResponse {
    public EducationInfo EDUCATIONINFO;

    public static class EducationInfo {
        public String OCCUPATIONSELECTED;
    }
}
