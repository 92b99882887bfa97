/*
 * Renders the typed line once, in 64 px white text with a black glow, into a bitmap just large
 * enough for it. The bitmap is left in a static field for the caller to read after the OK result;
 * empty input closes the screen with no result set.
 */
package cylatec.menbeardsmustachehairstyle.TextStickerDemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cylatec.menbeardsmustachehairstyle.R;

/** Takes a line of text and renders it into textBitmap, which the caller turns into a sticker. */
public class TextDemoActivity extends AppCompatActivity {

    /**
     * Shared with the caller; it keeps the last rendering until a new non-empty line replaces it.
     */
    public static Bitmap textBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_demo);
        final EditText input = findViewById(R.id.textinput);
        findViewById(R.id.textdone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!text.isEmpty()) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setTextSize(64);
                    paint.setColor(Color.WHITE);
                    paint.setShadowLayer(4, 0, 0, Color.BLACK);
                    Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
                    // Height runs from the font's top to its bottom, and the baseline at -top puts
                    // the tallest glyph at row 0. For example, top -60 and bottom 16 give a 76 px
                    // bitmap with the baseline at row 60.
                    textBitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                            metrics.bottom - metrics.top, Bitmap.Config.ARGB_8888);
                    new Canvas(textBitmap).drawText(text, 0, -metrics.top, paint);
                    setResult(RESULT_OK);
                }
                // finish runs in both cases; without setResult the caller gets RESULT_CANCELED.
                finish();
            }
        });
    }
}
