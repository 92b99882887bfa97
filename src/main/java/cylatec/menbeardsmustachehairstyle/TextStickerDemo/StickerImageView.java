package cylatec.menbeardsmustachehairstyle.TextStickerDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** A sticker that shows one picture: a drawable, or the bitmap of a text sticker. */
public class StickerImageView extends DemoStickerView {

    private final ImageView imageView;

    public StickerImageView(Context context, StickerCallback callback) {
        super(context, callback);
        imageView = new ImageView(context);
        addMainView(imageView);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }
}
