/*
 * A tap on a beard in the list gives the beard overlay that item's full-size picture, then shows
 * and checks the beard radio through ImageUtils.placeItem.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cylatec.menbeardsmustachehairstyle.ImageEdit;

/** Puts the picked beard on its overlay, ready to be moved. */
public class BeardItemClickListener implements AdapterView.OnItemClickListener {

    private final ImageEdit imageEdit;

    public BeardItemClickListener(ImageEdit imageEdit) {
        this.imageEdit = imageEdit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes imageEdit.beardItems directly, so that list must keep the order of the
        // items shown.
        ImageUtils.placeItem(imageEdit, imageEdit.beardItems.get(position).imageId,
                imageEdit.beardItemImage, imageEdit.beardRadioLayout, imageEdit.beardRadio);
    }
}
