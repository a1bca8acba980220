// A stand-in for the video-player SDK's AspectLayout (com.ralronia.aegis; the SDK's own class is
// not in the tree): the layout that holds the video surface and its layers at the video's aspect
// ratio (-1: fill the view), as AspectRatioView measures.
package view;

import android.content.Context;

public class AspectLayout extends AspectRatioView {
    public AspectLayout(Context context) {
        super(context, null, 0);
    }
}
