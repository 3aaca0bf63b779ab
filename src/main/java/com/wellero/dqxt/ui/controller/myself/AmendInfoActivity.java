/*
 * Shows the user's name, unit, sex and avatar from Session and lets the user change the sex, the
 * avatar or, through AmendNameActivity, the name. An avatar change chains activities: camera or
 * gallery, then the system crop screen, then saving the cropped bitmap to temp1.jpg on external
 * storage and uploading it. onActivityResult tells each step apart by its request code. Both the
 * sex update and the upload report back through httpRequestResult, which changes Session and the
 * views only on a success code. The fields sex and userheaderphoto hold the pending value from the
 * request until that callback.
 */
package com.wellero.dqxt.ui.controller.myself;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnora.common.base.CommonActivity;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;
import com.wellero.dqxt.test.DqxtToast;
import com.wellero.dqxt.ui.view.common.CircleImageView;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.api.ApiMobileUser;
import com.wellero.dqxt.untils.api.ApiUser;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.tsz.afinal.FinalBitmap;

public class AmendInfoActivity extends BaseActivity implements View.OnClickListener,HttpRequestResult{
    private LinearLayout lyBack;
    private LinearLayout lyHeader,lyName,lyUnit,lySex;
    private CircleImageView imgHeader;
    private TextView tvName,tvUnit,tvSex;
    /**
     * Request codes that onActivityResult uses to tell the gallery pick, the camera shot, the crop
     * result and the name screen apart; each started activity must use a distinct one.
     */
    private static final int SYS_INTENT_IMAGE_REQUEST = 101;
    private static final int SYS_INTENT_CAMERA_REQUEST = 102;

    private static final int SYS_INTENT_RESULT_REQUEST = 103;
    private static final int AMENDNAME_INTENT_RESULT_REQUEST = 104;
    private static final int AMENDNAME_INTENT_AMENDNAME = 105;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Compared against resultCode; 0 is the value of Activity.RESULT_CANCELED, so a cancelled
     * camera, gallery or crop screen ends the chain there.
     */
    public static final int NONE = 0;

