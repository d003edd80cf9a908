/*
 * Text view that loads the roboto_regular.ttf asset as a typeface once, keeps it in a static field
 * shared by every instance and applies it when constructed.
 */
package com.lanletia.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn in Roboto Regular (assets/roboto_regular.ttf).
 */
public class RobotoTextView extends AppCompatTextView {
    private static Typeface roboto;

    public RobotoTextView(Context context) {
        this(context, null);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the first instance reads the asset; later ones reuse the cached typeface.
        if (roboto == null) {
            roboto = Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf");
        }
        setTypeface(roboto);
    }
}
