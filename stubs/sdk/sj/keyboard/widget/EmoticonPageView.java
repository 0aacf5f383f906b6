/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.RelativeLayout;

/** The view of one emoticon page: a grid that fills the page. */
public class EmoticonPageView extends RelativeLayout {
    private final GridView mGridView;

    public EmoticonPageView(Context context) {
        super(context);
        mGridView = new GridView(context);
        mGridView.setGravity(Gravity.CENTER);
        mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        mGridView.setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        mGridView.setVerticalScrollBarEnabled(false);
        addView(mGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GridView getEmoticonsGridView() {
        return mGridView;
    }

    public void setNumColumns(int numColumns) {
        mGridView.setNumColumns(numColumns);
    }
}
