/*
 * Shows the introduction screen for the maturity assessment. It has a toolbar with a back button,
 * an image and a join button, and no presenter, since it extends KBaseEasyActivity. init decodes
 * the image resource and shows it either unchanged or after passing it through ImageSizeChange,
 * depending on the EGL query. The join handler uses the same Session and JugeUtils role check as
 * the economic screen. On failure it shows a dialog; on success it opens MaturityTestActivity.
 */
package com.wellero.dqxt.ui.maturity.kotlin

import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView

import butterknife.OnClick

import com.alnora.common.base.CommonActivity
import com.alnora.common.utils.imagesize.EGLUtils
import com.alnora.common.utils.imagesize.ImageSizeChange
import com.alnora.common.widget.CustomDialog
import com.alnora.common.widget.ToolBarBuilder
import com.wellero.dqxt.R
import com.wellero.dqxt.base.KBaseEasyActivity
import com.wellero.dqxt.untils.JugeUtils
import com.wellero.dqxt.untils.Session

import org.jetbrains.anko.startActivity

class MaturityActivity : KBaseEasyActivity() {

    private val imageView by lazy { findViewById(R.id.img_maturity) as ImageView }

    companion object {
        fun startAction(activity: CommonActivity) {
            activity.startActivity<MaturityActivity>()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_maturity
    }

    override fun init() {

        ToolBarBuilder(this)
                .setTitle(R.string.title_maturity)
                .setNavigationIcon(R.drawable.ic_back)
                .setNavigationOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onBackPressed()
                    }
                })
        var bitmap = BitmapFactory.decodeResource(mContext.resources, R.mipmap.pic_maturity)
        val dm = DisplayMetrics()

        windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth: Int = dm.widthPixels

        // Resize the image only when a maximum EGL texture size is reported
        imageView.apply {
            // A result of 0 keeps the decoded bitmap exactly as it is. Any other value replaces it
            // with the bitmap returned by ImageSizeChange().chage.
            bitmap = if (EGLUtils.getMaxTextureEgl14() == 0){
                bitmap
            }else{
                ImageSizeChange().chage(bitmap)
            }
            setImageBitmap(bitmap)
        }
    }


    @OnClick(R.id.tv_to_join)
    fun onViewClicked() {
        var user = Session.initialize().user

        // Without permission the dialog is shown and the early return keeps the test screen from
        // opening.
        if (!JugeUtils.hasPermission(user.role)) {
            var builder = CustomDialog.Builder(this, R.style.CustomProgressDialog);
            builder.setTitle(R.string.msg_title_maturity_permission)
                    .setPositiveButton(R.string.confirm, View.OnClickListener {
                        // The button closes the dialog through the builder it was created from.
                        builder.dismiss();
                    }).setCanceledOnTouchOutside(true).create().show()
            return
        }

        MaturityTestActivity.startAction(this)
    }
}
