/*
 * Collects a contact name, phone number and sex for project piid and passes the submission to the
 * presenter. init reads piid, turns radio choices into sex, and keeps the confirm button enabled
 * only while both text fields are non-empty. toComfirm also checks the phone with
 * Session.isMobileNO before calling mPresenter.apply, and the getters expose the inputs to any
 * caller. applySuccess shows a toast, closes ProjectDetailActivity through AppManager and finishes
 * this screen, so going back skips the detail page.
 */
package com.wellero.dqxt.ui.report;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.utils.AppManager;
import com.alnora.common.utils.KeyBoardUtil;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.injector.components.DaggerProjectSignUpComponent;
import com.wellero.dqxt.injector.modules.activity.ProjectSignupModule;
import com.wellero.dqxt.injector.modules.http.ProjectHttpModule;
import com.wellero.dqxt.ui.report.prensenter.ProjectSignUpPrensenter;
import com.wellero.dqxt.untils.Session;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class ProjectSignUpActivity extends MVPBaseActivity<ProjectSignUpPrensenter> {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rg_project_sign)
    RadioGroup rgProjectSign;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private int piid;
    /**
     * Starts at 1 and changes only when the radio selection changes.
     */
    private int sex = 1;

    public static void startAction(CommonActivity activity, int piid) {
        Intent intent = new Intent(activity, ProjectSignUpActivity.class);
        intent.putExtra("piid", piid);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_projectsignup;
    }

    @Override
    protected void init() {
        piid = getIntent().getIntExtra("piid", -1);

        new ToolBarBuilder(this)
                .setTitle("联系方式")
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());

        rgProjectSign.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rc = (RadioButton) findViewById(group.getCheckedRadioButtonId());
            // The value is the checked button's tag parsed as an int, so each radio button's tag
            // must hold an integer string.
            this.sex = Integer.parseInt(rc.getTag().toString());
        });

        Observable<CharSequence> observableAccount = RxTextView.textChanges(etName);
        Observable<CharSequence> observablePassword = RxTextView.textChanges(etPhone);
        // combineLatest emits only after both fields have emitted, and textChanges emits the
        // current text when subscribed, so the button state is set at once.
        Observable.combineLatest(observableAccount, observablePassword, new BiFunction<CharSequence, CharSequence, Boolean>() {

            @Override
            public Boolean apply(@NonNull CharSequence charSequence, @NonNull CharSequence charSequence2) throws Exception {

                // Reads the fields directly instead of the emitted sequences; for example, name
                // "A" with an empty phone yields false and disables the button.
                return (!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString()));
            }
        })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        btnConfirm.setEnabled(aBoolean);
                    }
                });

        KeyBoardUtil.hideKeybordWithViewid(R.id.ly_all, this);
    }

    @Override
    protected void initInjector() {
        DaggerProjectSignUpComponent.builder()
                .projectHttpModule(new ProjectHttpModule())
                .projectSignupModule(new ProjectSignupModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.btn_confirm)
    public void toComfirm() {
        // The enabled button only guarantees non-empty text, so a phone such as "123" still
        // reaches here and gets the correction toast.
        if (Session.isMobileNO(getPhone()) && !TextUtils.isEmpty(getName())) {
            mPresenter.apply();
        } else {
            showShortToast("请确认信息填写正确");
        }
    }

    public void applySuccess() {
        showShortToast("申报成功");
        AppManager.getAppManager().finishActivity(ProjectDetailActivity.class);
        finish();
    }

    public String getPhone() {
        return etPhone.getText().toString();
    }

    public String getName() {
        return etName.getText().toString();
    }

    public int getSex() {
        return sex;
    }

    /**
     * Returns piid under the getter name getPpid.
     */
    public int getPpid() {
        return piid;
    }
}
