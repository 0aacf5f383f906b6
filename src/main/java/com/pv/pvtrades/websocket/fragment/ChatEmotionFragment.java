/*
 * Builds the emoji grid in code as seven columns of 27 image cells. emojiName is the one mapping
 * from cell position to emoji name, and both the adapter's picture lookup and the click handler
 * use it, so a cell always inserts the emoji it shows. A tap inserts the code into the activity's
 * chat input. It then hands the inserted range to EmojiDisplay. The fragment depends on its host
 * activity holding an EditText with id edit_text.
 */
package com.pv.pvtrades.websocket.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.pv.pvtrades.Emoji.EmojiDisplay;
import com.pv.pvtrades.R;

/**
 * Emoji page of the group-chat input panel: a grid of the 27 emoji a_1 .. a_27. A tap puts the
 * emoji's code, e.g. "[a_3]", at the cursor of the chat input (R.id.edit_text) and shows it as its
 * picture there.
 */
public class ChatEmotionFragment extends Fragment {

    /**
     * getCount reports this many cells, and getView resolves position 0..26 to the drawables
     * a_1..a_27 by name.
     */
    private static final int EMOJI_COUNT = 27;
    private static final int COLUMNS = 7;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new EmojiAdapter(context));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is zero-based, so the third cell (position 2) gives "a_3" and
                // inserts "[a_3]".
                insertEmoji(emojiName(position));
            }
        });
        return grid;
    }

    private static String emojiName(int position) {
        return "a_" + (position + 1);
    }

    private void insertEmoji(String name) {
        // The fragment may be detached when the tap arrives, and then it has no activity to look
        // in.
        if (getActivity() == null) {
            return;
        }
        EditText editText = (EditText) getActivity().findViewById(R.id.edit_text);
        // Nothing is inserted if the host layout has no such input or the input is disabled.
        if (editText == null || !editText.isEnabled()) {
            return;
        }
        String code = "[" + name + "]";
        // getSelectionStart gives -1 when the input has no cursor, and clamping turns that into an
        // insert at the start.
        int start = Math.max(0, editText.getSelectionStart());
        Editable text = editText.getText();
        text.insert(start, code);
        // The range passed covers exactly the code just inserted, e.g. cursor 4 and "[a_3]" give
        // 4..9. The input's text size is truncated to whole pixels.
        EmojiDisplay.emojiDisplay(editText.getContext(), text, name, (int) editText.getTextSize(),
                start, start + code.length());
    }

    private static class EmojiAdapter extends BaseAdapter {
        private final Context mContext;
        private final int mCellSize;

        EmojiAdapter(Context context) {
            mContext = context;
            // The 40 dp cell becomes pixels by the display density, e.g. 80 px square at density
            // 2, with a 10 px padding from mCellSize / 8.
            mCellSize = (int) (40 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        public int getCount() {
            return EMOJI_COUNT;
        }

        @Override
        public Object getItem(int position) {
            return emojiName(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is always an ImageView made below, so only new cells need size,
            // scale type and padding.
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = new ImageView(mContext);
                image.setLayoutParams(new GridView.LayoutParams(mCellSize, mCellSize));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                int padding = mCellSize / 8;
                image.setPadding(padding, padding, padding, padding);
            }
            // getIdentifier finds the drawable by name at runtime and returns 0 when no drawable
            // of that name exists.
            int resId = mContext.getResources().getIdentifier(emojiName(position), "drawable", mContext.getPackageName());
            image.setImageResource(resId);
            return image;
        }
    }
}
