package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Shows the beards of a list by their pictures. */
public class BeardAdapter extends StickerAdapter {

    public BeardAdapter(ArrayList<BeardItem> items, Context context) {
        super(context, new ArrayList<Integer>());
        for (BeardItem item : items) {
            resIds.add(item.thumbId);
        }
    }
}