    /**
     * Sex label chosen in the dialog, kept so the success branch of httpRequestResult can copy it
     * into Session.
     */
    private String sex="";
    /**
     * Cropped avatar bitmap: set on the crop result, written to disk by amendUserHeaderImg and
     * shown only after the upload succeeds.
     */
    private Bitmap userheaderphoto=null;
    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, AmendInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amendinfo;
    }

    @Override
    public void init() {
        lyBack=(LinearLayout) findViewById(R.id.ly_amendinfo_back);
        lyHeader=(LinearLayout) findViewById(R.id.ly_amendinfo_headerimg);
        lyName=(LinearLayout) findViewById(R.id.ly_amendinfo_name);
        lyUnit=(LinearLayout) findViewById(R.id.ly_amendinfo_unit);
        lySex=(LinearLayout)findViewById(R.id.ly_amendinfo_sex);

        imgHeader=(CircleImageView) findViewById(R.id.img_amendinfo_headerimg);
        tvName=(TextView) findViewById(R.id.tv_amendinfo_name);
        tvUnit=(TextView) findViewById(R.id.tv_amendinfo_unit);
        tvSex=(TextView)findViewById(R.id.tv_amendinfo_sex);


        lyBack.setOnClickListener(this);
        lyName.setOnClickListener(this);
        lyUnit.setOnClickListener(this);
        lyHeader.setOnClickListener(this);
        lySex.setOnClickListener(this);

        // Name and sex come from userInfo, but the unit comes from user; the rest of the screen
        // reads and writes both Session objects.
        tvName.setText(Session.initialize().userInfo.getUserinfo().getUsrname());
        tvSex.setText(Session.initialize().userInfo.getUserinfo().getSex());
        tvUnit.setText(Session.initialize().user.getUnitname());

        FinalBitmap fb=FinalBitmap.create(this);
        // The session's random number is appended as a query parameter, so the URL changes
        // whenever that number changes, even for the same file name.
        fb.display(imgHeader,"http://images.example"+Session.initialize().userInfo.getUserinfo().getFname()+"?rand="+Session.initialize().randomnum);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ly_amendinfo_back:
                finish();
                break;
            case R.id.ly_amendinfo_name://修改姓名
                // When this screen returns, onActivityResult refreshes the name label from
                // Session, which AmendNameActivity updates on success.
                startActivityForResult(new Intent(this, AmendNameActivity.class), AMENDNAME_INTENT_RESULT_REQUEST);
                break;
            case R.id.ly_amendinfo_headerimg://修改头像
                amendHeaderImg();
                break;
            case R.id.ly_amendinfo_sex://修改性别
                amendSex();
                break;
            default:
                break;
        }
    }
    /**
     * 修改头像
     */
    private void amendHeaderImg(){
        // The dialog must be shown before its window is adjusted and given content; the width is
        // set to the full display width and the window is pinned to the bottom left, giving a
        // bottom sheet.
        final AlertDialog alertDialog= new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window win = alertDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.LEFT|Gravity.BOTTOM);
        lp.width=getWindowManager().getDefaultDisplay().getWidth();
        win.setAttributes(lp);
        win.setContentView(R.layout.dialog_amendinfo_amendheaderimg);

        TextView tvCamera=(TextView)win.findViewById(R.id.tv_dialog_amendheaderimg_camera);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                DqxtToast.setToast(getApplicationContext(),"拍照");

                // Without the camera permission, the capture is started from
                // onRequestPermissionsResult instead, matched by request code 3.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ActivityCompat.requestPermissions(AmendInfoActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            3);
                } else {
                    //调用系统相机
                    Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the full photo to temp1.jpg on external storage; the
                    // camera branch of onActivityResult reads that same path.
                    intent_camera.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), "temp1.jpg"))
                    );
                    startActivityForResult(intent_camera, SYS_INTENT_CAMERA_REQUEST);
                }
            }
        });
        TextView tvAlbum=(TextView)win.findViewById(R.id.tv_dialog_amendheaderimg_album);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                DqxtToast.setToast(getApplicationContext(),"相册");
                Intent intent = new Intent();
                /**
                 * 设置intent选择类型
                 */
                intent.setType(IMAGE_UNSPECIFIED);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, SYS_INTENT_IMAGE_REQUEST);
            }
        });
        TextView tvBack=(TextView) win.findViewById(R.id.tv_dialog_amendheaderimg_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }
    /**
     * 修改性别
     */
    private void amendSex(){
        final AlertDialog alertDialog= new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window win = alertDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.LEFT|Gravity.BOTTOM);
        lp.width=getWindowManager().getDefaultDisplay().getWidth();
        win.setAttributes(lp);
        win.setContentView(R.layout.dialog_amendinfo_amendsex);

        // The first label holds the current choice; tapping the second one swaps the two texts, so
        // the choice flips on every tap.
        final TextView tvSex1=(TextView)win.findViewById(R.id.tv_dialog_amendsex1);
        final TextView tvSex2=(TextView) win.findViewById(R.id.tv_dialog_amendsex2);
        tvSex2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tvSex1.getText().toString().equals("男")){
                    tvSex1.setText("女");
                    tvSex2.setText("男");
                }else{
                    tvSex1.setText("男");
                    tvSex2.setText("女");
                }
            }
        });
        TextView tvOk=(TextView)win.findViewById(R.id.tv_dialog_amendsex_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first label decides the request value: "男" sends 1, anything else sends 2,
                // and the matching label is stored for the success callback.
                if(tvSex1.getText().toString().equals("男")){
                    setSex(1);
                    sex="男";
                }else{
                    setSex(2);
                    sex="女";
                }
                alertDialog.dismiss();
            }
        });
        TextView tvBack=(TextView) win.findViewById(R.id.tv_dialog_amendsex_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 剪切图片
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        // Asks the system crop activity for a 1:1 area scaled to 64×64 and, with return-data set,
        // returns the bitmap itself in the extras under the key "data" rather than as a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 64);
        intent.putExtra("outputY", 64);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, SYS_INTENT_RESULT_REQUEST);
    }

    /**
     * 返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The name screen's result is used whatever its result code, so the label is refreshed
        // even when the user backs out without saving.
        if (requestCode==AMENDNAME_INTENT_RESULT_REQUEST){
            tvName.setText(Session.initialize().user.getUsername());
        }else{
            // For every other request the chain stops on a cancelled result.
            if (resultCode == NONE)
                return;
            // 拍照
            if (requestCode == SYS_INTENT_CAMERA_REQUEST) {
                /**
                 * 将照片存放在sdCard 根目录
                 */
                File picture = new File(Environment
                        .getExternalStorageDirectory() + "/temp1.jpg");
                startPhotoZoom(Uri.fromFile(picture));
            }

            // From here on, both the gallery Uri and the crop bitmap come from data, so there is
            // nothing left to do without it.
            if (data == null)
                return;

            /**
             * 拿到相册返回的数据调用剪切
             */
            if (requestCode == SYS_INTENT_IMAGE_REQUEST){
                startPhotoZoom(data.getData());
            }
            /**
             * 返回结果
             */
            if (requestCode == SYS_INTENT_RESULT_REQUEST) {
                // Only a cropped bitmap under "data" leads to an upload; a crop without one is
                // dropped silently.
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.getParcelable("data") != null) {
                    Bitmap photo = bundle.getParcelable("data");
                    ByteArrayOutputStream baos= new ByteArrayOutputStream();
                    // Kept in the field so amendUserHeaderImg can save it and the success callback
                    // can show it.
                    userheaderphoto=photo;
                    photo.compress(Bitmap.CompressFormat.JPEG , 75, baos);
                    amendUserHeaderImg();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 设置性别
     */
    private void setSex(int sex){
        // The same update call that the name and phone screens make with other first arguments;
        // here the value 1 or 2 is sent as a string.
        ApiUser.updatainfo(1,sex+"",this);
    }
    /**
     * 请求返回结果
     */
    @Override
    public void httpRequestResult(Object... params) {
        // params[0] is always the result code; on the failure codes params[1] is cast to the
        // message string to show.
        switch ((int)params[0]){
            case HttpRequestResultCode.USER_UPDATAINFO_SUCCESS://修改性别成功
                DqxtToast.setToast(getApplicationContext(),"性别修改成功");
                // Both Session copies are updated so other screens and this one read the new
                // label.
                Session.initialize().user.setUsersex(sex);
                Session.initialize().userInfo.getUserinfo().setSex(sex);
                tvSex.setText(Session.initialize().userInfo.getUserinfo().getSex());
                break;
            case HttpRequestResultCode.USER_UPDATAINFO_FAIL://修改性别失败
                DqxtToast.setToast(getApplicationContext(),(String)params[1]);
                break;

            case HttpRequestResultCode.MOBILEUSER_AMENDUSERHEADERIMG_SUCCESS://修改头像成功
                DqxtToast.setToast(getApplicationContext(),"头像修改成功");
                // Shows the cropped bitmap locally instead of reloading it; Session keeps it for
                // other screens.
                if(userheaderphoto!=null){
                    imgHeader.setImageBitmap(userheaderphoto);
                    Session.initialize().userheaderphoto=userheaderphoto;
                }

                break;
            case HttpRequestResultCode.MOBILEUSER_AMENDUSERHEADERIMG_FAIL://修改头像失败
                DqxtToast.setToast(getApplicationContext(),(String)params[1]);
                break;
            default:
                break;
        }
    }
    /**
     * 修改用户头像
     */
    private void amendUserHeaderImg(){
        // Overwrites the same temp1.jpg the camera used, now with the cropped bitmap at full JPEG
        // quality.
        File file=new File(Environment.getExternalStorageDirectory() + "/temp1.jpg");
        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return ;
        }
        // The stream is flushed and closed before the upload so the file is complete; if opening,
        // flushing or closing fails, the stack trace is printed and nothing is uploaded.
        userheaderphoto.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                fOut.close();
            } catch (IOException ignored) {
            }
            return ;
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
            return ;
        }
        ApiMobileUser.amendUserHeaderImg(file,this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 3 matches the camera permission request; when it is granted, the same
        // capture as in the dialog starts, and a denial does nothing.
        if (3 == requestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            //调用系统相机
            Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent_camera.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), "temp1.jpg"))
            );
            startActivityForResult(intent_camera, SYS_INTENT_CAMERA_REQUEST);
        }
    }
}
