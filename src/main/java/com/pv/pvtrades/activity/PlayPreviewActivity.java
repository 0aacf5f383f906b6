/*
 * Plays a video path from the intent in a VideoView that loops once prepared, starts on each
 * resume, pauses on each pause and closes on tap with the return transition; it has no title and
 * no presenter.
 */
package com.pv.pvtrades.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;

/**
 * Full-screen preview of the video about to be published (extra "videoPath"), played in a loop.
 * The video view is the target of the cover's shared-element transition. A tap closes it.
 */
public class PlayPreviewActivity extends ToolBarColorActivity {

    private VideoView mVideoView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_play_preview;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mVideoView = (VideoView) findViewById(R.id.video_view);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set in onPrepared because the MediaPlayer only exists once the video
                // has been prepared.
                mp.setLooping(true);
            }
        });
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition runs the shared-element return animation before the
                // activity closes, which a plain finish would skip.
                finishAfterTransition();
            }
        });
        String videoPath = getIntent().getStringExtra("videoPath");
        // Without the extra the view has no source, and the start call in onResume shows nothing.
        if (videoPath != null) {
            mVideoView.setVideoPath(videoPath);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting here and pausing in onPause ties playback to the page being in front.
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
