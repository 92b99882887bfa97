/*
 * Asks for write access to shared storage when it is not yet granted, then lets the user pick any
 * image through the system picker. The chosen content Uri is left in a static field, and the
 * editor screen is started to read it from there.
 */
package cylatec.menbeardsmustachehairstyle;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/** Start screen: asks for storage access, picks a photo and opens the editor on it. */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code that ties the picker's reply back to onActivityResult.
     */
    private static final int PICK_PHOTO = 1;

    /** The picked photo, which ImageEdit shows; no crop step runs. */
    public static Uri croppedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Asks only when the permission is missing, so later launches show no dialog.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
        findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GET_CONTENT with an image MIME type lets any app that serves images answer; the
                // reply arrives in onActivityResult.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(pick, PICK_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply without data, leaves the stored Uri unchanged and starts
        // nothing.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            croppedImageUri = data.getData();
            startActivity(new Intent(this, ImageEdit.class));
        }
    }
}
