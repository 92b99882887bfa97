package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Shows the goggles of a list by their pictures. */
public class GoggleAdapter extends StickerAdapter {

    public GoggleAdapter(ArrayList<GoggleItem> items, Context context) {
        super(context, new ArrayList<Integer>());
        for (GoggleItem item : items) {
            resIds.add(item.thumbId);
        }
    }
}
