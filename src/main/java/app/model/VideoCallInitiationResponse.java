package app.model;

/**
 * The video-call initiation popup the call intermediate step sends when the call cannot be placed
 * yet (CallIntermediateParser.VIDEOCALLINTIATION): two lines of text and the button, whose ID 0
 * closes the popup and any other ID sends the member an interest or a message.
 */
public class VideoCallInitiationResponse {
    public String CONTENT1;
    public String CONTENT2;
    public PrimaryAction PRIMARYACTION;

    public static class PrimaryAction {
        public String LABEL;
        public int ID;
    }
}
