package com.wellero.dqxt.ui.account.modify;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxMessageScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.helper.chat.UserUtil;
import com.wellero.dqxt.net.model.AccountModel;
import com.wellero.dqxt.net.service.AccountService;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.api.ApiMobileUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 个人资料：头像（从相册选图上传）、姓名、单位、性别（可改）
 */
public class SetInfoActivity extends MVPBaseActivity<BasePresenter> {

    private static final int REQUEST_IMAGE = 101;

    private AccountModel accountModel;
    private ImageView imgAvatar;
    private TextView tvSex;

    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, SetInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_set_info;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_set_info)
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        accountModel = new AccountModel(Api.getApi(ApiType.DOMAIN, AccountService.class));
        imgAvatar = (ImageView) findViewById(R.id.img_set_avatar);
        tvSex = (TextView) findViewById(R.id.tv_set_sex);
        ((TextView) findViewById(R.id.tv_set_name)).setText(Session.initialize().userInfo.getUserinfo().getUsrname());
        ((TextView) findViewById(R.id.tv_set_unit)).setText(Session.initialize().user.getUnitname());
        tvSex.setText(Session.initialize().userInfo.getUserinfo().getSex());
        showAvatar();
        findViewById(R.id.ly_set_avatar).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_IMAGE);
        });
        findViewById(R.id.ly_set_sex).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(new String[]{"男", "女"}, (dialog, which) -> modifySex(which + 1))
                .show());
    }

    private void showAvatar() {
        UserUtil.getInstance().setUserAvatar(this, Session.initialize().userInfo.getIminfo().getIm(), imgAvatar);
    }

    /**
     * 性别：1 男，2 女
     */
    @SuppressWarnings("unchecked")
    private void modifySex(int sex) {
        String label = sex == 1 ? "男" : "女";
        accountModel.modifySex(sex)
                .compose(RxResultHelper.io_main())
                .subscribe(new RxMessageScriber() {
                    @Override
                    protected void _onNext(String message) {
                        Session.initialize().userInfo.getUserinfo().setSex(label);
                        Session.initialize().user.setUsersex(label);
                        tvSex.setText(label);
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = new File(getCacheDir(), "avatar.jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                showShortToast(R.string.avatar_read_fail);
                return;
            }
            uploadAvatar(file);
        }
    }

    /**
     * 上传头像，成功后重新取个人资料（新的头像地址）
     */
    @SuppressWarnings("unchecked")
    private void uploadAvatar(File file) {
        accountModel.modifyAvatar(file)
                .compose(RxResultHelper.io_main())
                .subscribe(new RxMessageScriber() {
                    @Override
                    protected void _onNext(String message) {
                        ApiMobileUser.getInfo(params -> {
                            if ((int) params[0] == 103) {
                                showAvatar();
                            } else {
                                showShortToast((String) params[1]);
                            }
                        });
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }
}
