package com.pv.pvtrades.chat.liveroom.common.widget.video;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The three small video cells of linked members, stacked at the lower right of the activity's
 * window above its own layout. Cells are handed out to members by user id and taken back when
 * they leave.
 */
public class TCVideoViewMgr {

    private static final int CELL_COUNT = 3;
    private static final int CELL_WIDTH_DP = 100;
    private static final int CELL_HEIGHT_DP = 150;
    private static final int BOTTOM_MARGIN_DP = 120;

    private final TCVideoView[] mCells = new TCVideoView[CELL_COUNT];

    /**
     * Adds the cells to the activity's content view; cellClickListener (may be null) gets taps
     * on a cell.
     */
    public TCVideoViewMgr(Activity activity, View.OnClickListener cellClickListener) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < CELL_COUNT; i++) {
            mCells[i] = new TCVideoView(activity, null);
            mCells[i].setOnClickListener(cellClickListener);
            column.addView(mCells[i], new LinearLayout.LayoutParams(dp(activity, CELL_WIDTH_DP), dp(activity, CELL_HEIGHT_DP)));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.bottomMargin = dp(activity, BOTTOM_MARGIN_DP);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(column, params);
    }

    private static int dp(Activity activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    /**
     * The first unused cell, or null when all are in use.
     */
    public TCVideoView getFirstRoomView() {
        for (TCVideoView cell : mCells) {
            if (!cell.isUsed()) {
                return cell;
            }
        }
        return null;
    }

    /**
     * The cell of the member (case ignored); a member without one gets the first unused cell.
     * Null when all cells are in use by others.
     */
    public TCVideoView applyVideoView(String userID) {
        for (TCVideoView cell : mCells) {
            if (cell.isUsed() && userID.equalsIgnoreCase(cell.userID)) {
                return cell;
            }
        }
        TCVideoView cell = getFirstRoomView();
        if (cell != null) {
            cell.userID = userID;
            cell.setUsed(true);
        }
        return cell;
    }

    public void recycleVideoView(String userID) {
        for (TCVideoView cell : mCells) {
            if (cell.isUsed() && userID != null && userID.equalsIgnoreCase(cell.userID)) {
                cell.setUsed(false);
            }
        }
    }

    public void recycleVideoView() {
        for (TCVideoView cell : mCells) {
            cell.setUsed(false);
        }
    }

    public void showLog(boolean show) {
        for (TCVideoView cell : mCells) {
            cell.showLog(show);
        }
    }
}
