/*
 * Static helpers tie the accessory lists to ImageEdit's four overlays. The add methods append
 * items to a list, and placeItem shows a picked item and checks its radio. Checking a radio leads
 * through its listener to moveOnly, which leaves a fresh drag-and-pinch listener on that one
 * overlay.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;

import cylatec.menbeardsmustachehairstyle.ImageEdit;

/** Builds the accessory lists and places and moves their overlays on ImageEdit. */
public final class ImageUtils {

    public static void addBeardItem(int thumbId, int imageId, ArrayList<BeardItem> items) {
        items.add(new BeardItem(thumbId, imageId));
    }

    public static void addCapItem(int thumbId, int imageId, ArrayList<CapItem> items) {
        items.add(new CapItem(thumbId, imageId));
    }

    public static void addMustItem(int thumbId, int imageId, ArrayList<MustItem> items) {
        items.add(new MustItem(thumbId, imageId));
    }

    public static void addGoggleItem(int thumbId, int imageId, ArrayList<GoggleItem> items) {
        items.add(new GoggleItem(thumbId, imageId));
    }

    /**
     * Plain concatenation: the extension is added as given, so the caller supplies any dot.
     */
    public static String withExtension(String name, String extension) {
        return name + extension;
    }

    /** Shows a picked item on its overlay, closes the panel and checks the kind's radio. */
    static void placeItem(ImageEdit imageEdit, int imageId, ImageView overlay,
                          LinearLayout radioLayout, RadioButton radio) {
        overlay.setImageResource(imageId);
        imageEdit.bottomItems.setVisibility(View.GONE);
        ImageEdit.showRadioGroups(imageEdit);
        radioLayout.setVisibility(View.VISIBLE);
        // Checking fires that radio's listener, which calls moveOnly. If the radio is already
        // checked, no change fires and the overlay keeps its current listener.
        radio.setChecked(true);
    }

    /** Unchecks the other radios, as they sit in separate layouts; only the overlay moves. */
    static void moveOnly(ImageEdit imageEdit, CompoundButton checked, ImageView overlay) {
        for (RadioButton radio : new RadioButton[]{imageEdit.beardRadio, imageEdit.capRadio,
                imageEdit.mustRadio, imageEdit.goggleRadio}) {
            if (radio != checked) {
                // Unchecking fires the other radios' listeners with false, which they ignore.
                radio.setChecked(false);
            }
        }
        for (ImageView image : new ImageView[]{imageEdit.beardItemImage, imageEdit.capItemImage,
                imageEdit.mustItemImage, imageEdit.goggleItemImage}) {
            // Each call attaches a new listener, so drag state starts fresh; null takes dragging
            // away from the other overlays.
            image.setOnTouchListener(image == overlay ? new ImageTouchListener() : null);
        }
    }
}
