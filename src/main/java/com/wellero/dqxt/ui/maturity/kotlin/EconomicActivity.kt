/*
 * Shows an introduction screen for the economic indicator assessment: a toolbar with a back
 * button, an image fitted to the screen width and a join button. init builds the toolbar, decodes
 * the image resource and scales it against the display width before showing it. The join handler
 * reads the current user from Session and checks the role with JugeUtils. If the check fails it
 * shows a dialog and stays here; otherwise it opens EconomicTestActivity.
 */
package com.wellero.dqxt.ui.maturity.kotlin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView

import butterknife.OnClick

import com.alnora.common.base.BasePresenter
import com.alnora.common.base.CommonActivity
import com.alnora.common.widget.CustomDialog
import com.alnora.common.widget.ToolBarBuilder
import com.wellero.dqxt.R
import com.wellero.dqxt.base.MVPBaseActivity
import com.wellero.dqxt.untils.JugeUtils
import com.wellero.dqxt.untils.Session

import org.jetbrains.anko.startActivity

class EconomicActivity : MVPBaseActivity<BasePresenter>() {

    /**
     * Resolved on first access, which happens inside init, so the lookup runs once.
     */
    private val imageView by lazy { findViewById(R.id.img_economic) as ImageView }

    companion object {
        fun startAction(activity: CommonActivity) {
            activity.startActivity<EconomicActivity>()
        }
    }

    /**
     * Nothing is injected here, so no presenter is built for this screen.
     */
    override fun initInjector() {
    }

    override fun getLayoutId(): Int {
        return R.layout.act_economic
    }

    override fun init() {

        ToolBarBuilder(this)
                .setTitle(R.string.key_title_economic)
                .setNavigationIcon(R.drawable.ic_back)
                .setNavigationOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onBackPressed()
                    }
                })

        var bitmap = BitmapFactory.decodeResource(mContext.resources, R.mipmap.pic_economic_index)
        val dm = DisplayMetrics()

        windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth: Int = dm.widthPixels

        // Scale the image down to the screen width, keeping its aspect ratio
        imageView.apply {
            // Images no wider than the screen are shown at their decoded size and are never
            // enlarged.
            if (bitmap.width > screenWidth) {
                // Despite its name, this is the new height in pixels. Multiplying before dividing
                // keeps integer precision: a 2160x3000 bitmap on a 1080-pixel screen gives
                // 3000*1080/2160 = 1500, so it becomes 1080x1500.
                var scale = bitmap.height * screenWidth / bitmap.width
                bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, scale, true)
            }
            setImageBitmap(bitmap)
        }


    }


    @OnClick(R.id.tv_to_join)
    fun toJoin() {
        var user = Session.initialize().user

        // Without permission the test screen is never opened; the early return leaves the user on
        // this page.
        if (!JugeUtils.hasPermission(user.role)) {
            var builder = CustomDialog.Builder(this, R.style.CustomProgressDialog);
            builder.setTitle(R.string.msg_title_maturity_permission)
                    .setPositiveButton(R.string.confirm, View.OnClickListener {
                        // The button closes the dialog through the builder it was created from.
                        builder.dismiss();
                    }).setCanceledOnTouchOutside(true).create().show()
            return
        }
        EconomicTestActivity.startAction(this)
    }

}
