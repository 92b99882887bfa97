package unnamed;

import android.widget.CompoundButton;

import cylatec.menbeardsmustachehairstyle.ImageEdit;

/** While its radio is checked, only the goggle overlay can be moved. */
public class GoggleRadioListener implements CompoundButton.OnCheckedChangeListener {

    private final ImageEdit imageEdit;

    public GoggleRadioListener(ImageEdit imageEdit) {
        this.imageEdit = imageEdit;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            ImageUtils.moveOnly(imageEdit, button, imageEdit.goggleItemImage);
        }
    }
}
