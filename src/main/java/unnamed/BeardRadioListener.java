package unnamed;

import android.widget.CompoundButton;

import cylatec.menbeardsmustachehairstyle.ImageEdit;

/** While its radio is checked, only the beard overlay can be moved. */
public class BeardRadioListener implements CompoundButton.OnCheckedChangeListener {

    private final ImageEdit imageEdit;

    public BeardRadioListener(ImageEdit imageEdit) {
        this.imageEdit = imageEdit;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            ImageUtils.moveOnly(imageEdit, button, imageEdit.beardItemImage);
        }
    }
}
