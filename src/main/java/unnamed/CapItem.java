package unnamed;

/** A cap: its picture in the list and its picture on the overlay. */
public class CapItem {

    public final int thumbId, imageId;

    public CapItem(int thumbId, int imageId) {
        this.thumbId = thumbId;
        this.imageId = imageId;
    }
}
