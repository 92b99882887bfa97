/*
 * Robolectric tests drive ImageEdit through its buttons and lists and check the effects. They
 * cover which panels show, which overlay takes a drawable and accepts touches, and how overlays
 * and stickers move, scale and resize. Others cover how text stickers come back from
 * TextDemoActivity, what save writes and starts, and that SaveShare shares the saved bytes. Each
 * test starts from a freshly created ImageEdit.
 */
package cylatec.menbeardsmustachehairstyle;

import static android.view.MotionEvent.*;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;
import java.nio.file.Files;

import cylatec.menbeardsmustachehairstyle.TextStickerDemo.StickerImageView;
import cylatec.menbeardsmustachehairstyle.TextStickerDemo.TextDemoActivity;

@RunWith(RobolectricTestRunner.class)
public class ImageEditTest {

    private ImageEdit edit;

    @Before
    public void setUp() {
        // setup runs create, start and resume, so listeners and adapters are in place before each
        // test.
        edit = Robolectric.buildActivity(ImageEdit.class).setup().get();
    }

    private void click(int id) {
        edit.findViewById(id).performClick();
    }

    /** A finger at each x, y pair; true when the view took the event. */
    private static boolean touch(View view, int action, float... xy) {
        // Pointer i gets id i and takes the pair at 2i and 2i+1; an odd trailing value is dropped.
        PointerProperties[] properties = new PointerProperties[xy.length / 2];
        PointerCoords[] coords = new PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Zero times, meta state and flags, with precision 1, build a bare event; the return value
        // tells whether a listener or the view took it.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, properties.length, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Stickers come after the photo and the four overlays in saveFrame. */
    private int stickers() {
        // With no stickers this is 0; each added sticker raises it by one.
        return edit.saveFrame.getChildCount() - 5;
    }

    private StickerImageView addSticker(int position) {
        click(R.id.stickers);
        edit.stickerItemList.performItemClick(null, position, position);
        // The newest sticker is the last child, at index 4 plus the count after the add.
        return (StickerImageView) edit.saveFrame.getChildAt(4 + stickers());
    }

    private static boolean controlsShown(StickerImageView sticker) {
        // Child 0 is the sticker's picture and child 1 its delete control, so this reads the
        // controls' state.
        return sticker.getChildAt(1).getVisibility() == VISIBLE;
    }

    private static int drawableRes(View image) {
        // Robolectric's shadow records which resource id built the drawable.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * The beards button opens the kind buttons and the kind button opens that kind's list; then
     * the item at position is tapped.
     */
    private void pick(int kindButton, HorizontalListView list, int position) {
        click(R.id.beards);
        click(kindButton);
        list.performItemClick(null, position, position);
    }

    private String nextStarted() {
        // Takes the oldest started activity that Robolectric recorded and returns its class name.
        return shadowOf(edit).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void backReturnsToMainAndFinishes() {
        click(R.id.back);
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void beardsOpensAndClosesTheKindButtons() {
        click(R.id.beards);
        assertEquals(VISIBLE, edit.bottomItems.getVisibility());
        assertEquals(VISIBLE, edit.beardOptions.getVisibility());
        // A second tap on the same button hides the panel again.
        click(R.id.beards);
        assertEquals(GONE, edit.bottomItems.getVisibility());
    }

    @Test
    public void eachKindShowsItsFifteenItemsAndClosesBackToTheKinds() {
        int[][] kinds = {{R.id.singlebeard, R.id.beardlist, R.id.beardlistclose, R.id.bearditemlist},
                {R.id.singlecap, R.id.caplist, R.id.caplistclose, R.id.capitemlist},
                {R.id.singlemust, R.id.mustlist, R.id.mustlistclose, R.id.mustitemlist},
                {R.id.singlegoggle, R.id.gogglelist, R.id.gogglelistclose, R.id.goggleitemlist}};
        click(R.id.beards);
        for (int[] kind : kinds) {
            click(kind[0]);
            assertEquals(VISIBLE, edit.findViewById(kind[1]).getVisibility());
            assertEquals(GONE, edit.beardOptions.getVisibility());
            assertEquals(15, ((HorizontalListView) edit.findViewById(kind[3])).getAdapter().getCount());
            click(kind[2]);
            assertEquals(GONE, edit.findViewById(kind[1]).getVisibility());
            assertEquals(VISIBLE, edit.beardOptions.getVisibility());
        }
    }

    @Test
    public void pickedItemsGoOnTheirOverlaysAndOnlyTheCheckedOneMoves() {
        // Position 2 is the third item, whose overlay picture is beard_03; cap position 4 likewise
        // maps to cap5.
        pick(R.id.singlebeard, edit.beardItemList, 2);
        assertEquals(R.drawable.beard_03, drawableRes(edit.beardItemImage));
        assertEquals(VISIBLE, edit.beardRadioLayout.getVisibility());
        assertTrue(edit.beardRadio.isChecked());

        pick(R.id.singlecap, edit.capItemList, 4);
        assertEquals(R.drawable.cap5, drawableRes(edit.capItemImage));
        assertTrue(edit.capRadio.isChecked());
        // Checking the cap radio unchecks the beard radio, though they sit in separate layouts.
        assertFalse(edit.beardRadio.isChecked());
        // Only the checked kind's overlay has a touch listener, so only its down event is taken.
        assertTrue(touch(edit.capItemImage, ACTION_DOWN, 0, 0));
        assertFalse(touch(edit.beardItemImage, ACTION_DOWN, 0, 0));
    }

    @Test
    public void overlayDragsWithOneFingerScalesWithTwoAndStopsOnDone() {
        pick(R.id.singlebeard, edit.beardItemList, 0);
        View beard = edit.beardItemImage;
        touch(beard, ACTION_DOWN, 10, 10);
        // From (10, 10) to (40, 30), the overlay moves by 30 across and 20 down.
        touch(beard, ACTION_MOVE, 40, 30);
        assertEquals(20, beard.getTranslationY(), 0.01);

        // The index shift marks pointer 1, at (60, 30), as the finger going down: the start
        // spacing is 20 at scale 1.
        touch(beard, ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT), 40, 30, 60, 30);
        // The spacing grows to 60, so the scale becomes 1 times 60 over 20, which is 3.
        touch(beard, ACTION_MOVE, 30, 30, 90, 30);
        assertEquals(3, beard.getScaleX(), 0.01);
        // the finger left after a pinch does not make the overlay jump
        touch(beard, ACTION_POINTER_UP, 30, 30, 90, 30);
        touch(beard, ACTION_MOVE, 90, 30);
        // The move after the lift only resets the drag point, so the translation stays at 30 from
        // the first drag.
        assertEquals(30, beard.getTranslationX(), 0.01);

        // radiodone leaves no overlay draggable.
        click(R.id.radiodone);
        assertFalse(touch(beard, ACTION_DOWN, 0, 0));
    }

    @Test
    public void stickerTapsAddStickersAndATapShowsOnlyThatOnesControls() {
        // The sticker at position 4 shows stick5, the fifth sticker picture.
        StickerImageView first = addSticker(0), second = addSticker(4);
        assertEquals(15, edit.stickerItemList.getAdapter().getCount());
        assertEquals(R.drawable.stick5, drawableRes(second.getChildAt(0)));

        // A tap on the frame hides every sticker's controls; a tap on one sticker then shows that
        // sticker's controls only.
        click(R.id.saveframe);
        assertFalse(controlsShown(first) || controlsShown(second));
        first.performClick();
        assertTrue(controlsShown(first));
        assertFalse(controlsShown(second));

        click(R.id.stickerlistclose);
        assertEquals(GONE, edit.stickersItem.getVisibility());
        // Closing the sticker list hides it and keeps the placed stickers.
        assertEquals(2, stickers());
    }

    @Test
    public void stickerDragsResizesAndDeletes() {
        StickerImageView sticker = addSticker(0);
        click(R.id.saveframe);
        touch(sticker, ACTION_DOWN, 50, 50);
        // Moving from (50, 50) to (90, 70) shifts the sticker by 40 and 20. The up comes 40 px
        // from the down, beyond the slop, so no click shows the controls.
        touch(sticker, ACTION_MOVE, 90, 70);
        touch(sticker, ACTION_UP, 90, 70);
        assertEquals(40, sticker.getTranslationX(), 0.01);
        assertFalse(controlsShown(sticker));
        touch(sticker, ACTION_DOWN, 50, 50);
        // A 1 px move stays within the slop and counts as a tap.
        touch(sticker, ACTION_UP, 51, 50);
        assertTrue(controlsShown(sticker));

        int width = sticker.getLayoutParams().width;
        // Child 2 is the resize handle; a 20 px move right grows the width by twice that.
        touch(sticker.getChildAt(2), ACTION_DOWN, 0, 0);
        touch(sticker.getChildAt(2), ACTION_MOVE, 20, 10);
        assertEquals(width + 40, sticker.getLayoutParams().width);

        // The delete control removes the sticker from the frame.
        sticker.getChildAt(1).performClick();
        assertEquals(0, stickers());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textStickerComesBackFromTextDemoActivity() {
        click(R.id.text);
        var request = shadowOf(edit).getNextStartedActivityForResult();
        // ImageEdit asks for the text screen with request code 100.
        assertEquals(100, request.requestCode);

        TextDemoActivity text = Robolectric.buildActivity(TextDemoActivity.class, request.intent).setup().get();
        text.findViewById(R.id.textdone).performClick();
        assertTrue(text.isFinishing());
        // Done with an empty field finishes with no result set, which reads as cancelled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());

        text = Robolectric.buildActivity(TextDemoActivity.class, request.intent).setup().get();
        ((EditText) text.findViewById(R.id.textinput)).setText("Hello");
        text.findViewById(R.id.textdone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Bitmap rendered = TextDemoActivity.textBitmap;
        // The rendering differs from a fully transparent bitmap of the same size and config.
        assertFalse(rendered.sameAs(Bitmap.createBitmap(rendered.getWidth(), rendered.getHeight(), rendered.getConfig())));

        // Delivering OK to ImageEdit adds a sticker holding the same bitmap object, as child 5,
        // the first child after the fixed five.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, null);
        StickerImageView sticker = (StickerImageView) edit.saveFrame.getChildAt(5);
        assertSame(rendered, ((BitmapDrawable) ((ImageView) sticker.getChildAt(0)).getDrawable()).getBitmap());
        // A second sticker and a frame tap hide all controls before the text sticker's own tap
        // shows its controls.
        addSticker(0);
        click(R.id.saveframe);
        sticker.performClick();
        assertTrue(controlsShown(sticker));
    }

    @Test
    public void saveWritesTheFrameAsJpegWithoutControlsAndOpensSaveShare() {
        pick(R.id.singlebeard, edit.beardItemList, 0);
        StickerImageView sticker = addSticker(0);
        click(R.id.save);

        // The file goes in a "Man Beard Editor" folder under DCIM, named by two digit groups of
        // eight and six, with a .jpeg extension.
        assertTrue(ImageEdit.savedPath.matches(".*/DCIM/Man Beard Editor/\\d{8}_\\d{6}\\.jpeg"));
        Bitmap jpeg = BitmapFactory.decodeFile(ImageEdit.savedPath);
        // The JPEG has the frame's exact pixel size.
        assertEquals(edit.saveFrame.getWidth() + "x" + edit.saveFrame.getHeight(), jpeg.getWidth() + "x" + jpeg.getHeight());
        // Save leaves the sticker's controls hidden.
        assertFalse(controlsShown(sticker));
        assertEquals(SaveShare.class.getName(), nextStarted());
        // The first broadcast from the app carries the saved file's path as its data.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(ImageEdit.savedPath, scan.getData().getPath());
    }

    @Test
    public void saveThatCannotWriteOpensNoSaveShare() throws IOException {
        // A plain file where the folder should be makes the folder impossible to create, so the
        // save fails.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Man Beard Editor").createNewFile();
        click(R.id.save);
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void saveShareShowsThePictureAndSharesItsJpeg() throws Exception {
        // SaveShare reads ImageEdit's static bitmap and path, so a save must come first.
        click(R.id.save);
        SaveShare share = Robolectric.buildActivity(SaveShare.class).setup().get();
        ImageView shown = share.findViewById(R.id.savedimage);
        assertSame(ImageEdit.savedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        share.findViewById(R.id.share).performClick();
        // The started intent is the chooser; the share intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading through the content Uri returns exactly the bytes of the saved file.
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(ImageEdit.savedPath).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void adLoadsOnCreateAndStickersAndSaveRunWithOrWithoutIt() {
        assertNotNull(edit.interstitialAd);
        // With the ad cleared, the stickers button and save still work and SaveShare still opens.
        edit.interstitialAd = null;
        click(R.id.stickers);
        click(R.id.save);
        assertEquals(SaveShare.class.getName(), nextStarted());
    }
}
