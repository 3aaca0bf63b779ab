/*
 * Opens a live room by id: it fetches the current live banner and shows it only if the banner's
 * room id matches the id passed in. If that room is playing, the player starts on its live URL;
 * any other status shows the start time instead. The player's pause and destroy are called from
 * the activity's onPause and onDestroy.
 */
package com.wellero.dqxt.ui.media.liveplayer;

import android.content.Intent;
import android.widget.TextView;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.widget.ToolBarBuilder;
import com.example.video.media.IjkPlayerView;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.LiveBannerBean;
import com.wellero.dqxt.entity.bean.LiveRoomBean;
import com.wellero.dqxt.entity.type.LiveStatus;
import com.wellero.dqxt.net.service.BannerService;

/**
 * 直播间：正在直播时播放直播流，未开始时显示开播时间
 */
public class MediaActivity extends MVPBaseActivity {

    private IjkPlayerView mPlayerView;
    /**
     * -1 when the intent has no lrid extra.
     */
    private int lrid;

    public static void startAction(MVPBaseActivity activity, int lrid, int status) {
        Intent intent = new Intent(activity, MediaActivity.class);
        intent.putExtra("lrid", lrid);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_media;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_act_liveroom)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        mPlayerView = (IjkPlayerView) findViewById(R.id.player_view);
        lrid = getIntent().getIntExtra("lrid", -1);
        Api.getApi(ApiType.DOMAIN, BannerService.class).getLiveBanner()
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<LiveRoomBean>() {
                    @Override
                    protected void _onNext(LiveRoomBean body) {
                        LiveBannerBean room = body.getRoom();
                        // The banner carries one room; if it is missing or has another id, the
                        // title and time keep their layout values and nothing plays.
                        if (room != null && room.getLrid() == lrid) {
                            show(room);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }

    private void show(LiveBannerBean room) {
        ((TextView) findViewById(R.id.tv_title)).setText(room.getTitle());
        TextView tvTime = (TextView) findViewById(R.id.tv_time);
        // Only a status equal to the PLAYING type initialises the player and starts it as a live
        // stream.
        if (room.getStatus() == LiveStatus.PLAYING.getType()) {
            tvTime.setText(R.string.txt_living);
            mPlayerView.init().setIsLiving(true).setVideoPath(room.getLiveurl()).start();
        } else {
            // The start time is followed by the live caption text.
            tvTime.setText(room.getStartTime().concat(getString(R.string.txt_live)));
        }
    }

    @Override
    protected void onPause() {
        // The player is paused before the activity's own pause, and destroyed before
        // super.onDestroy, so it is shut down first in each case.
        mPlayerView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mPlayerView.onDestroy();
        super.onDestroy();
    }
}
