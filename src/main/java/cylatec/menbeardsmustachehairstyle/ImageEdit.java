/*
 * Drives the photo-editing screen: it shows the cropped image from MainActivity inside a frame,
 * lets the user lay beard, cap, mustache, goggle, sticker and text overlays over it, and saves the
 * frame as a JPEG. onCreate binds the views and routes most clicks to onClick, whose switch on the
 * view id either toggles panels or builds an item list and hands it to an adapter and click
 * listener. Stickers are added as StickerImageView children of saveFrame; their ids go into
 * stickerViewIds so hideStickerControls can find them again before a save. The save flow renders
 * saveFrame to a bitmap, writes it under DCIM, and then opens SaveShare.
 */
package cylatec.menbeardsmustachehairstyle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import cylatec.menbeardsmustachehairstyle.TextStickerDemo.DemoStickerView;
import cylatec.menbeardsmustachehairstyle.TextStickerDemo.StickerImageView;
import cylatec.menbeardsmustachehairstyle.TextStickerDemo.TextDemoActivity;

import unnamed.AdLoadListener;
import unnamed.BeardAdapter;
import unnamed.BeardItem;
import unnamed.BeardItemClickListener;
import unnamed.BeardRadioListener;
import unnamed.CapAdapter;
import unnamed.CapItem;
import unnamed.CapItemClickListener;
import unnamed.CapRadioListener;
import unnamed.GoggleAdapter;
import unnamed.GoggleItem;
import unnamed.GoggleItemClickListener;
import unnamed.GoggleRadioListener;
import unnamed.ImageTouchListener;
import unnamed.ImageUtils;
import unnamed.MustAdapter;
import unnamed.MustItem;
import unnamed.MustItemClickListener;
import unnamed.MustRadioListener;
import unnamed.StickerAdapter;

/**
 * One activity instance is the click listener for every button wired in onCreate, so each new
 * clickable view also needs a matching case in onClick.
 */
