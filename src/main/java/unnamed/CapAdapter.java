package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Shows the caps of a list by their pictures. */
public class CapAdapter extends StickerAdapter {

    public CapAdapter(ArrayList<CapItem> items, Context context) {
        super(context, new ArrayList<Integer>());
        for (CapItem item : items) {
            resIds.add(item.thumbId);
        }
    }
}
