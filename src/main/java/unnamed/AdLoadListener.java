package unnamed;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import cylatec.menbeardsmustachehairstyle.ImageEdit;

/** Hands a loaded interstitial ad to ImageEdit, which shows it on stickers and save. */
public class AdLoadListener extends InterstitialAdLoadCallback {

    private final ImageEdit imageEdit;

    public AdLoadListener(ImageEdit imageEdit) {
        this.imageEdit = imageEdit;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        imageEdit.interstitialAd = ad;
    }
}
