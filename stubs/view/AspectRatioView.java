// A stand-in for the video-player SDK's AspectRatioView (com.ralronia.aegis; the SDK's own class is
// not in the tree): a FrameLayout that sizes its height from its width by an aspect ratio (width /
// height); a ratio of 0 or less leaves the measured size as it is.
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AspectRatioView extends FrameLayout {
    private float aspectRatio;

    public AspectRatioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0 && getMeasuredWidth() > 0) {
            int height = (int) (getMeasuredWidth() / aspectRatio);
            super.onMeasure(widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
    }
}
