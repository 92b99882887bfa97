package unnamed;

/** A beard: its picture in the list and its picture on the overlay. */
public class BeardItem {

    public final int thumbId, imageId;

    public BeardItem(int thumbId, int imageId) {
        this.thumbId = thumbId;
        this.imageId = imageId;
    }
}
