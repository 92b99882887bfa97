package unnamed;

/** A goggle: its picture in the list and its picture on the overlay. */
public class GoggleItem {

    public final int thumbId, imageId;

    public GoggleItem(int thumbId, int imageId) {
        this.thumbId = thumbId;
        this.imageId = imageId;
    }
}
