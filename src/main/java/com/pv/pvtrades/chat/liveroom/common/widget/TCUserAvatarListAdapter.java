/*
 * Keeps the avatar row's data as one list whose index 0 is the newest viewer, and tells the
 * RecyclerView about each single insert or removal so only that item animates. Every stored entry
 * has a non-null userid that differs from the host's and from every other entry, because addItem
 * is the only way in. Each avatar view is a square ImageView built in code, and a tap reports the
 * viewer it shows.
 */
package com.pv.pvtrades.chat.liveroom.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pv.pvtrades.chat.liveroom.common.msg.TCSimpleUserInfo;
import com.pv.pvtrades.chat.liveroom.common.utils.TCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of viewer avatars in a live room, newest first. The host and viewers already shown are
 * not added again.
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<TCUserAvatarListAdapter.AvatarViewHolder> {

    /**
     * Receives taps on an avatar with its position and viewer.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, TCSimpleUserInfo userInfo);
    }

    /**
     * Side of each avatar in dp; the pixel size is worked out again each time a holder is created.
     */
    private static final int AVATAR_DP = 36;

    private final Context mContext;
    private final String mPusherId;
    private final List<TCSimpleUserInfo> mUsers = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public TCUserAvatarListAdapter(Context context, String pusherId) {
        mContext = context;
        mPusherId = pusherId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Puts the viewer first; false when it is the host or already in the row.
     */
    public boolean addItem(TCSimpleUserInfo userInfo) {
        // A null id is rejected here, so indexOf can call equals on stored ids without a null
        // check.
        if (userInfo.userid == null || userInfo.userid.equals(mPusherId) || indexOf(userInfo.userid) >= 0) {
            return false;
        }
        mUsers.add(0, userInfo);
        // Items already shown shift one place right; notifyItemInserted(0) animates that shift
        // instead of redrawing the whole row.
        notifyItemInserted(0);
        return true;
    }

    public void removeItem(String userid) {
        int index = indexOf(userid);
        if (index >= 0) {
            mUsers.remove(index);
            notifyItemRemoved(index);
        }
    }

    private int indexOf(String userid) {
        for (int i = 0; i < mUsers.size(); i++) {
            // A linear scan by id, matched exactly (case counts); removeItem(null) finds nothing,
            // because equals(null) is false.
            if (mUsers.get(i).userid.equals(userid)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AVATAR_DP,
                mContext.getResources().getDisplayMetrics());
        ImageView avatar = new ImageView(mContext);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // The gap is a sixth of the side; at a density of 2, the side is 72 px and the gap 12 px.
        params.rightMargin = size / 6;
        avatar.setLayoutParams(params);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new AvatarViewHolder(avatar);
    }

    @Override
    public void onBindViewHolder(final AvatarViewHolder holder, int position) {
        final TCSimpleUserInfo user = mUsers.get(position);
        // Resource 0 stands in as the default, so a viewer without an avatar gets no default
        // picture.
        TCUtils.showPicWithUrl(mContext, holder.avatar, user.avatar, 0);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Uses the holder's current position, not the bind-time one, because later
                    // inserts at 0 move items without rebinding them; after a removal it can be
                    // RecyclerView.NO_POSITION (-1).
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), user);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;

        AvatarViewHolder(ImageView avatar) {
            super(avatar);
            this.avatar = avatar;
        }
    }
}
