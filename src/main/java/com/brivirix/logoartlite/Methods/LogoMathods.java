/*
 * Applies edits to logo stickers on a shared StickerView. It fills a logo grid, adds drawable
 * stickers, and wires seek bars and a colour row to the sticker that is currently selected.
 * Opacity, hue and colour act only when the current sticker is a DrawableSticker; text stickers
 * are left alone. Hue and palette colour both set the drawable's colour filter, and a drawable
 * holds one filter, so the later choice replaces the earlier one. Opacity is kept separately as
 * alpha.
 */
package com.brivirix.logoartlite.Methods;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivirix.logoartlite.Adapter.GridViewItemsHolder;
import com.brivirix.logoartlite.R;
import com.brivirix.logoartlite.RecyclerViewClass.LogoAdapter2;
import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.StickerView;

import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

//-------For Logo Methods
public class LogoMathods
{
    private Context context;
    private  StickerView stickerView;

    public LogoMathods(Context context, StickerView stickerView)
    {
        this.context=context;
        this.stickerView=stickerView;
    }
    public void loadlogos(String path, RecyclerView recyclerView, List<GridViewItemsHolder> list)
    {
        // The adapter is handed the list, the asset path and this StickerView, and the grid has
        // three columns.
        LogoAdapter2 logobgholderadapter=new LogoAdapter2(context,list,path,stickerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(logobgholderadapter);
    }
    public void  addlogosticker(Drawable d){
        stickerView.addSticker(new DrawableSticker(d), 1);
    }

    public void OS(DiscreteSeekBar discreteSeekBar) {
        // Seek bar values 0 to 255 map straight onto alpha: 0 hides the selected logo and 255
        // makes it fully opaque.
        discreteSeekBar.setMin(0);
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
    private void setOpacity(int opacity) {
        // Without a selected DrawableSticker the change is ignored silently, unlike setColor,
        // which shows a toast.
        if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
            ((DrawableSticker) stickerView.getCurrentSticker()).setAlpha(opacity);
            stickerView.invalidate();

        }
    }
    public void setColor(LinearLayout linearlayout)
    {
        //Getting color pallet array
        final int[] rainbow = context.getResources().getIntArray(R.array.androidcolors);
        // Clearing the row first means that calling setColor again rebuilds the palette instead of
        // adding a second copy.
        linearlayout.removeAllViews();
        //Setting Color Pallet
        for (int i = 0; i < rainbow.length; i++) {
            final ImageView finalImageView1 = new ImageView(context);
            finalImageView1.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
            finalImageView1.setBackgroundColor(rainbow[i]);
            finalImageView1.setPadding(0, 0, 5, 0);
            linearlayout.addView(finalImageView1);
            // The index is copied into a final local so that each click listener reads its own
            // palette colour.
            final int finalI = i;
            finalImageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                        // The matrix multiplies every source colour channel by zero and puts the
                        // palette colour in the offset column, keeping only alpha. Each visible
                        // pixel takes that flat colour while the logo's shape stays. The offsets
                        // use integer division: for 0xFF808080, red gives 0x800000 / 0xFFFF = 128,
                        // green gives 0x8000 / 0xFF = 128, and blue gives 128.
                        DrawableSticker drawableSticker = ((DrawableSticker) stickerView.getCurrentSticker());

                            //getting color in float array
                            float mat[] = {
                                    0, 0, 0, 0, (rainbow[finalI] & 0x00FF0000) / 0xFFFF,
                                    0, 0, 0, 0, (rainbow[finalI] & 0x0000FF00) / 0xFF,
                                    0, 0, 0, 0, rainbow[finalI] & 0x000000FF,
                                    0, 0, 0, 1, 0,
                            };
                            //Getting colorfilter from float array
                            ColorFilter colorFilter = new ColorMatrixColorFilter(mat);
                            //Setting colorfilter
                        {
                            Drawable d = ((DrawableSticker) stickerView.getCurrentSticker()).getDrawable();
                            d.setColorFilter(colorFilter);
                            DrawableSticker newd = (DrawableSticker) stickerView.getCurrentSticker().setDrawable(d);
                            stickerView.replace(newd);
                            stickerView.invalidate();
                        }
                    } else {
                        //Toast message
                        Toast.makeText(context, "No item Selected", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
    public void Hue(DiscreteSeekBar discreteSeekBar) {
        discreteSeekBar.setMin(0);
        // The bar runs from 0 to 360 degrees, and adjustHue turns the value into radians.
        discreteSeekBar.setMax(360);
        discreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                adjustHue(value);
            }
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
    }
    /**
     * Clamps p_val into [-p_limit, p_limit]. With a limit of 360, 400 becomes 360 and -500 becomes
     * -360.
     */
    private static float cleanValue(float p_val, float p_limit) {
        return Math.min(p_limit, Math.max(-p_limit, p_val));
    }
    private void adjustHue(float value) {
        // Hue is applied only to a selected DrawableSticker; otherwise the call returns with no
        // feedback.
        if (!(stickerView.getCurrentSticker() instanceof DrawableSticker)) {
            return;
        }
        ColorMatrix cm = new ColorMatrix();
        // Maps degrees onto a full turn in radians: 360 gives 2π, 180 gives π, 90 gives π/2.
        value = cleanValue(value, 360) / 180 * (float) Math.PI;
        // Zero gives the identity matrix, so moving the bar back to 0 removes the hue change.
        float cosVal = (float) Math.cos(value);
        float sinVal = (float) Math.sin(value);
        // channel weights are the luminance weights of red, green and blue
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        // Each of the first three rows sets one output colour channel from the input red, green
        // and blue, and the alpha row passes alpha through unchanged. At 0 degrees cos is 1 and
        // sin is 0, so the red row becomes 0.213 + 0.787 = 1 for red and 0 for green and blue.
        float[] mat = new float[]
                {
                        (lumR + (cosVal * (1 - lumR)) + (sinVal * (-lumR))), (lumG + (cosVal * (-lumG)) + (sinVal * (-lumG))), (lumB + (cosVal * (-lumB)) + (sinVal * (1 - lumB))), 0, 0,
                        (lumR + (cosVal * (-lumR)) + (sinVal * (.143f))), (lumG + (cosVal * (1 - lumG)) + (sinVal * (.140f))), (lumB + (cosVal * (-lumB)) + (sinVal * (-.283f))), 0, 0,
                        (lumR + (cosVal * (-lumR)) + (sinVal * (-(1 - lumR)))), (lumG + (cosVal * (-lumG)) + (sinVal * (lumG))), (lumB + (cosVal * (1 - lumB)) + (sinVal * (lumB))), 0, 0,
                        0, 0, 0, 1, 0,
                        0, 0, 0, 0, 1
                };

        ColorFilter colorFilter = new ColorMatrixColorFilter(mat);
        {
            Drawable d = ((DrawableSticker) stickerView.getCurrentSticker()).getDrawable();
            d.setColorFilter(colorFilter);
            DrawableSticker newd = (DrawableSticker) stickerView.getCurrentSticker().setDrawable(d);
            stickerView.replace(newd);
            stickerView.invalidate();
        }

    }
}
