// Stand-in for the video engine's (com.alvaza) template media item: an id and its file.
package media;

public class MediaItem {
    private final String mId;
    private final String mFileName;

    public MediaItem(String id, String fileName) {
        mId = id;
        mFileName = fileName;
    }

    public String getId() {
        return mId;
    }

    public String getFileName() {
        return mFileName;
    }
}
