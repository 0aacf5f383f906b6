/*
 * Runs a face liveness check, uploads one captured frame to Qiniu storage and returns the stored
 * key to the caller. onCreate initializes the face SDK, picks three random actions, applies the
 * detection settings and builds the upload manager. When the base class reports success, one
 * base64 frame is decoded to a Bitmap, written as a JPEG in the cache dir and uploaded with a
 * token fetched from the server. After the upload callback the activity sets RESULT_OK with type 1
 * and imgUrl, then finishes.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.gyf.barlibrary.ImmersionBar;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    List<LivenessTypeEnum> livenessTypeEnums;
    /**
     * Pool of actions for the random liveness sequence; onCreate only draws from its first six
     * entries.
     */
    private LivenessTypeEnum[] TYPE = new LivenessTypeEnum[]{LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth,
            LivenessTypeEnum.HeadUp, LivenessTypeEnum.HeadDown, LivenessTypeEnum.HeadLeft,
            LivenessTypeEnum.HeadRight, LivenessTypeEnum.HeadLeftOrRight};
    private UploadManager mUploadManager;
    /**
     * Stored key of the last upload; stays empty until an upload response carries a "key".
     */
    String mUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().init();
        // 初始化
        FaceSDKManager.getInstance().initialize(this, "YOUR_FACE_LICENSE_ID", "com.pv.penguin");
        livenessTypeEnums = new ArrayList<>();
        Random random = new Random();
        // Draws three actions with replacement, so the same action can be asked for more than
        // once.
        for (int i = 0; i < 3; i++) {
            int index = random.nextInt(6);
            livenessTypeEnums.add(TYPE[index]);
        }
        setFaceConfig();

        initQCloud();
    }

    /**
     * Files above the 1 MB threshold are uploaded in 512 KB chunks; smaller ones are sent in one
     * request. The connect and response timeouts are 10 and 20.
     */
    private void initQCloud() {
        //配置
        Configuration config = GeneralUtil.storageHost(new Configuration.Builder())
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .responseTimeout(20)          // 服务器响应超时
                .build();
        mUploadManager = new UploadManager(config);
    }

    /**
     * 设置随机的活体动作及检测参数
     */
    private void setFaceConfig() {
        // Changes the SDK's current config object in place, then sets it again so the SDK uses the
        // new values.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 设置活体动作，LivenessTypeEnum中每个值都是一个动作

        config.setLivenessTypeList(livenessTypeEnums);
        // 设置活体动作是否随机
        config.setLivenessRandom(true);
        config.setBlurnessValue(0.5f);
        config.setBrightnessValue(40);
        config.setCropFaceValue(400);
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setOcclusionValue(0.5f);
        config.setCheckFaceQuality(true);
        config.setFaceDecodeNumberOfThreads(2);

        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // 活体检测成功，上传采集到的图片
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            Bitmap bitmap = saveImage(base64ImageMap);
            for (Map.Entry<String, String> entry : base64ImageMap.entrySet()) {
                String imgBase64 = entry.getValue();
            }
            // The frame is compressed to a file because the upload manager is given a File.
            File file = getFile(bitmap);
            updateImg(file);
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            ToastUtil.toastShortMessage(getString(R.string.other_cjchaoshi));
        }
    }

    public void updateImg(File file) {
        // A fresh upload token is fetched for each upload; the upload starts only in onSuccess.
        HttpUtils.getToken(new SubscriberRes<Token>(null) {
            @Override
            public void onSuccess(Token record) {
                System.out.println("qiuniuyuntoken02: received");
                String token = record.token;
                // A null key lets the storage service choose the object name, which is then read
                // back from the response.
                mUploadManager.put(file, null, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // response is null when the upload fails
                        if (response != null) {
                            try {
                                mUrl = response.getString("key");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success" + mUrl);
                        } else {
                            Log.e("qiniu", "Upload Fail" + mUrl);
                        }
                        Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                        // The result is set and the activity finishes whether the upload worked or
                        // not. On failure imgUrl carries mUrl as it was before, which starts out
                        // empty.
                        Intent intent = new Intent();
                        intent.putExtra("type", 1);
                        intent.putExtra("imgUrl", mUrl);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, null);
            }

            @Override
            public void completeDialog() {
            }
        }, null);
    }

    /**
     * 将bitmap压缩为JPEG并写入应用缓存目录中的文件
     *
     * @param bitmap
     * @return
     */
    public File getFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int x = 0;
            byte[] b = new byte[1024 * 100];
            while ((x = is.read(b)) != -1) {
                fos.write(b, 0, x);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return file;
    }

    /**
     * 将第一张base64图片转换为bitmap
     *
     * @param images
     */
    private Bitmap saveImage(HashMap<String, String> images) {
        Bitmap bitmap = null;
        Set<Map.Entry<String, String>> entrys = images.entrySet();
        mImageLayout.removeAllViews();
        for (Iterator<Map.Entry<String, String>> it = entrys.iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            bitmap = base64ToBitmap(entry.getValue());
            return bitmap;
        }
        return bitmap;
    }

    /**
     * 将base64字符串解码为bitmap
     *
     * @param string
     * @return
     */
    private static Bitmap base64ToBitmap(String string) {
        // NO_WRAP expects the base64 text without line breaks; BitmapFactory returns null if the
        // bytes are not a decodable image.
        byte[] bitmapArray = Base64Utils.decode(string, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    @Override
    public void finish() {
        super.finish();
    }

}
