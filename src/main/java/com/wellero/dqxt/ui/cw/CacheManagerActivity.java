/*
 * Lists the regular files directly inside the external-storage Download folder, showing each name
 * and size. The user can delete one after confirming in a bottom dialog. The list is read from
 * disk when the screen is built and read again after each successful delete. No presenter is
 * involved.
 */
package com.wellero.dqxt.ui.cw;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.widget.ToolBarBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.dialog.BottomTipDialogHandler;
import com.wellero.dqxt.untils.FormatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下载管理：下载到 Download 目录的文件，可删除
 */
public class CacheManagerActivity extends MVPBaseActivity<BasePresenter> {

    private BaseQuickAdapter<File, BaseViewHolder> mAdapter;

    public static void start(CommonActivity activity) {
        activity.startActivity(new Intent(activity, CacheManagerActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_cache_manager;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.personal_down_manager)
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        RecyclerView rvCache = (RecyclerView) findViewById(R.id.rv_cache);
        rvCache.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the folder contents as they are when the screen opens.
        mAdapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_cache_file, listFiles()) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                helper.setText(R.id.tv_cache_name, item.getName())
                        .setText(R.id.tv_cache_size, FormatUtils.setBtoKB(item.length()));
                // The click listener is set on each bind, so it always captures the file of the
                // row being shown.
                helper.getView(R.id.tv_cache_delete).setOnClickListener(v -> delete(item));
            }
        };
        rvCache.setAdapter(mAdapter);
    }

    private List<File> listFiles() {
        // File::isFile leaves out subfolders. listFiles returns null when the folder is missing or
        // unreadable, and that becomes an empty list.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Download").listFiles(File::isFile);
        // Copying into an ArrayList gives the adapter a resizable list, since Arrays.asList is
        // fixed-size.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    private void delete(File file) {
        new BottomTipDialogHandler()
                .setListener(new BottomTipDialogHandler.TokePhotoDialogListener() {
                    @Override
                    public void sure() {
                        // The folder is reread only when delete returns true. A failed delete
                        // leaves the list unchanged and shows no message.
                        if (file.delete()) {
                            mAdapter.setNewData(listFiles());
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                })
                .showDialog(this, getString(R.string.cache_delete_tip, file.getName()));
    }
}