public class ImageEdit extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout beardsButton, stickersButton, saveButton;
    public ArrayList<BeardItem> beardItems ;
    public ArrayList<CapItem> capItems;
    public ArrayList<GoggleItem> goggleItems;
    public ArrayList<Integer> stickerResIds;
    public ArrayList<MustItem> mustItems ;
    /**
     * Holds the id of each sticker view added to saveFrame, by picker or by text result. Ids are
     * only appended and never removed, so the list can grow past the number of stickers still
     * shown.
     */
    public ArrayList<Integer> stickerViewIds=new ArrayList<>();
    public LinearLayout capList, beardList, mustList, goggleList;
    public HorizontalListView capItemList, beardItemList, goggleItemList, mustItemList, stickerItemList;
    public ImageView capListClose, beardListClose, mustListClose, goggleListClose,
            mustItemImage, capItemImage, beardItemImage, goggleItemImage, cropImage, backButton;
    public LinearLayout bottomButtons, radioGroups, beardRadioLayout, capRadioLayout,
            goggleRadioLayout, mustRadioLayout, radioDoneButton, beardOptions;
    public RadioButton beardRadio, capRadio, goggleRadio, mustRadio;
    public FrameLayout bottomItems, saveFrame, stickersItem;
    public ImageView singleCapButton, singleBeardButton, singleMustButton, singleGoggleButton;
    /**
     * Static, so the last rendered frame outlives this activity instance; each save overwrites it.
     */
    public static Bitmap savedBitmap;
    public ImageView stickerListClose;
    /**
     * Absolute path of the last JPEG written, built from the same pieces as the file passed to
     * FileOutputStream.
     */
    public static String savedPath;
    public StickerAdapter stickerAdapter;
    public Integer selectedStickerRes;
    /**
     * Both are overwritten by each new sticker, so they refer only to the most recently added one.
     */
    public StickerImageView currentSticker;
    public int stickerId;

    /**
     * One shared callback object is passed to every StickerImageView this activity creates.
     */
    public DemoStickerView.StickerCallback stickerCallback=new DemoStickerView.StickerCallback()
    {

    };
    public InterstitialAd interstitialAd;

    /**
     * Swaps the bottom button bar for the radio groups. The radiodone case in onClick does the
     * reverse swap.
     */
    public static void showRadioGroups(ImageEdit imageEdit)
    {
        imageEdit.bottomButtons.setVisibility(View.GONE);
        imageEdit.radioGroups.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the handles of every known sticker, so they are neither visible after a tap on the
     * frame nor drawn into the saved bitmap.
     */
    public final void hideStickerControls()
    {
        for (int i=0; i<stickerViewIds.size(); i++)
        {
            // The lookup is scoped to saveFrame, because that is the parent each sticker is added
            // to.
            Object findStickerView =saveFrame.findViewById(stickerViewIds.get(i));
            // A stale or unmatched id gives null, and instanceof is false for null, so such ids
            // are skipped without a cast error.
            if(findStickerView instanceof StickerImageView)
                ((StickerImageView) findStickerView).setControlItemsHidden(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK)
        {
            // 100 is the request code passed to startActivityForResult in the text case of
            // onClick.
            if(requestCode==100)
            {
                currentSticker= new StickerImageView(this, stickerCallback);
                // The bitmap is read from TextDemoActivity's static field, not from the result
                // Intent, so it must be set there before that activity returns OK.
                currentSticker.setImageBitmap(TextDemoActivity.textBitmap);
                stickerId = new Random().nextInt();
                // make the view id positive
                if (stickerId<0) {
                    stickerId = -stickerId;
                }
                currentSticker.setId(stickerId);
                // Recording the id lets hideStickerControls find this view later.
                stickerViewIds.add(stickerId);
                // Tapping a sticker only shows its handles; a tap on saveFrame or a save hides
                // them again.
                currentSticker.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        ((StickerImageView) v).setControlItemsHidden(false);
                    }
                });
                // Adding the view to saveFrame puts it in the area that the save case renders.
                saveFrame.addView(currentSticker);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);

        // Full-screen mode hides the status bar for the whole editing session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The completion callback is empty, so nothing here waits for initialization before
        // loading the ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loading runs asynchronously; until AdLoadListener assigns interstitialAd, the show calls
        // in onClick are skipped.
        InterstitialAd.load(this, getString(R.string.AdMob_InterstitialAd), new AdRequest(new AdRequest.Builder()),
                new AdLoadListener(this));

        backButton = findViewById(R.id.back);
        // Going back starts a fresh MainActivity and finishes this one, so unsaved overlays are
        // discarded.
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ImageEdit.this, MainActivity.class));
                finish();
            }
        });

        saveFrame = findViewById(R.id.saveframe);
        // A tap on the empty frame reaches the saveframe case, which hides all sticker handles.
        saveFrame.setOnClickListener(this);

        cropImage = findViewById(R.id.cropimage);
        // The image comes from MainActivity's static croppedImageUri, which must be set before
        // this activity starts.
        cropImage.setImageURI(MainActivity.croppedImageUri);

        beardsButton = findViewById(R.id.beards);
        beardsButton.setOnClickListener(this);

        stickersButton = findViewById(R.id.stickers);
        stickersButton.setOnClickListener(this);

        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(this);

        bottomItems = findViewById(R.id.bottomitems);

        beardOptions = findViewById(R.id.beraditemlist);

        singleCapButton = findViewById(R.id.singlecap);
        singleCapButton.setOnClickListener(this);

        singleBeardButton = findViewById(R.id.singlebeard);
        singleBeardButton.setOnClickListener(this);

        singleMustButton = findViewById(R.id.singlemust);
        singleMustButton.setOnClickListener(this);

        singleGoggleButton = findViewById(R.id.singlegoggle);
        singleGoggleButton.setOnClickListener(this);

        capListClose = findViewById(R.id.caplistclose);
        capListClose.setOnClickListener(this);

        beardListClose = findViewById(R.id.beardlistclose);
        beardListClose.setOnClickListener(this);

        mustListClose = findViewById(R.id.mustlistclose);
        mustListClose.setOnClickListener(this);

        goggleListClose = findViewById(R.id.gogglelistclose);
        goggleListClose.setOnClickListener(this);

        capList = findViewById(R.id.caplist);
        beardList = findViewById(R.id.beardlist);
        mustList = findViewById(R.id.mustlist);
        goggleList = findViewById(R.id.gogglelist);

        capItemList = findViewById(R.id.capitemlist);
        beardItemList = findViewById(R.id.bearditemlist);
        goggleItemList = findViewById(R.id.goggleitemlist);
        mustItemList = findViewById(R.id.mustitemlist);

        saveFrame = findViewById(R.id.saveframe);

        mustItemImage = findViewById(R.id.mustitemimage);
        capItemImage = findViewById(R.id.capitemimage);
        beardItemImage = findViewById(R.id.bearditemimage);
        goggleItemImage = findViewById(R.id.goggleitemimage);

        bottomButtons = findViewById(R.id.bottombtn);
        radioGroups = findViewById(R.id.radiogroups);
        beardRadioLayout = findViewById(R.id.beardradiolinear);
        capRadioLayout = findViewById(R.id.capradiolinear);
        goggleRadioLayout = findViewById(R.id.goggleradiolinear);
        mustRadioLayout = findViewById(R.id.mustradiolinear);

        radioDoneButton = findViewById(R.id.radiodone);
        // radiodone ends radio mode; see its case in onClick.
        radioDoneButton.setOnClickListener(this);

        capRadio = findViewById(R.id.capradio);
        // Each radio's own listener class receives this activity, so it can reach the public
        // fields above.
        capRadio.setOnCheckedChangeListener(new CapRadioListener(this));

        mustRadio = findViewById(R.id.mustradio);
        mustRadio.setOnCheckedChangeListener(new MustRadioListener(this));

        beardRadio = findViewById(R.id.beardradio);
        beardRadio.setOnCheckedChangeListener(new BeardRadioListener(this));

        goggleRadio = findViewById(R.id.goggleradio);
        goggleRadio.setOnCheckedChangeListener(new GoggleRadioListener(this));

        // Only the first checked radio in this chain, in the order cap, beard, mustache, goggle,
        // gets an ImageTouchListener; the other three overlay images lose theirs, so only one
        // overlay reacts to touch. If no radio is checked, no listener is attached here.
        if(capRadio.isChecked())
        {
            beardItemImage.setOnTouchListener(null);
            mustItemImage.setOnTouchListener(null);
            goggleItemImage.setOnTouchListener(null);
            capItemImage.setOnTouchListener(new ImageTouchListener());
        }
        else if(beardRadio.isChecked())
        {
            goggleItemImage.setOnTouchListener(null);
            mustItemImage.setOnTouchListener(null);
            capItemImage.setOnTouchListener(null);
            beardItemImage.setOnTouchListener(new ImageTouchListener());
        }
        else if(mustRadio.isChecked())
        {
            beardItemImage.setOnTouchListener(null);
            goggleItemImage.setOnTouchListener(null);
            capItemImage.setOnTouchListener(null);
            mustItemImage.setOnTouchListener(new ImageTouchListener());
        }
        else  if(goggleRadio.isChecked())
        {
            beardItemImage.setOnTouchListener(null);
            mustItemImage.setOnTouchListener(null);
            capItemImage.setOnTouchListener(null);
            goggleItemImage.setOnTouchListener(new ImageTouchListener());
        }

        stickersItem = findViewById(R.id.stickersitem);
        stickerListClose = findViewById(R.id.stickerlistclose);
        stickerListClose.setOnClickListener(this);

        stickerItemList = findViewById(R.id.stickeritemlist);
        // The text button has no field; onClick matches it by R.id.text.
        findViewById(R.id.text).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            // Opening one category list hides the category menu and the other three lists, so at
            // most one list is shown.
            case R.id.singlebeard:
                beardOptions.setVisibility(View.GONE);
                mustList.setVisibility(View.GONE);
                goggleList.setVisibility(View.GONE);
                capList.setVisibility(View.GONE);
                beardList.setVisibility(View.VISIBLE);

                // A new list replaces the field on every tap, so reopening the panel does not
                // stack entries from earlier opens.
                beardItems = new ArrayList<>();
                ImageUtils.addBeardItem(R.drawable.beard_01, R.drawable.beard_01, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_02, R.drawable.beard_02, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_03, R.drawable.beard_03, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_04, R.drawable.beard_04, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_05, R.drawable.beard_05, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_06, R.drawable.beard_06, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_07, R.drawable.beard_07, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_08, R.drawable.beard_08, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_09, R.drawable.beard_09, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_10, R.drawable.beard_10, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_11, R.drawable.beard_11, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_12, R.drawable.beard_12, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_13, R.drawable.beard_13, beardItems);
                ImageUtils.addBeardItem(R.drawable.beard_14, R.drawable.beard_14, beardItems);
                beardItems.add(new BeardItem(R.drawable.beard_15, R.drawable.beard_15));

                // A new adapter and click listener are built on each open; the listener gets this
                // activity, so it can reach beardItems and beardItemImage through the public
                // fields.
                beardItemList.setAdapter(new BeardAdapter(beardItems, this));
                beardItemList.setOnItemClickListener(new BeardItemClickListener(this));
                break;

            // Each close button hides only its own list and shows the category menu again.
            case R.id.mustlistclose:
                mustList.setVisibility(View.GONE);
                beardOptions.setVisibility(View.VISIBLE);
                break;

            case R.id.gogglelistclose:
                goggleList.setVisibility(View.GONE);
                beardOptions.setVisibility(View.VISIBLE);
                break;

            case R.id.beardlistclose:
                beardList.setVisibility(View.GONE);
                beardOptions.setVisibility(View.VISIBLE);
                break;

            case R.id.caplistclose:
                capList.setVisibility(View.GONE);
                beardOptions.setVisibility(View.VISIBLE);
                break;

            // Same pattern as the beard case, using cap items, CapAdapter and
            // CapItemClickListener.
            case R.id.singlecap:
                beardOptions.setVisibility(View.GONE);
                beardList.setVisibility(View.GONE);
                mustList.setVisibility(View.GONE);
                goggleList.setVisibility(View.GONE);
                capList.setVisibility(View.VISIBLE);

                capItems = new ArrayList<>();
                ImageUtils.addCapItem(R.drawable.cap1, R.drawable.cap1, capItems);
                ImageUtils.addCapItem(R.drawable.cap2, R.drawable.cap2, capItems);
                ImageUtils.addCapItem(R.drawable.cap3, R.drawable.cap3, capItems);
                ImageUtils.addCapItem(R.drawable.cap4, R.drawable.cap4, capItems);
                ImageUtils.addCapItem(R.drawable.cap5, R.drawable.cap5, capItems);
                ImageUtils.addCapItem(R.drawable.cap6, R.drawable.cap6, capItems);
                ImageUtils.addCapItem(R.drawable.cap7, R.drawable.cap7, capItems);
                ImageUtils.addCapItem(R.drawable.cap8, R.drawable.cap8, capItems);
                ImageUtils.addCapItem(R.drawable.cap9, R.drawable.cap9, capItems);
                ImageUtils.addCapItem(R.drawable.cap10, R.drawable.cap10, capItems);
                ImageUtils.addCapItem(R.drawable.cap11, R.drawable.cap11,capItems);
                ImageUtils.addCapItem(R.drawable.cap12, R.drawable.cap12, capItems);
                ImageUtils.addCapItem(R.drawable.cap13, R.drawable.cap13, capItems);
                ImageUtils.addCapItem(R.drawable.cap14,  R.drawable.cap14, capItems);
                capItems.add(new CapItem(R.drawable.cap15, R.drawable.cap15));


                capItemList.setAdapter(new CapAdapter(capItems, this));
                capItemList.setOnItemClickListener(new CapItemClickListener(this));
                break;

            // Same pattern as the beard case, for mustache items.
            case R.id.singlemust:
                beardOptions.setVisibility(View.GONE);
                goggleList.setVisibility(View.GONE);
                capList.setVisibility(View.GONE);
                beardList.setVisibility(View.GONE);
                mustList.setVisibility(View.VISIBLE);

                mustItems = new ArrayList<>();
                ImageUtils.addMustItem(R.drawable.must1, R.drawable.must1, mustItems);
                ImageUtils.addMustItem(R.drawable.must2, R.drawable.must2, mustItems);
                ImageUtils.addMustItem(R.drawable.must3, R.drawable.must3, mustItems);
                ImageUtils.addMustItem(R.drawable.must4, R.drawable.must4, mustItems);
                ImageUtils.addMustItem(R.drawable.must5, R.drawable.must5, mustItems);
                ImageUtils.addMustItem(R.drawable.must6, R.drawable.must6, mustItems);
                ImageUtils.addMustItem(R.drawable.must7, R.drawable.must7, mustItems);
                ImageUtils.addMustItem(R.drawable.must8,R.drawable.must8, mustItems);
                ImageUtils.addMustItem(R.drawable.must9, R.drawable.must9, mustItems);
                ImageUtils.addMustItem(R.drawable.must10, R.drawable.must10, mustItems);
                ImageUtils.addMustItem(R.drawable.must11, R.drawable.must11, mustItems);
                ImageUtils.addMustItem(R.drawable.must12, R.drawable.must12, mustItems);
                ImageUtils.addMustItem(R.drawable.must13, R.drawable.must13, mustItems);
                ImageUtils.addMustItem(R.drawable.must14,R.drawable.must14, mustItems);
                mustItems.add(new MustItem(R.drawable.must15, R.drawable.must15));


                mustItemList.setAdapter(new MustAdapter(mustItems, this));
                mustItemList.setOnItemClickListener(new MustItemClickListener(this));
                break;

            // Same pattern as the beard case, for goggle items.
            case R.id.singlegoggle:
                beardOptions.setVisibility(View.GONE);
                capList.setVisibility(View.GONE);
                beardList.setVisibility(View.GONE);
                mustList.setVisibility(View.GONE);
                goggleList.setVisibility(View.VISIBLE);

                goggleItems = new ArrayList<>();
                ImageUtils.addGoggleItem(R.drawable.goggle1, R.drawable.goggle1, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle2, R.drawable.goggle2, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle3, R.drawable.goggle3, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle4, R.drawable.goggle4, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle5, R.drawable.goggle5, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle6, R.drawable.goggle6, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle7, R.drawable.goggle7, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle8, R.drawable.goggle8,goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle9, R.drawable.goggle9, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle10, R.drawable.goggle10, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle11, R.drawable.goggle11, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle12, R.drawable.goggle12, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle13, R.drawable.goggle13, goggleItems);
                ImageUtils.addGoggleItem(R.drawable.goggle14, R.drawable.goggle14, goggleItems);
                goggleItems.add(new GoggleItem(R.drawable.goggle15, R.drawable.goggle15));


                goggleItemList.setAdapter(new GoggleAdapter(goggleItems, this));
                goggleItemList.setOnItemClickListener(new GoggleItemClickListener(this));
                break;

            case R.id.beards:
                // Works as a toggle that keys on beardOptions: when it is hidden, the menu and
                // bottom area are shown, and the stickers panel and all four lists are closed;
                // otherwise the menu and bottom area are hidden.
                if(beardOptions.getVisibility()==View.GONE) {
                    beardOptions.setVisibility(View.VISIBLE);
                    bottomItems.setVisibility(View.VISIBLE);
                    stickersItem.setVisibility(View.GONE);
                    capList.setVisibility(View.GONE);
                    beardList.setVisibility(View.GONE);
                    mustList.setVisibility(View.GONE);
                    goggleList.setVisibility(View.GONE);
                }
                else {
                    beardOptions.setVisibility(View.GONE);
                    bottomItems.setVisibility(View.GONE);
                }
                break;

            case R.id.save:
                // Handles and panels are hidden before drawing, so the saved image holds only the
                // photo and the overlays.
                hideStickerControls();
                radioGroups.setVisibility(View.GONE);
                stickersItem.setVisibility(View.GONE);
                bottomItems.setVisibility(View.GONE);

                // The bitmap matches saveFrame's current laid-out size, and draw copies the frame
                // and all its children, stickers included, into it.
                Bitmap bitmap = Bitmap.createBitmap(saveFrame.getWidth(), saveFrame.getHeight(), Bitmap.Config.ARGB_8888);
                saveFrame.draw(new Canvas(bitmap));
                savedBitmap=bitmap;

                // Files go into a "Man Beard Editor" folder inside the public DCIM directory;
                // mkdirs creates it on first save and does nothing when it already exists.
                File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());

                File dir = new File(saveDir + "/Man Beard Editor");
                dir.mkdirs();

                // The pattern makes a 15-character timestamp (8 date digits, an underscore, 6 time
                // digits), so two saves within the same second produce the same name.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String fileName = ImageUtils.withExtension(simpleDateFormat.format(new Date()), ".jpeg");

                File file = new File(dir, fileName);

                // The scanner URI and savedPath are built from the same dir and fileName as the
                // File, so all three point to one file.
                final String SCAN_FILE = "file://"+saveDir+"/Man Beard Editor/"+ fileName;

                savedPath =saveDir+"/Man Beard Editor/"+ fileName;
                // Quality 100 is the JPEG maximum. The try-with-resources closes the stream even
                // if compress or flush throws.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    // The media-scanner broadcast asks the system to index the new file, so
                    // gallery apps can list it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(SCAN_FILE)));

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                // SaveShare starts first; the interstitial is shown only when AdLoadListener has
                // set one.
                startActivity(new Intent(ImageEdit.this, SaveShare.class));
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
                break;

            // Tapping the background frame hides every sticker's handles, the way of leaving
            // sticker edit mode.
            case R.id.saveframe:
                hideStickerControls();
                break;

            // Leaves radio mode: all four radios are unchecked and all four touch listeners
            // removed, so no overlay can be moved until a radio is chosen again.
            case R.id.radiodone:
                capRadio.setChecked(false);
                mustRadio.setChecked(false);
                beardRadio.setChecked(false);
                goggleRadio.setChecked(false);
                beardItemImage.setOnTouchListener(null);
                mustItemImage.setOnTouchListener(null);
                capItemImage.setOnTouchListener(null);
                goggleItemImage.setOnTouchListener(null);
                radioGroups.setVisibility(View.GONE);
                bottomButtons.setVisibility(View.VISIBLE);
                break;

            // AdLoadListener sets interstitialAd once an ad has loaded. The call is skipped while
            // the field is null.
            case R.id.stickers:
                if(interstitialAd!=null)
                    interstitialAd.show(this);
                // The sticker panel replaces the overlay area, and open sticker handles are hidden
                // first.
                bottomItems.setVisibility(View.GONE);
                stickersItem.setVisibility(View.VISIBLE);
                hideStickerControls();
                // The resource list is rebuilt on every open; its order is the order the adapter
                // displays.
                stickerResIds = new ArrayList<>();
                stickerResIds.add(R.drawable.stick1);
                stickerResIds.add(R.drawable.stick2);
                stickerResIds.add(R.drawable.stick3);
                stickerResIds.add(R.drawable.stick4);
                stickerResIds.add(R.drawable.stick5);
                stickerResIds.add(R.drawable.stick6);
                stickerResIds.add(R.drawable.stick7);
                stickerResIds.add(R.drawable.stick8);
                stickerResIds.add(R.drawable.stick9);
                stickerResIds.add(R.drawable.stick10);
                stickerResIds.add(R.drawable.stick11);
                stickerResIds.add(R.drawable.stick12);
                stickerResIds.add(R.drawable.stick13);
                stickerResIds.add(R.drawable.stick14);
                stickerResIds.add(R.drawable.stick15);

                stickerAdapter=new StickerAdapter(this, stickerResIds);
                stickerItemList.setAdapter(stickerAdapter);
                stickerItemList.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        // Each tap adds a new sticker rather than replacing one, so tapping one
                        // item twice puts two copies on the frame.
                        currentSticker= new StickerImageView(ImageEdit.this, stickerCallback);
                        // position indexes stickerResIds, which works because this same list was
                        // given to stickerAdapter.
                        selectedStickerRes=stickerResIds.get(position);
                        currentSticker.setImageResource(selectedStickerRes);
                        stickerId = new Random().nextInt();
                        // make the view id positive
                        if (stickerId<0)
                        {
                            stickerId = -stickerId;
                        }
                        currentSticker.setId(stickerId);
                        // As in onActivityResult, the id is stored so hideStickerControls can
                        // reach this view.
                        stickerViewIds.add(stickerId);
                        currentSticker.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v) {
                                ((StickerImageView) v).setControlItemsHidden(false);
                            }
                        });
                        // New stickers are added last, so they draw above the photo and above
                        // earlier stickers.
                        saveFrame.addView(currentSticker);
                    }
                });
                break;

            case R.id.text:
                // The request code 100 must match the check in onActivityResult, or the text
                // sticker is never added.
                startActivityForResult(new Intent(this, TextDemoActivity.class), 100);
                break;

            // Closing the sticker panel leaves the stickers already placed on the frame.
            case R.id.stickerlistclose:
                stickersItem.setVisibility(View.GONE);
                break;

        }
    }

}
