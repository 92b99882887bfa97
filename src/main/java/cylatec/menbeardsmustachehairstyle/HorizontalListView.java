package cylatec.menbeardsmustachehairstyle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A row of items that scrolls sideways and reports item clicks. */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
