/*
 * Builds the course-detail screen's network requests and passes each reply back to
 * CourseNewActivity. Every request starts from a fresh map holding Session's common parameters,
 * adds its own keys, goes through DatumModel, and is run through RxResultHelper so the subscriber
 * callbacks update the view. Building the presenter already starts work: it may send a play-count
 * request, and it opens a progress dialog that only the detail requests close. Posting or deleting
 * a comment leads into getCommentList, which reloads the list from page 1 using the view's paging
 * fields.
 */
package com.wellero.dqxt.ui.controller.cw;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.imgsel.ResponseInfo;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxMessageScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.model.VideoDetailModel;
import com.wellero.dqxt.entity.model.liveroom.LiveCommentModel;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.net.model.PlanctModel;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

public class CourseNewPresenter implements BasePresenter {
    private DatumModel datumModel;
    private CourseNewActivity mView;
    /**
     * Request map shared by comment, getCommentList, getDatumDetail and savePlayRecord. Each of
     * them replaces it with a new map before filling it, so a request never carries keys left by
     * an earlier one. getCwDetail uses a local map instead.
     */
    private HashMap<String, Object> params = new HashMap<>();
    private  PlanctModel planctModel;

    @Inject
    public CourseNewPresenter(CourseNewActivity view, DatumModel datumModel,PlanctModel planctModel) {
        this.mView = view;
        this.datumModel = datumModel;
        this.planctModel=planctModel;

        // mMediaType must already be set on the view, since equals is called on it. Every media
        // type except "pulicuplanStream" is counted through videoClick, using the view's dcsid.
        if (!mView.mMediaType.equals("pulicuplanStream")){
            videoClick(mView.getDcsid());
        }
        // The dialog opened here is closed by getCwDetail, on success and on error, and by
        // getDatumDetail on error. The other requests never close it.
        mView.startProgressDialog();
    }

    /**
     * 提交评论
     * @param dcsid
     * @param text
     */
    public void comment(Integer dcsid, String text){
        // dcsid is sent as a String here, while getCommentList sends it as an Integer.
        params=new HashMap<>();
        params.putAll(Session.initialize().getParam());
        params.put("dcsid",String.valueOf(dcsid));
        params.put("text", text);

        datumModel.comment(params)
                .compose(RxResultHelper.<String>io_main())
                .subscribe(new RxMessageScriber(){
                    @Override
                    protected void _onNext(String body) {
                        // On success the list is reloaded from page 1 with isRefresh set. The
                        // reload uses the view's dcsid, not the dcsid argument, so it fetches the
                        // list the view already holds.
                        mView.pagenum=1;
                        mView.isRefresh=true;
                        getCommentList(mView.dcsid,mView.pagenum);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showLongToast(message);
                    }
                });
    }

    /**
     * 获取评论列表
     * @param dcsid
     * @param pageNum
     */
    public void getCommentList(Integer dcsid , Integer pageNum){
        params=new HashMap<>();
        params.putAll(Session.initialize().getParam());
        params.put("dcsid",dcsid);
        params.put("pageNum",pageNum);
        // Pages hold 20 comments. pageNum counts from 1, since comment and delComment reset it to
        // 1 to get the first page.
        params.put("pageSize","20");
        datumModel.getCwCommentList(params)
                .compose(RxResultHelper.<JsonObject>handleResult())
                .subscribe(new RxDataScriber<JsonObject>(){
                    @Override
                    protected void _onNext(JsonObject body) {
                        // The reply's "pagelist" member is parsed into a PageBean of
                        // LiveCommentModel. The anonymous TypeToken subclass keeps the full
                        // generic type, so gson knows the type argument to fill.
                        PageBean<LiveCommentModel> list=gson.fromJson(body.get("pagelist"), new TypeToken<PageBean<LiveCommentModel>>(){}.getType());
                        mView.returnCommentSuccess(list);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showShortToast(e);
                    }
                });
    }

