package unnamed;

/** A moustache: its picture in the list and its picture on the overlay. */
public class MustItem {

    public final int thumbId, imageId;

    public MustItem(int thumbId, int imageId) {
        this.thumbId = thumbId;
        this.imageId = imageId;
    }
}
