package app.model;

import java.util.ArrayList;

/**
 * Reply to enlargephoto (ENLARGE_PHOTO, /appphoto/enlargephoto.php) and enlargephotodisplay
 * (1078, the member's own photos): the member's name and the state of the communication with
 * them, the photos (PHOTODET.PHOTO) with their status, and the texts of the photo restriction
 * shown to members without a photo of their own.
 */
public class EnlargePhotoData extends BaseResponse {

    public String NAME;
    public String PROFILECREATEDFOR;
    public String PROFILEVERIFIED;
    public String HIGHLIGHTTYPE;
    /** Last communication with the member and who sent it, as numbers in text. */
    public String LASTCOMMUNICATION;
    public String SENTSTATUS;
    public Integer TOTALPHOTOS;
    public int EIEXPFLAG;
    public String LIKELABEL;
    public String UNDOEITEXT;
    public String UNDOEICANCELTEXT;
    /** Photos from this position on are blurred for members without a photo. */
    public int RESTRICTEDPHOTOPOS;
    public String RESTRICTIONLABEL;
    public String RESTRICTIONEXPIRYCONTENT;
    public String RESTRICTIONPROMOCONTENT;
    public String DELETEPHOTO_PRIMECONTENT;
    public PhotoDet PHOTODET;
    public VideoDet VIDEODET;

    public static class PhotoDet {
        public ArrayList<PhotoItem> PHOTO;
        public ArrayList<VideoItem> VIDEO;
    }

    public static class PhotoItem {
        public String PHOTOID;
        public String PHOTOURL;
        public String PHOTOTHUMB;
        /** 0 and 1 can be shown; any other status is under validation. */
        public int PHOTOSTATUS;
    }

    public static class VideoItem {
        public String VIDEOURL;
    }

    public static class VideoDet {
        public String VIDEOBANNERMALEURL;
        public String VIDEOBANNERFEMALEURL;
    }
}
