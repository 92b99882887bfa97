/*
 * A tap on a goggle in the list gives the goggle overlay that item's full-size picture, then shows
 * and checks the goggle radio through ImageUtils.placeItem.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cylatec.menbeardsmustachehairstyle.ImageEdit;

/** Puts the picked goggle on its overlay, ready to be moved. */
public class GoggleItemClickListener implements AdapterView.OnItemClickListener {

    private final ImageEdit imageEdit;

    public GoggleItemClickListener(ImageEdit imageEdit) {
        this.imageEdit = imageEdit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes imageEdit.goggleItems directly, so that list must keep the order of the
        // items shown.
        ImageUtils.placeItem(imageEdit, imageEdit.goggleItems.get(position).imageId,
                imageEdit.goggleItemImage, imageEdit.goggleRadioLayout, imageEdit.goggleRadio);
    }
}
