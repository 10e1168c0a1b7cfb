/*
 * Swaps the view's font for a Kanit file from the app assets, chosen by merging the style of the
 * typeface already set with android:textStyle from the layout. All three constructors call
 * initTypFace after super and pass null when the view is built from code, so then only the current
 * typeface's style counts.
 */
package th.co.ixnovik.swr.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        initTypFace(null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypFace(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAtte) {
        super(context, attrs, defStyleAtte);
        initTypFace(attrs);
    }

    private void initTypFace(AttributeSet attrs) {
        int fontStyle = Typeface.NORMAL;
        if (attrs != null) {
            int attributes[] = new int[]{android.R.attr.textStyle};
            TypedArray ta = getContext().obtainStyledAttributes(attrs, attributes);
            // textStyle is a flag set where bold is 1, italic 2 and both 3; a missing attribute
            // falls back to NORMAL.
            fontStyle = ta.getInt(0, Typeface.NORMAL);
            ta.recycle();
        }
        String fontName = "Kanit-Regular.ttf";
        Typeface typeface = getTypeface();
        // With no current typeface the style checks are skipped and Regular is used, even if
        // textStyle asked for bold.
        if (typeface != null) {
            // Both bits are tested first, since a bold italic value would also pass the italic and
            // bold tests; e.g. fontStyle 3 picks BoldItalic and 1 picks Bold.
            if ((typeface.getStyle() & Typeface.BOLD_ITALIC) == Typeface.BOLD_ITALIC || (fontStyle & Typeface.BOLD_ITALIC) == Typeface.BOLD_ITALIC) {
                fontName = "Kanit-BoldItalic.ttf";
            } else if ((typeface.getStyle() & Typeface.ITALIC) == Typeface.ITALIC || (fontStyle & Typeface.ITALIC) == Typeface.ITALIC) {
                fontName = "Kanit-Italic.ttf";
            } else if ((typeface.getStyle() & Typeface.BOLD) == Typeface.BOLD || (fontStyle & Typeface.BOLD) == Typeface.BOLD) {
                fontName = "Kanit-Bold.ttf";
            }
        }

        AssetManager assetManager = getContext().getAssets();
        Typeface tf = Typeface.createFromAsset(assetManager, fontName);

        setTypeface(tf);
    }
}
