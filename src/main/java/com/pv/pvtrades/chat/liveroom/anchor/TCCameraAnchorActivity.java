package com.pv.pvtrades.chat.liveroom.anchor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.MusicPlayEvent;
import com.pv.pvtrades.chat.liveroom.IMLVBLiveRoomListener;
import com.pv.pvtrades.chat.liveroom.MLVBLiveRoom;
import com.pv.pvtrades.chat.liveroom.common.msg.TCChatEntity;
import com.pv.pvtrades.chat.liveroom.common.msg.TCChatMsgListAdapter;
import com.pv.pvtrades.chat.liveroom.common.utils.TCUtils;
import com.pv.pvtrades.chat.liveroom.common.widget.like.TCHeartLayout;
import com.pv.pvtrades.chat.liveroom.common.widget.video.TCVideoView;
import com.pv.pvtrades.chat.liveroom.roomutil.commondef.AnchorInfo;
import com.pv.pvtrades.chat.liveroom.roomutil.commondef.AudienceInfo;
import com.pv.pvtrades.fragment.MusicBottomFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * The host's live screen, opened by CastPreviewActivity with the server's room id ("roomId"),
 * the title ("room_title"), the host's name and head picture ("user_nick", "user_headpic") and the
 * cover ("cover_pic"). It opens the room through MLVBLiveRoom, shows the camera preview over the
 * blurred cover, and lists what the viewers say, who enters and leaves, and their likes. The music
 * button opens the background music sheet (MusicBottomFragment) over this room, and the track
 * chosen there plays in the room's mix (MusicPlayEvent). Closing
 * the screen closes the room for every viewer. The camera push is a plain stand-in on this host,
 * so "pushUrl" and the "beauty" settings are not used.
 */
public class TCCameraAnchorActivity extends AppCompatActivity implements IMLVBLiveRoomListener {

    private MLVBLiveRoom mLiveRoom;
    private final ArrayList<TCChatEntity> mChatEntities = new ArrayList<>();
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private TCHeartLayout mHeartLayout;
    private TextView mTvMemberCount;
    private int mAudienceCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_camera_anchor);

        String roomId = getIntent().getStringExtra("roomId");
        ((TextView) findViewById(R.id.anchor_title)).setText(getIntent().getStringExtra("room_title"));
        mTvMemberCount = (TextView) findViewById(R.id.anchor_member_count);
        showAudienceCount();
        TCUtils.blurBgPic(this, (ImageView) findViewById(R.id.anchor_background),
                getIntent().getStringExtra("cover_pic"), 0);
        mHeartLayout = (TCHeartLayout) findViewById(R.id.anchor_heart_layout);
        ListView listView = (ListView) findViewById(R.id.anchor_msg_list);
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, listView, mChatEntities);
        listView.setAdapter(mChatMsgListAdapter);
        findViewById(R.id.anchor_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.anchor_btn_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicBottomFragment music = MusicBottomFragment.newInstance();
                music.setLiveRoom(mLiveRoom);
                music.show(getSupportFragmentManager(), "music");
            }
        });

        if (TextUtils.isEmpty(roomId)) {
            Toast.makeText(this, R.string.anchor_create_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mLiveRoom = new MLVBLiveRoom();
        mLiveRoom.setSelfProfile(getIntent().getStringExtra("user_nick"), getIntent().getStringExtra("user_headpic"));
        mLiveRoom.setListener(this);
        EventBus.getDefault().register(this);
        mLiveRoom.startLocalPreview((TCVideoView) findViewById(R.id.anchor_video_view));
        mLiveRoom.createRoom(roomId, new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Toast.makeText(TCCameraAnchorActivity.this, R.string.anchor_create_failed, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onSuccess(String roomID) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLiveRoom != null) {
            EventBus.getDefault().unregister(this);
            mLiveRoom.exitRoom();
        }
    }

    /** The music sheet's choice: plays the track as background music, or stops it. */
    @Subscribe
    public void onMusicPlay(MusicPlayEvent event) {
        if (event.isPlay()) {
            mLiveRoom.playBGM(event.getMusicPath());
        } else {
            mLiveRoom.stopBGM();
        }
    }

    private void showAudienceCount() {
        mTvMemberCount.setText(getString(R.string.anchor_member_count, mAudienceCount));
    }

    /**
     * Adds a line to the message list: type 0 a viewer's chat under their name, type 1 a notice.
     */
    private void addMessage(String sender, String content, int type) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(sender);
        entity.setContent(content);
        entity.setType(type);
        mChatEntities.add(entity);
        mChatMsgListAdapter.notifyDataSetChanged();
    }

    private static String nameOf(String userName, String userID) {
        return TextUtils.isEmpty(userName) ? userID : userName;
    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        addMessage(nameOf(userName, userID), message, 0);
    }

    /**
     * Chat ("1") and danmaku ("5") show as chat lines and a like ("4") as a notice with a heart.
     * A gift ("6") is also sent as a room text, which shows it; other commands concern viewers.
     */
    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        if ("1".equals(cmd) || "5".equals(cmd)) {
            addMessage(nameOf(userName, userID), message, 0);
        } else if ("4".equals(cmd)) {
            addMessage(getString(R.string.anchor_notice), getString(R.string.anchor_praise, nameOf(userName, userID)), 1);
            mHeartLayout.addFavor();
        }
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
        mAudienceCount++;
        showAudienceCount();
        addMessage(getString(R.string.anchor_notice),
                getString(R.string.anchor_audience_enter, nameOf(audienceInfo.userName, audienceInfo.userID)), 1);
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
        if (mAudienceCount > 0) {
            mAudienceCount--;
        }
        showAudienceCount();
        addMessage(getString(R.string.anchor_notice),
                getString(R.string.anchor_audience_exit, nameOf(audienceInfo.userName, audienceInfo.userID)), 1);
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {
    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {
    }

    /** This screen takes no co-hosts; the request goes unanswered. */
    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onRoomPacket() {
    }

    @Override
    public void onRoomPk() {
    }

    @Override
    public void onRoomDestroy(String roomID) {
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    @Override
    public void onDebugLog(String log) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {
    }
}
