/*
 * A logo editor screen. A square canvas, with a StickerView over a background ImageView, holds
 * text and image stickers, and a set of panels below it switches between the main, text, logo,
 * logo picker and background options. onCreate prepares the interstitial ad, binds views and
 * helper objects, adds any preset logo named in the intent, and then wires the buttons and sticker
 * callbacks. Sticker events choose the panel by sticker type. Images picked from the gallery are
 * compressed and routed by addFrom to a logo sticker or the background. Saving writes the canvas
 * to a file and moves on to ShareActivity, possibly behind an interstitial ad.
 */
package com.brivirix.logoartlite.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brivirix.logoartlite.Constants;
import com.brivirix.logoartlite.MainActivity;
import com.brivirix.logoartlite.Methods.BackgroundMathods;
import com.brivirix.logoartlite.Methods.LogoMathods;
import com.brivirix.logoartlite.Methods.TextMathods;
import com.brivirix.logoartlite.R;
import com.brivirix.logoartlite.Utility.FileUtil;
import com.brivirix.logoartlite.Utility.Permission;
import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.Sticker;
import com.xiaopo.flying.logoSticker.StickerView;
import com.xiaopo.flying.logoSticker.TextSticker;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class EditingActivity extends AppCompatActivity {
    /**
     * Request code given to startActivityForResult in loadfromGallary and matched in
     * onActivityResult, so that results from other requests are ignored.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final String TAG = "";
    /**
     * Set by setSave to the file the canvas was written to; being public and static, it can be
     * read without a reference to this activity.
     */
    public static File file;
    private File actualImage;
    Button addBackground, addLogo, addShape, addText, bclose, gallary, lclose, save, text_edit, tclose;
    /**
     * Holds "l" or "b". It is set just before the picker launches and read when the result
     * returns, because the pick intent does not carry the target. It is null until the first
     * gallery pick starts.
     */
    public String addFrom;
    ImageView background;
    BackgroundMathods backgroundMathods;
    LinearLayout backgroundOptions, bg_color, logo_color, logo_recyclerView, logoOptions, text_color, text_font, textOptions;
    /**
     * Shared by the text dialog and the gallery dialog. Each new dialog overwrites it, and the
     * button handlers dismiss whichever dialog was created last.
     */
    AlertDialog dialog;
    DiscreteSeekBar logo_hue, logo_opacity, text_opacity, text_shadow;

    InterstitialAd mInterstitialAd;
    LogoMathods logoMathods;
    RelativeLayout mainOptions, relativeLayout;
    Permission permission;
    RecyclerView recyclerView, recyclerViewbg;
    StickerView stickerView;
    TextMathods textMathods;

    private File compressedImage;

    /**
     * The order matters. loadad must run before clicks, because the click handlers call
     * mInterstitialAd.isLoaded(). init must run before getExtra, because getExtra uses the
     * logoMathods that init creates.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_editing);
        loadad();
        try {
            init();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the asset read in getExtra fails, the error is only printed and the screen opens
        // without the preset logo.
        try {
            getExtra();
        } catch (IOException e) {
            e.printStackTrace();
        }
        clicks();
        stickerlistener();
    }

    /**
     * Binds the text panel controls to TextMathods. The same OS method serves both bars, with "s"
     * selecting shadow and "o" selecting opacity. The edit button reopens the text dialog in "e"
     * mode. It needs the views and textMathods that init sets up first.
     */
    void textSettings() throws IOException {
        this.textMathods.setCcolor(this.text_color);
        this.textMathods.setfont(this.text_font);
        this.textMathods.OS("s", this.text_shadow);
        this.textMathods.OS("o", this.text_opacity);
        this.text_edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditingActivity.this.createPopupDialog("e");
            }
        });
    }

    /**
     * Binds the logo colour row, the hue bar and the opacity bar to LogoMathods, which acts on the
     * stickers in stickerView.
     */
    void logoSetting() {
        this.logoMathods.setColor(this.logo_color);
        this.logoMathods.Hue(this.logo_hue);
        this.logoMathods.OS(this.logo_opacity);
    }

    /**
     * Both the colour row and the "backgrounds" list apply their choice to the same background
     * ImageView, so the later choice replaces the earlier one.
     */
    void backgroundSetting() {
        this.backgroundMathods.setCcolor(this.bg_color, this.background);
        this.backgroundMathods.loadbgs("backgrounds", this.recyclerViewbg, this.background);
    }

    /**
     * Any touch on the canvas unlocks the stickers and shows the main panel first. The sticker
     * callbacks that follow can then switch to the text or logo panel.
     */
    void stickerlistener() {
        this.stickerView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                EditingActivity.this.stickerView.setLocked(false);
                EditingActivity.this.viewmainOp();
                // Returning false leaves the touch unconsumed, so StickerView still handles it and
                // its sticker callbacks can fire.
                return false;
            }
        });
        this.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            // Added, clicked, touched-down, drag-finished, zoom-finished and flipped events all
            // use the same type switch. A TextSticker opens the text panel and a DrawableSticker
            // opens the logo panel. Any other sticker type leaves the current panel as it is.
            public void onStickerAdded(Sticker sticker) {
                EditingActivity.this.stickerView.setLocked(false);
                if (sticker instanceof TextSticker) {
                    EditingActivity.this.viewtextOp();
                } else if (sticker instanceof DrawableSticker) {
                    EditingActivity.this.viewlogoOp();
                }
                Log.d("", "onStickerAdded");
            }

            public void onStickerClicked(Sticker sticker) {
                EditingActivity.this.stickerView.setLocked(false);
                if (sticker instanceof TextSticker) {
                    EditingActivity.this.viewtextOp();
                } else if (sticker instanceof DrawableSticker) {
                    EditingActivity.this.viewlogoOp();
                }
                Log.d("", "onStickerClicked");
            }

            // After a delete the main panel is shown, whatever the type of the removed sticker.
            public void onStickerDeleted(Sticker sticker) {
                EditingActivity.this.viewmainOp();
                Log.d("", "onStickerDeleted");
            }

            public void onStickerDragFinished(Sticker sticker) {
                Log.d("", "onStickerDragFinished");
                if (sticker instanceof TextSticker) {
                    EditingActivity.this.viewtextOp();
                } else if (sticker instanceof DrawableSticker) {
                    EditingActivity.this.viewlogoOp();
                }
            }

            public void onStickerTouchedDown(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    EditingActivity.this.viewtextOp();
                } else if (sticker instanceof DrawableSticker) {
                    EditingActivity.this.viewlogoOp();
                }
            }

            public void onStickerZoomFinished(Sticker sticker) {
                Log.d("", "onStickerZoomFinished");
                if (sticker instanceof TextSticker) {
                    EditingActivity.this.viewtextOp();
                } else if (sticker instanceof DrawableSticker) {
                    EditingActivity.this.viewlogoOp();
                }
            }

            public void onStickerFlipped(Sticker sticker) {
                Log.d("", "onStickerFlipped");
                if (sticker instanceof TextSticker) {
                    EditingActivity.this.viewtextOp();
                } else if (sticker instanceof DrawableSticker) {
                    EditingActivity.this.viewlogoOp();
                }
            }

            // A double tap only logs and changes no panel.
            public void onStickerDoubleTapped(Sticker sticker) {
                Log.d("", "onDoubleTapped: double tap will be with two click");
            }
        });
    }

    /**
     * Each of the five view*Op methods makes exactly one container VISIBLE and sets the other four
     * to GONE, so only one panel shows at a time. A new panel has to be added to all five methods.
     */
    private void viewlogoOp() {
        this.logoOptions.setVisibility(View.VISIBLE);
        this.textOptions.setVisibility(View.GONE);
        this.backgroundOptions.setVisibility(View.GONE);
        this.logo_recyclerView.setVisibility(View.GONE);
        this.mainOptions.setVisibility(View.GONE);
    }

    private void viewmainOp() {
        this.logoOptions.setVisibility(View.GONE);
        this.textOptions.setVisibility(View.GONE);
        this.backgroundOptions.setVisibility(View.GONE);
        this.logo_recyclerView.setVisibility(View.GONE);
        this.mainOptions.setVisibility(View.VISIBLE);
    }

    private void viewtextOp() {
        this.logoOptions.setVisibility(View.GONE);
        this.textOptions.setVisibility(View.VISIBLE);
        this.backgroundOptions.setVisibility(View.GONE);
        this.logo_recyclerView.setVisibility(View.GONE);
        this.mainOptions.setVisibility(View.GONE);
    }

    private void viewaddlogo() {
        this.logoOptions.setVisibility(View.GONE);
        this.textOptions.setVisibility(View.GONE);
        this.backgroundOptions.setVisibility(View.GONE);
        this.logo_recyclerView.setVisibility(View.VISIBLE);
        this.mainOptions.setVisibility(View.GONE);
    }

    private void viewbackgroundOp() {
        this.logoOptions.setVisibility(View.GONE);
        this.textOptions.setVisibility(View.GONE);
        this.backgroundOptions.setVisibility(View.VISIBLE);
        this.logo_recyclerView.setVisibility(View.GONE);
        this.mainOptions.setVisibility(View.GONE);
    }

    /**
     * Runs only when the intent has extras. The "path" string is opened as an asset file, decoded
     * into a Drawable and added as a logo sticker. The stream is closed right after decoding, and
     * an IOException from open goes up to onCreate.
     */
    private void getExtra() throws IOException {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String path = extras.getString("path");
            InputStream stream = getAssets().open(path);
            Drawable drawable = Drawable.createFromStream(stream, null);
            stream.close();
            this.logoMathods.addlogosticker(drawable);
        }
    }

    /**
     * The three close buttons lock the stickers and return to the main panel. addShape and addLogo
     * lock the stickers, show the picker list and load it from the "shapes" or "logos" folder with
     * the matching MainActivity list. addText and addLogo show the interstitial if one is loaded,
     * but do not wait for it to close before continuing.
     */
    private void clicks() {
        this.tclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditingActivity.this.stickerView.setLocked(true);
                EditingActivity.this.viewmainOp();
            }
        });
        this.lclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditingActivity.this.stickerView.setLocked(true);
                EditingActivity.this.viewmainOp();
            }
        });
        this.bclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditingActivity.this.stickerView.setLocked(true);
                EditingActivity.this.viewmainOp();
            }
        });
        this.addShape.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditingActivity.this.stickerView.setLocked(true);
                EditingActivity.this.viewaddlogo();
                EditingActivity.this.logoMathods.loadlogos("shapes", EditingActivity.this.recyclerView, MainActivity.shapes_list);
            }
        });
        this.addText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (EditingActivity.this.mInterstitialAd.isLoaded()) {
                    EditingActivity.this.mInterstitialAd.show();
                }
                EditingActivity.this.createPopupDialog("a");
            }
        });
        this.addLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (EditingActivity.this.mInterstitialAd.isLoaded()) {
                    EditingActivity.this.mInterstitialAd.show();
                }
                EditingActivity.this.stickerView.setLocked(true);
                EditingActivity.this.viewaddlogo();
                EditingActivity.this.logoMathods.loadlogos("logos", EditingActivity.this.recyclerView, MainActivity.list);
            }
        });
        this.addBackground.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditingActivity.this.stickerView.setLocked(true);
                EditingActivity.this.viewbackgroundOp();
            }
        });
        this.gallary.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditingActivity.this.gallaryPopUp();
            }
        });
        this.save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditingActivity.this.setSave();
            }
        });
    }

    private void init() throws IOException {
        this.relativeLayout = findViewById(R.id.mainl);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The canvas container is given the full screen width as both its width and its height.
        // For example, on a 1080-pixel-wide display it becomes 1080 by 1080, and the 10 px padding
        // on each side leaves 1060 by 1060 for content.
        int widthPixels = displayMetrics.widthPixels;
        this.permission = new Permission(this);
        this.stickerView = findViewById(R.id.sticker_view);
        // square editing area as wide as the screen
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthPixels, widthPixels);
        this.background = findViewById(R.id.grid);
        this.relativeLayout.setLayoutParams(layoutParams);
        this.relativeLayout.setPadding(10, 10, 10, 10);
        this.tclose = findViewById(R.id.tclose);
        this.bclose = findViewById(R.id.bclose);
        this.lclose = findViewById(R.id.lclose);
        this.mainOptions = findViewById(R.id.mainOptions);
        this.textOptions = findViewById(R.id.textOptions);
        this.logoOptions = findViewById(R.id.logoOptions);
        this.backgroundOptions = findViewById(R.id.backgroundOptions);
        this.logo_recyclerView = findViewById(R.id.recyclerViewLayout);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.recyclerViewbg = findViewById(R.id.bgRecyclerView);
        this.addShape = findViewById(R.id.shapes_);
        this.addText = findViewById(R.id.addtext_);
        this.addLogo = findViewById(R.id.logo_);
        this.addBackground = findViewById(R.id.background_);
        this.gallary = findViewById(R.id.gallary_);
        this.save = findViewById(R.id.save_);
        this.text_opacity = findViewById(R.id.text_opacity);
        this.text_shadow = findViewById(R.id.text_shadow);
        this.text_color = findViewById(R.id.color_layout);
        this.text_font = findViewById(R.id.font_layout);
        this.text_edit = findViewById(R.id.edit);
        this.logo_color = findViewById(R.id.lcolor_layout);
        this.logo_opacity = findViewById(R.id.logo_opacity);
        this.logo_hue = findViewById(R.id.hue);
        this.bg_color = findViewById(R.id.bg_color);
        // The helpers are created after every view lookup and before the three *Setting calls
        // below, which pass those views to them.
        this.logoMathods = new LogoMathods(this, this.stickerView);
        this.textMathods = new TextMathods(this, this.stickerView);
        this.backgroundMathods = new BackgroundMathods(this, this);
        textSettings();
        logoSetting();
        backgroundSetting();
    }

    // "e" edits the current text sticker, anything else adds a new one
    private void createPopupDialog(final String mode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.text_taker_dialog, null);
        final EditText editText = dialogView.findViewById(R.id.editText);
        // In "e" mode the current TextSticker's text is prefilled, then the sticker is resized and
        // the canvas redrawn before the dialog appears. In any other case the field starts empty.
        if (mode.equals("e") && (this.stickerView.getCurrentSticker() instanceof TextSticker)) {
            TextSticker textSticker = (TextSticker) this.stickerView.getCurrentSticker();
            editText.setText(textSticker.getText().toString());
            textSticker.resizeText();
            this.stickerView.invalidate();
        }
        Button ok = dialogView.findViewById(R.id.ok);
        Button cancel = dialogView.findViewById(R.id.cancel);
        builder.setView(dialogView);
        this.dialog = builder.create();
        this.dialog.show();
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Empty input leaves the dialog open. Whitespace such as "  " is not empty, so it
                // passes this check and is sent on.
                if (!editText.getText().toString().isEmpty()) {
                    if (mode.equals("e")) {
                        EditingActivity.this.textMathods.textedit(editText.getText().toString());
                    } else {
                        EditingActivity.this.textMathods.textAdd(editText.getText().toString());
                    }
                    EditingActivity.this.dialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditingActivity.this.dialog.dismiss();
            }
        });
    }

    /**
     * Each button passes its target to loadfromGallary and then dismisses this dialog at once,
     * without waiting for the picker or the permission request to finish.
     */
    void gallaryPopUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.gallary, null);
        final Button logoButton = dialogView.findViewById(R.id.l_logo);
        final Button backgroundButton = dialogView.findViewById(R.id.l_bg);
        logoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditingActivity.this.loadfromGallary("l");
                EditingActivity.this.dialog.dismiss();
            }
        });
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditingActivity.this.loadfromGallary("b");
                EditingActivity.this.dialog.dismiss();
            }
        });
        builder.setView(dialogView);
        this.dialog = builder.create();
        this.dialog.show();
    }

    // "l" loads the picked image as a logo, "b" as the background
    void loadfromGallary(String target) {
        if (this.permission.checkPermission()) {
            this.addFrom = target;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE_REQUEST);
            return;
        }
        this.permission.requestPermission();
        if (this.permission.checkPermission()) {
            this.addFrom = target;
            Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
            intent2.setType("image/*");
            startActivityForResult(intent2, PICK_IMAGE_REQUEST);
            return;
        }
        Toast.makeText(this, "Can't load without permission", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stickers are locked before saving. It follows the same check, request, check-again pattern
     * as the gallery pick. A null file from FileUtil.getNewFile gives a toast and no share step.
     * On success the StickerView is saved to the file and gotoShare runs before the toast.
     */
    public void setSave() {
        this.stickerView.setLocked(true);
        if (this.permission.checkPermission()) {
            file = FileUtil.getNewFile(this, Constants.f_name);
            if (file != null) {
                this.stickerView.save(file);
                gotoShare();
                Toast.makeText(this, "saved in Gallery", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "the file is null", Toast.LENGTH_SHORT).show();
            return;
        }
        this.permission.requestPermission();
        if (this.permission.checkPermission()) {
            File newFile = FileUtil.getNewFile(this, Constants.f_name);
            if (newFile != null) {
                this.stickerView.save(newFile);
                gotoShare();
                Toast.makeText(this, "saved in Gallery", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "the file is null", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Can't save without permission", Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds the extra "s" with the value "e" and opens ShareActivity through inter, so a loaded
     * interstitial is shown first.
     */
    public void gotoShare() {
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("s", "e");
        inter(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or any other request code is ignored.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            if (intent == null) {
                showError("Failed to open picture!");
                return;
            }
            try {
                this.actualImage = FileUtil.from(this, intent.getData());
                if (this.addFrom.equals("l")) {
                    customCompressImage(512, 512);
                } else if (this.addFrom.equals("b")) {
                    customCompressImage(512, 512);
                }
            } catch (IOException e) {
                showError("Failed to read picture data!");
                e.printStackTrace();
            }
        }
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * When actualImage is null it only shows a toast. Otherwise Compressor limits the image to the
     * given width and height, uses quality 75 and the PNG format, and writes the result into the
     * public Pictures directory before setCompressedImage runs. Any IOException message is shown
     * as a toast.
     */
    public void customCompressImage(int maxHeight, int maxWidth) {
        if (this.actualImage == null) {
            showError("Please choose an image!");
        } else {
            try {
                this.compressedImage = new Compressor(this).setMaxWidth(maxWidth).setMaxHeight(maxHeight).setQuality(75).setCompressFormat(Bitmap.CompressFormat.PNG).setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()).compressToFile(this.actualImage);
                setCompressedImage();
            } catch (IOException e) {
                e.printStackTrace();
                showError(e.getMessage());
            }
        }
    }

    /**
     * The compressed file is decoded into a Bitmap. For "l" it is wrapped in a BitmapDrawable with
     * the app resources and added as a logo sticker. For "b" it replaces whatever the background
     * ImageView was showing.
     */
    private void setCompressedImage() {
        Bitmap bitmap = BitmapFactory.decodeFile(this.compressedImage.getAbsolutePath());
        if (this.addFrom.equals("l")) {
            this.logoMathods.addlogosticker(new BitmapDrawable(getResources(), bitmap));
        } else if (this.addFrom.equals("b")) {
            this.background.setImageBitmap(bitmap);
        }
    }

    /**
     * The ad unit comes from R.string.inters. The listener requests a new ad after each close and
     * after each failed load, so the next isLoaded check may find one ready. A failed load is
     * retried straight away.
     */
    void loadad() {
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getString(R.string.inters));
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        this.mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                EditingActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                EditingActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    // shows the interstitial first if one is ready, then opens the given screen
    void inter(final Intent intent) {
        // When an ad is shown, this listener replaces the one from loadad. Closing the ad then
        // starts the intent and finishes this activity, and no new ad is requested. Without a
        // loaded ad the intent starts at once and this activity stays open; the return keeps the
        // intent from starting twice.
        if (this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
            this.mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    EditingActivity.this.startActivity(intent);
                    EditingActivity.this.finish();
                }
            });
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setTitle("Save").setMessage("Did You Saved your logo?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                EditingActivity.this.finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        }).show();
    }
}
