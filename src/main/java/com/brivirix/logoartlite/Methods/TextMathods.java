/*
 * Edits text stickers on a shared StickerView: it adds and retypes text, and wires font previews,
 * colour swatches and seek bars for shadow and opacity to the selected sticker. Each edit to an
 * existing sticker first checks that the current sticker is a TextSticker. Afterwards it
 * invalidates the view so the change is drawn. The shadow radius is kept in a field so setShadow
 * can reuse the last seek bar value.
 */
package com.brivirix.logoartlite.Methods;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirix.logoartlite.R;
import com.xiaopo.flying.logoSticker.StickerView;
import com.xiaopo.flying.logoSticker.TextSticker;

import java.io.IOException;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

//-----For Text Methods
public class TextMathods  {
    private Context context;
    private StickerView stickerView;
    /**
     * Shadow colour. No method here changes it, so shadows are always drawn black.
     */
    private int color = Color.BLACK;
    /**
     * Last shadow value from the seek bar, used as the blur radius and as both offsets.
     */
    private int shadowRadius = 0;

    public TextMathods(Context context, StickerView stickerView) {
        this.context = context;
        this.stickerView = stickerView;
    }
    public void textAdd(String s)
    {
        final TextSticker sticker1 = new TextSticker(context);
        sticker1.setText(s);
        sticker1.setTextColor(Color.BLACK);
        sticker1.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        // resizeText follows every change to text, font, alpha or colour in this class, starting
        // here before the sticker is added.
        sticker1.resizeText();
        stickerView.addSticker(sticker1);
    }
    public void textedit(String s)
    {
        // If no text sticker is selected, the new text is dropped with no message.
        if(stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker sticker1 = (TextSticker) stickerView.getCurrentSticker();
            sticker1.setText(s);
            sticker1.resizeText();
            stickerView.invalidate();
        }
    }
    //Set FONT
    public void setfont(LinearLayout linearLayout) throws IOException {
        // One preview is added for each file under assets/fonts. The layout is not cleared, so a
        // second call adds the previews again. An IOException from listing the assets reaches the
        // caller.
        String tmpString[]=listFiles("fonts");
        for(int j=0;j<tmpString.length;j++)
        {
            // Each Typeface is built once here, and the click listener reuses it rather than
            // loading the asset on every tap.
            final Typeface font = Typeface.createFromAsset(context.getAssets(),"fonts/"+tmpString[j]);
            TextView tv_ = new TextView(context);
            tv_.setLayoutParams(new LinearLayout.LayoutParams(100,100));
            tv_.setText("Text");
            tv_.setTextColor(Color.WHITE);
            tv_.setTypeface(font);
            tv_.setTextSize(20);
            tv_.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            linearLayout.addView(tv_);
            tv_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker){
                        TextSticker sticker1 = (TextSticker) stickerView.getCurrentSticker();
                        sticker1.setTypeface(font);
                        sticker1.resizeText();
                        stickerView.invalidate();
                    }else {
                        Toast.makeText(context, "Cant Apply font on Drawable", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }
    private String[] listFiles(String path) throws IOException {
        String[] filenames = context.getResources().getAssets().list(path);

        return filenames;
    }
    public void  OS(String value, DiscreteSeekBar discreteSeekBar)
    {
        // "s" sets up the bar for shadow (0 to 25) and "o" for opacity (0 to 255); any other value
        // leaves the bar unchanged. Each call replaces the bar's previous listener.
        if(value.equals("s")){
            discreteSeekBar.setMax(25);
            discreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    // The value is stored before setShadow runs, because setShadow reads the
                    // field, not an argument.
                    shadowRadius=value;
                    setShadow();
                }
                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }
                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
            });
        }
        else if(value.equals("o"))
        {
            discreteSeekBar.setMax(255);
            discreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    setOpacity(value);
                }
                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                }
                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                }
            });
        }
    }
    private void setOpacity(int opacity) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker sticker1 = (TextSticker) stickerView.getCurrentSticker();
            // Alpha takes the bar value directly: 0 hides the text and 255 makes it fully opaque.
            sticker1.setAlpha(opacity);
            sticker1.resizeText();
            stickerView.invalidate();

        }
    }
    private void setShadow() {

        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            // The shadow goes straight onto the sticker's TextPaint. Radius 10 gives a blur of 10
            // shifted 10 right and 10 down, and radius 0 removes the shadow layer.
            TextPaint textPaint = (((TextSticker) stickerView.getCurrentSticker()).textPaint);
            textPaint.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, color);
            stickerView.invalidate();
        }
    }
    // Set Text Coloring
    public void setCcolor(LinearLayout linearLayout) {
        int[] rainbow = context.getResources().getIntArray(R.array.androidcolors);
        // As with fonts, swatches are appended without clearing the row. Each click sets the
        // stored palette colour as the text colour, or shows a toast when no text sticker is
        // selected.
        for (int i = 0; i < rainbow.length; i++) {
            ImageView finalImageView1 = new ImageView(context);
            finalImageView1.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
            finalImageView1.setBackgroundColor(rainbow[i]);
            finalImageView1.setPadding(0, 0, 10, 0);
            linearLayout.addView(finalImageView1);
            final int finalI = i;
            finalImageView1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker sticker1 = (TextSticker) stickerView.getCurrentSticker();
                        sticker1.setTextColor( rainbow[finalI]);
                        sticker1.resizeText();
                        stickerView.invalidate();
                    }
                    else {
                        Toast.makeText(context, "No item Selected", Toast.LENGTH_SHORT).show();
                    }
                    }
            });
        }
    }
}