    /**
     * 视频播放统计
     * @param dcsid
     */
    private void videoClick(Integer dcsid){
        // The play count is fire-and-forget: both callbacks are empty, so neither success nor
        // failure reaches the view.
        datumModel.videoClick(dcsid).compose(RxResultHelper.<String>io_main()).subscribe(new RxMessageScriber() {
            @Override
            protected void _onNext(String body) {

            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * 获取详情
     * @param dcsid
     * @param gaid
     * @param gstid
     * @param src
     */
    public void getCwDetail( Integer dcsid,  Integer gaid,  Integer gstid,  Integer src){
        HashMap<String, Object> params=new HashMap<>();
        params.putAll(Session.initialize().getParam());
        params.put("dcsid", dcsid);
        // gaid and gstid are sent together. When gaid is non-null, gstid is put as well, even if
        // gstid is null; when gaid is null, neither is put. src is always put.
        if(gaid != null){
            params.put("gaid", gaid);
            params.put("gstid", gstid);
        }
        params.put("src", src);

        datumModel.getCwDetail(params)
                .compose(RxResultHelper.<VideoDetailModel>handleResult())
                .subscribe(new RxDataScriber<VideoDetailModel>(){
                    @Override
                    protected void _onNext(VideoDetailModel body) {
                        mView.stopProgressDialog();
                        mView.setView(body);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.stopProgressDialog();
                        mView.showShortToast(e);
                    }
                });
    }


    /**
     * 查询资料详情
     */
    public void getDatumDetail(Integer dcsid, Integer gaid, Integer gstid,Integer src) {
        params=new HashMap<>();
        params.putAll(Session.initialize().getParam());
        // The dcsid argument is sent under the key "ddid". gaid and gstid are always put, and src
        // only when it is non-null.
        params.put("ddid",dcsid);
        params.put("gaid",gaid);
        params.put("gstid",gstid);
        if(src != null){
            params.put("src", src);
        }
        datumModel.getDatumDetail(params)
                .compose(RxResultHelper.<VideoDetailModel>handleResult())
                .subscribe(new RxDataScriber<VideoDetailModel>() {
                    @Override
                    protected void _onNext(VideoDetailModel body) {
                        mView.setView(body);
                    }

                    // On error the progress dialog is closed and the message is shown.
                    @Override
                    protected void _onError(String message) {
                        mView.stopProgressDialog();
                        mView.showShortToast(message);
                    }
                });
    }

    /**
     * 收藏
     * @param dcsid
     * @param status
     */
    public void collect(Integer dcsid, Integer status){
        // The dcsid and status values go straight to DatumModel, without the Session parameter
        // map. On success the view's returnCollect handles the change.
        datumModel.collect(dcsid, status)
                .compose(RxResultHelper.<String>io_main())
                .subscribe(new RxMessageScriber(){
                    @Override
                    protected void _onNext(String body) {
                        mView.returnCollect();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }

    /**
     * 保存学习时长
     * @param time
     */
    public void savePlayRecord(Integer cwid,int time,Integer vvid,Integer srcid,Integer src, Integer gaid, Integer gstid){
        // cwid, time, vvid and src are always put. srcid, gaid and gstid are left out when null
        // (a query map takes no null value).
        params = new HashMap<>();
        params.putAll(Session.initialize().getParam());
        params.put("cwid",cwid);
        params.put("time",time);
        params.put("vvid",vvid);
        if(srcid != null){
            params.put("srcid",srcid);
        }
        params.put("src", src);
        if(gaid != null){
            params.put("gaid", gaid);
        }
        if(gstid != null){
            params.put("gstid", gstid);
        }

        datumModel.savePlayRecord(params)
                .compose(RxResultHelper.<String>io_main())
                .subscribe(new RxMessageScriber(){
                    @Override
                    protected void _onNext(String body) {
                        // isSave is cleared on both success and error, so the view's flag ends
                        // false however the request finishes.
                        mView.isSave=false;
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.isSave=false;
                    }
                });

    }

    public void delComment(int ducomid){
        // Like collect, this sends only the id, without the Session parameters, and the reply is
        // mapped to ResponseInfo.
        datumModel.delComment(ducomid)
                .compose(RxResultHelper.<ResponseInfo>io_main())
                .subscribe(new RxDataScriber<ResponseInfo>(){
                    @Override
                    protected void _onNext(ResponseInfo body) {
                        // After a delete, the comment list is reloaded from page 1, as after a
                        // new comment. Delete errors are shown as a toast.
                        mView.pagenum=1;
                        mView.isRefresh=true;
                        getCommentList(mView.dcsid,mView.pagenum);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showShortToast(e);
                    }
                });
    }

}
