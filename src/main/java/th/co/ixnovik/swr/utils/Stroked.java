/*
 * Draws a text view's text three extra times over the standard rendering: a bold stroke with a
 * cyan shadow, a white bold stroke, then a bold fill in the view's default text color. All passes
 * share one Paint and the fixed origin (20, 73), so placement ignores padding and gravity.
 */
package th.co.ixnovik.swr.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class Stroked extends AppCompatTextView {

    private Paint paint = new Paint();
    private String mText;

    public Stroked(Context context) {
        super(context);
    }

    public Stroked(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Stroked(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mText = getText().toString();

                /* Draw Outer Shadow */
        paint.setShadowLayer(10, 1, 1, Color.CYAN);
        paint.setTextSize(getTextSize());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // No color is set before this pass, so it uses the Paint default on the first draw and
        // then the text color left by the previous draw's fill pass.
        canvas.drawText(mText, 20, 73, paint);

                /* Reset Shadow */
        paint.clearShadowLayer();

                /* Draw Text Stroke */
        paint.setTextSize(getTextSize());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(mText, 20, 73, paint);

                /* Draw actual Text */
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(getTextColors().getDefaultColor());
        canvas.drawText(mText, 20, 73, paint);
    }
}
