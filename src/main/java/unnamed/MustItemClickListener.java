/*
 * A tap on a moustache in the list gives the moustache overlay that item's full-size picture, then
 * shows and checks the moustache radio through ImageUtils.placeItem.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cylatec.menbeardsmustachehairstyle.ImageEdit;

/** Puts the picked moustache on its overlay, ready to be moved. */
public class MustItemClickListener implements AdapterView.OnItemClickListener {

    private final ImageEdit imageEdit;

    public MustItemClickListener(ImageEdit imageEdit) {
        this.imageEdit = imageEdit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes imageEdit.mustItems directly, so that list must keep the order of the
        // items shown.
        ImageUtils.placeItem(imageEdit, imageEdit.mustItems.get(position).imageId,
                imageEdit.mustItemImage, imageEdit.mustRadioLayout, imageEdit.mustRadio);
    }
}
