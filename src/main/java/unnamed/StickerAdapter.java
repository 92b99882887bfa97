/*
 * Adapts a list of drawable ids to views: each position gets an ImageView showing that id.
 * Subclasses fill resIds after this constructor; because the list is held by reference, those
 * additions are what the adapter shows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** Shows a list of drawables, one picture an item. */
public class StickerAdapter extends BaseAdapter {

    private final Context context;
    protected final ArrayList<Integer> resIds;

    public StickerAdapter(Context context, ArrayList<Integer> resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public Object getItem(int position) {
        return resIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, which performItemClick callers pass back.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused; any other convertView is ignored and a new one made.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        image.setImageResource(resIds.get(position));
        return image;
    }
}
