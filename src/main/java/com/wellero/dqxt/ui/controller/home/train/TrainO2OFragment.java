/*
 * Lists face-to-face training items in a paged IRecyclerView and turns EventBus events from the
 * list into dialogs, presenter calls or a chat screen. initInjector reads the list type from the
 * arguments Bundle before Dagger injects TrainO2OFragPresenter. init then builds the adapter over
 * mList and attaches a PageListHelper. A SignupEvent opens a join dialog whose confirm button
 * calls subTrainConfirm with code 3, a NoJoinEvent opens a reason dialog whose submit uses code 5,
 * and an IntoGroupEvent opens ChatActivity. Events arrive only after registEventBus, and
 * onDestroyView drops the subscription.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.model.TrainO2OModel;
import com.wellero.dqxt.entity.type.ChatType;
import com.wellero.dqxt.helper.recyclerview.PageListHelper;
import com.wellero.dqxt.helper.recyclerview.RecyclerViewInit;
import com.wellero.dqxt.injector.components.DaggerTrainO2OFragComponent;
import com.wellero.dqxt.injector.modules.fragment.TrainO2OFragModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.ui.chat.ChatActivity;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2OFragPresenter;
import com.wellero.dqxt.ui.view.home.train.AdapterTrainsO2O;
import com.wellero.dqxt.ui.view.home.train.IntoGroupEvent;
import com.wellero.dqxt.ui.view.home.train.NoJoinEvent;
import com.wellero.dqxt.ui.view.home.train.SignupEvent;
import com.wellero.dqxt.untils.Session;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainO2OFragment extends MVPBaseFragment<TrainO2OFragPresenter> {
    @BindView(R.id.ircv_aplan)
    public IRecyclerView mIrcvTrainO2O;

    public AdapterTrainsO2O mAdapter;
    /**
     * Starts empty and is the list handed to the adapter in init.
     */
    public List<TrainO2OModel> mList = new ArrayList<>();
    /**
     * Read from the arguments in initInjector and passed to the adapter; it is 0 if the Bundle
     * lacks the key.
     */
    public int mType;
    private static final String TYPE = "type";

    /**
     * 点击报名按钮列表项的id
     */
    public int listItemId;

    /**
     * Created in init, so getPageListHelper returns null until init has run.
     */
    PageListHelper mPageListHelper;

    /**
     * The type travels in the arguments Bundle under TYPE, so it survives re-creation. initInjector reads
     * it back with the same key.
     */
    public static TrainO2OFragment getInstance(int type) {
        TrainO2OFragment instance = new TrainO2OFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_aplan;
    }

    @Override
    protected void initInjector() {
        // presenter 一建好就按 mType 取第一页，所以先读类型
        mType = getArguments().getInt(TYPE);
        DaggerTrainO2OFragComponent
                .builder()
                .studentHttpModule(new StudentHttpModule())
                .trainO2OFragModule(new TrainO2OFragModule(this))
                .build().inject(this);
    }

    @Override
    protected void init(View view) {
        mAdapter = new AdapterTrainsO2O(mContext, mList, mType);

        RecyclerViewInit.init(mContext, mIrcvTrainO2O, mAdapter, new LinearLayoutManager(mContext));
        mPageListHelper = new PageListHelper(mIrcvTrainO2O);
    }

    public PageListHelper getPageListHelper() {
        return mPageListHelper;
    }

    /**
     * The isRegistered check lets this be called more than once, since EventBus throws if the same
     * subscriber registers twice.
     */
    public void registEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Guarded the same way, so calling it while not registered does nothing.
     */
    public void unRegistEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the views are torn down stops the event handlers from building
        // dialogs for a fragment whose views are gone.
        unRegistEventBus();
        super.onDestroyView();
    }

    /**
     * Builds the refusal dialog. The back icon only dismisses it. Submit rejects an empty reason
     * with a toast; otherwise it dismisses the dialog and forwards the text and position.
     */
    private void notjoin(final int position) {
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setView(((TrainO2OActivity) mContext).getLayoutInflater().inflate(R.layout.dialog_traino2o_notjoin, null));
        alertDialog.show();
        Window win = alertDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setAttributes(lp);
        win.setContentView(R.layout.dialog_traino2o_notjoin);
        final ImageView imgBack = (ImageView) win.findViewById(R.id.img_traino2o_notjoin_back);
        final EditText edt = (EditText) win.findViewById(R.id.edt_traino2o_notjoin);
        final TextView tvSub = (TextView) win.findViewById(R.id.tv_traino2o_notjoin_sub);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                alertDialog.dismiss();
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (edt.getText().toString().equals("")) {
                    showShortToast(getString(R.string.reason_cannot_null));
                } else {
                    alertDialog.dismiss();
                    subnotjoinsake(edt.getText().toString(), position);
                }
            }
        });
    }

    private void subnotjoinsake(String msg, int position) {
        // Sends code 5 with the typed reason. -1 fills the type slot, which subjoin uses for the
        // checkbox result.
        mPresenter.subTrainConfirm(5, msg, -1, position);
    }


    /**
     * Sends code 3 with an empty message, the checkbox result as type, and the position unchanged.
     */
    private void subjoin(int type, int position) {
        mPresenter.subTrainConfirm(3, "", type, position);
    }

    /**
     * Builds the join dialog. Confirm sends one subTrainConfirm call and then dismisses; back only
     * dismisses.
     */
    private void join(final int position, int signup) {
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        Window win = alertDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setAttributes(lp);
        win.setContentView(R.layout.dialog_traino2o_join);
        final LinearLayout lyJoin = (LinearLayout) win.findViewById(R.id.ly_traino2o_join);
        final CheckBox cb = (CheckBox) win.findViewById(R.id.ck_traino2o_join);
        final TextView tvOk = (TextView) win.findViewById(R.id.tv_traino2o_join_ok);
        final TextView tvBack = (TextView) win.findViewById(R.id.tv_traino2o_join_back);
        // The checkbox row stays visible only for signup 1 or 2. For example, signup 0 or 3 hides
        // it, so the user never sees the option.
        if (signup != 2 && signup != 1) {
            lyJoin.setVisibility(View.GONE);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (cb.isChecked()) {
                    subjoin(2, position);
                } else {
                    subjoin(0, position);
                }

                alertDialog.dismiss();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                alertDialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignupEvent(SignupEvent event) {
        // The Session flag is set as soon as the event arrives, before the user confirms or
        // cancels the dialog.
        Session.initialize().updatagroup = true;
        listItemId = event.getListItemId();
        // The event's tpid goes into join's position parameter and on to subTrainConfirm.
        // getArranage() decides whether the checkbox row shows.
        join(event.getTpid(), event.getArranage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoJoinEvent(NoJoinEvent event) {
        // As with sign-up, the tpid travels as the position argument, here into the refusal
        // dialog.
        notjoin(event.getTpid());
    }

    /**
     * 进群
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntoGroupEvent(IntoGroupEvent event) {
        // Both the group id and the signed-in user's IM info must be present. If either is null, a
        // relogin toast shows instead of the chat.
        if (event.getGroupid() != null && Session.initialize().userInfo.getIminfo() != null) {
            // mContext is cast to TrainO2OActivity, so this fragment must sit inside that
            // activity, as notjoin also assumes.
            ChatActivity.startAction((TrainO2OActivity) mContext, event.getGroupid(), ChatType.O2O.getValue());
        } else {
            showShortToast(getString(R.string.data_err_be_relogin));
        }
    }
}
