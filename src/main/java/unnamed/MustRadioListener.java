package unnamed;

import android.widget.CompoundButton;

import cylatec.menbeardsmustachehairstyle.ImageEdit;

/** While its radio is checked, only the moustache overlay can be moved. */
public class MustRadioListener implements CompoundButton.OnCheckedChangeListener {

    private final ImageEdit imageEdit;

    public MustRadioListener(ImageEdit imageEdit) {
        this.imageEdit = imageEdit;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            ImageUtils.moveOnly(imageEdit, button, imageEdit.mustItemImage);
        }
    }
}
