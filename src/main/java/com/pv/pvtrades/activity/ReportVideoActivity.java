/*
 * Collects a description and picture paths and, on tv_edit, passes them to
 * ReportVideoPresenter.reportVideo together with the ids, reason and type read from the intent.
 * Pictures come back from the PictureSelector gallery in onActivityResult. They are added to
 * images, the same list RepImgAdapter shows, and the adapter is then notified. Both the add tap
 * and the result handler keep the list within MAX_IMAGES, and the add button is hidden once the
 * cap is reached. model receives the presenter's result, shows a toast and closes the screen.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.RepImgAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.presenter.ReportVideoPresenter;
import com.pv.pvtrades.view.base.EntityView;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of a report: shows the chosen reason (extra "content"), takes a description and up to
 * three pictures, and sends the report. Extra "type" "16" with "memberIds" reports a member;
 * otherwise "videoId" is reported as a video.
 */
public class ReportVideoActivity extends ToolBarColorActivity<ReportVideoPresenter> implements EntityView<List<String>> {
    /**
     * videoOperate type of a video report. The code names only the member report ("16"); this
     * value is inferred from the free slot beside it.
     */
    private static final String TYPE_VIDEO = "15";
    /**
     * Caps the pictures of one report; the gallery is only asked for MAX_IMAGES minus the pictures
     * already held.
     */
    private static final int MAX_IMAGES = 3;

    TextView mTvReason;
    EditText mEtContent;
    RecyclerView mRecyclerView;
    ImageView mIvAdd;

    private String videoId;
    private String reason;
    private String type;
    private String memberIds;
    /**
     * Final, so this activity and imgAdapter share the same list object the whole time; entries
     * are local file paths.
     */
    private final List<String> images = new ArrayList<>();
    private RepImgAdapter imgAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report_video;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.report_title);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.report_submit);
    }

    @Override
    public ReportVideoPresenter createPresenter() {
        return new ReportVideoPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Bundle extras = getIntent().getExtras();
        videoId = extras.getString("videoId");
        reason = extras.getString("content");
        // A missing or null "type" extra falls back to TYPE_VIDEO, so a caller reporting a video
        // need not send one.
        type = extras.getString("type", TYPE_VIDEO);
        memberIds = extras.getString("memberIds");
        mTvReason.setText(reason);
        // Pictures are laid out in one horizontal row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        imgAdapter = new RepImgAdapter(getContext(), images);
        mRecyclerView.setAdapter(imgAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // At the cap the tap does nothing; by then mIvAdd has normally been hidden
                // already.
                if (images.size() >= MAX_IMAGES) {
                    return;
                }
                // Asks only for the free slots: with one picture held, maxSelectNum is 3 - 1 = 2.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(MAX_IMAGES - images.size())
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_edit:
                // The description is trimmed, so a box with only spaces sends "". memberIds is
                // null when the intent had no such extra.
                presenter.reportVideo(rootView, videoId, reason, mEtContent.getText().toString().trim(), images, type, memberIds);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result for another request code leaves the list and the views
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Checked for each item, so results past the cap are dropped even if the selector
                // returns more than it was asked for.
                if (images.size() < MAX_IMAGES) {
                    // Uses the compressed file when the selector made one; an empty compress path
                    // falls back to the original path.
                    images.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
                }
            }
            imgAdapter.notifyDataSetChanged();
            mIvAdd.setVisibility(images.size() >= MAX_IMAGES ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void model(List<String> data) {
        // The result list itself is not read.
        toast(getString(R.string.report_done));
        finish();
    }
}
