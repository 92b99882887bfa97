package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Shows the moustaches of a list by their pictures. */
public class MustAdapter extends StickerAdapter {

    public MustAdapter(ArrayList<MustItem> items, Context context) {
        super(context, new ArrayList<Integer>());
        for (MustItem item : items) {
            resIds.add(item.thumbId);
        }
    }
}
