/*
 * Robolectric test of MainActivity's photo pick. Setup launches the activity, checks that it
 * requested storage-write permission, clicks the pick button and captures the content-picker
 * intent it starts for a result. Each test then feeds a result back for that intent and checks
 * which activity, if any, starts next.
 */
package cylatec.menbeardsmustachehairstyle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ShadowActivity main;
    private ShadowActivity.IntentForResult pick;

    @Before
    public void startAndPick() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        main = shadowOf(activity);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                main.getLastRequestedPermission().requestedPermissions);
        activity.findViewById(R.id.pick).performClick();
        pick = main.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Drops the picker from the started-activity queue, so each test's getNextStartedActivity
        // sees only what the result triggers.
        main.clearNextStartedActivities();
    }

    @Test
    public void pickedPhotoOpensTheEditorShowingIt() {
        // Points at a bundled drawable, so the editor loads a real image without a gallery.
        Uri photo = Uri.parse("android.resource://" + R.class.getPackage().getName() + "/" + R.drawable.beard_01);
        main.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Intent open = main.getNextStartedActivity();
        assertEquals(ImageEdit.class.getName(), open.getComponent().getClassName());
        // Builds the editor from the forwarded intent; a non-null drawable shows the picked URI
        // reached the crop view.
        ImageEdit edit = Robolectric.buildActivity(ImageEdit.class, open).setup().get();
        assertNotNull(edit.cropImage.getDrawable());
    }

    @Test
    public void cancelledPickOpensNothing() {
        main.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(main.getNextStartedActivity());
    }
}
