/*
 * Shows the bitmap ImageEdit saved last and, on a tap, offers the JPEG at ImageEdit's saved path
 * to other apps. Both static fields must be set by a save in ImageEdit before this screen opens.
 */
package cylatec.menbeardsmustachehairstyle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/** Shows the picture that ImageEdit saved last and shares its JPEG. */
public class SaveShare extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_share);
        ImageView savedImage = findViewById(R.id.savedimage);
        savedImage.setImageBitmap(ImageEdit.savedBitmap);
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Android refuses to send a file:// Uri.
                Uri uri = FileProvider.getUriForFile(SaveShare.this,
                        getPackageName() + ".fileprovider", new File(ImageEdit.savedPath));
                // The authority must match the FileProvider declared for this package, and the
                // read grant lets the receiving app open the content Uri.
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser lets the user pick the target app on each share.
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            }
        });
    }
}
