/*
 * A sticker is a square frame sized from a 32 dp unit, with the subclass's view inside a half-unit
 * margin and two controls in opposite corners. Touches on the frame drag it by raw screen deltas,
 * and a short tap becomes a click; touches on the handle grow or shrink it about its centre. lastX
 * and lastY are shared by both paths, and each path writes them on every event it sees.
 */
package cylatec.menbeardsmustachehairstyle.TextStickerDemo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker over the photo, with its controls: a border, a delete control on the top left and a
 * resize handle on the bottom right. Dragging it moves it; a tap reaches its click listener.
 */
public abstract class DemoStickerView extends FrameLayout {

    /** What the screen that holds a sticker hears from it; nothing so far. */
    public interface StickerCallback {
    }

    /**
     * One control's side in pixels; the sticker's start size, smallest size and inner margin all
     * derive from it.
     */
    private final int controlSize;
    private final GradientDrawable border = new GradientDrawable();
    private final ImageView delete, handle;
    /**
     * Raw screen points of the previous event and of the last finger down; raw values stay steady
     * while the view itself moves.
     */
    private float lastX, lastY, downX, downY;

    public DemoStickerView(Context context, StickerCallback callback) {
        super(context);
        // For example, density 2 gives 64 px, so a new sticker is 320 by 320 px.
        controlSize = (int) (32 * getResources().getDisplayMetrics().density);
        setLayoutParams(new LayoutParams(controlSize * 5, controlSize * 5, Gravity.CENTER));
        border.setStroke(2, Color.WHITE);
        setBackground(border);

        delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_delete);
        // Removing itself from its parent drops the sticker; the parent must be a ViewGroup.
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(DemoStickerView.this);
            }
        });
        addView(delete, new LayoutParams(controlSize, controlSize, Gravity.TOP | Gravity.START));

        handle = new ImageView(context);
        handle.setImageResource(android.R.drawable.ic_menu_crop);
        handle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // The sticker grows about its centre: twice the move keeps the handle under the finger.
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // The floor keeps room for both controls: with 64 px controls, a 20 px move
                    // right adds 40 px of width, and a large move left stops at 128 px.
                    params.width = Math.max(controlSize * 2, params.width + 2 * (int) (event.getRawX() - lastX));
                    params.height = Math.max(controlSize * 2, params.height + 2 * (int) (event.getRawY() - lastY));
                    setLayoutParams(params);
                }
                // Written on every event, down included, so the first move measures from where the
                // finger landed.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Taking every event keeps the move stream coming to the handle.
                return true;
            }
        });
        addView(handle, new LayoutParams(controlSize, controlSize, Gravity.BOTTOM | Gravity.END));
    }

    /** Puts the sticker's own view below the controls, clear of them. */
    protected void addMainView(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(controlSize / 2, controlSize / 2, controlSize / 2, controlSize / 2);
        // Index 0 draws the view under the controls and makes delete child 1 and the handle child
        // 2.
        addView(view, 0, params);
    }

    public void setControlItemsHidden(boolean hidden) {
        // Hiding also drops the border, so only the content remains.
        setBackground(hidden ? null : border);
        delete.setVisibility(hidden ? GONE : VISIBLE);
        handle.setVisibility(hidden ? GONE : VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A gesture that ends within the touch slop of its start on both axes counts as a
                // tap; a longer one only moves.
                if (Math.abs(event.getRawX() - downX) < slop && Math.abs(event.getRawY() - downY) < slop) {
                    performClick();
                }
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Claiming every event keeps the rest of the gesture coming to the frame.
        return true;
    }
}
