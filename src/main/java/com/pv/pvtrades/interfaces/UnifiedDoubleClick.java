/*
 * Its only method carries the double-click library's ACancelActivity annotation, which names
 * TCAudienceActivity.
 */
package com.pv.pvtrades.interfaces;

import com.liys.doubleclicklibrary.click.annotation.ACancelActivity;
import com.pv.pvtrades.chat.liveroom.audience.TCAudienceActivity;

public interface UnifiedDoubleClick {
    /**
     * 取消 播放器资源使用 例如启动其他Activity要取消播放器的调用
     */
    @ACancelActivity(activitys = TCAudienceActivity.class)
    void cancelActivity();
}
