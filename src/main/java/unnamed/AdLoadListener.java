package unnamed;

import cylatec.menbeardsmustachehairstyle.ImageEdit;

/** Hands a loaded interstitial ad to ImageEdit, which shows it on stickers and save. */
public class AdLoadListener extends fg0.LoadCallback {

    private final ImageEdit imageEdit;

    public AdLoadListener(ImageEdit imageEdit) {
        this.imageEdit = imageEdit;
    }

    @Override
    public void onAdLoaded(fg0 ad) {
        imageEdit.interstitialAd = ad;
    }
}
