/*
 * A tap on a cap in the list gives the cap overlay that item's full-size picture, then shows and
 * checks the cap radio through ImageUtils.placeItem.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cylatec.menbeardsmustachehairstyle.ImageEdit;

/** Puts the picked cap on its overlay, ready to be moved. */
public class CapItemClickListener implements AdapterView.OnItemClickListener {

    private final ImageEdit imageEdit;

    public CapItemClickListener(ImageEdit imageEdit) {
        this.imageEdit = imageEdit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes imageEdit.capItems directly, so that list must keep the order of the
        // items shown.
        ImageUtils.placeItem(imageEdit, imageEdit.capItems.get(position).imageId,
                imageEdit.capItemImage, imageEdit.capRadioLayout, imageEdit.capRadio);
    }
}
