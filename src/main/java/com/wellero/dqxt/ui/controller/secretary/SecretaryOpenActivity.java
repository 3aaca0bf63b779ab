/*
 * Shows one document: its name, size, icon and a preview, with buttons to download it or open the
 * local copy in another app. It starts either from a FileModel for a server file, or from a path
 * and suffix for a file already on disk. initInjector builds the PDFDownloadBundle and image url
 * before the presenter exists. init then finds the local file and decides which buttons show. The
 * presenter reports back through displayPreview, downOnErr and downloadFinished.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.net.ApiType;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PDFDownloadBundle;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretaryOpenPresenter;
import com.wellero.dqxt.ui.home.adapter.SecretaryAdapter;
import com.wellero.dqxt.untils.FormatUtils;

import java.io.File;

/**
 * 打开文档：预览，下载到 Download 目录后用其他应用打开。
 * 也可直接打开已下载的文件（extra "filename" 路径、"suffix" 后缀）
 */
public class SecretaryOpenActivity extends MVPBaseActivity<SecretaryOpenPresenter> {

    @BindView(R.id.ly_content)
    LinearLayout lyContent;
    @BindView(R.id.img_file)
    ImageView imgFile;
    @BindView(R.id.tv_filename)
    TextView tvFilename;
    @BindView(R.id.tv_filesize)
    TextView tvFileSize;
    @BindView(R.id.btn_file_download)
    Button btnDown;
    @BindView(R.id.btn_file_open)
    Button btnOpen;
    @BindView(R.id.tv_download)
    TextView tvLoading;
    @BindView(R.id.progress_download)
    public ProgressBar proLoading;
    @BindView(R.id.img_cancle_download)
    ImageView imgCancleDownload;
    @BindView(R.id.img_download_restart)
    ImageView imgDownloadReStart;
    @BindView(R.id.ly_downloading)
    LinearLayout lyLoading;
    @BindView(R.id.wv_detail)
    public WebView wvDetail;
    @BindView(R.id.img_detail)
    public ImageView imgDetail;

    /**
     * 文档类型 1..7 的后缀，与 SecretaryOpenPresenter.switchFileType 一致
     */
    private static final String[] SUFFIX = {"", "pdf", "docx", "pptx", "xlsx", "jpg", "png", "txt"};

    /**
     * Set only when a FileModel was passed; null means the screen opened a local file by path.
     */
    public PDFDownloadBundle pdfbl;
    /**
     * Full address of the document: the API domain followed by the file's documenturl.
     */
    public String imgurl;
    /**
     * Where the download lands, or where the passed local file lives; whether it exists decides
     * which button shows.
     */
    private File localFile;
    /**
     * Extension without a dot, used to look up the MIME type when opening.
     */
    private String suffix;

    public static void startAction(CommonActivity activity, FileModel file) {
        Intent intent = new Intent(activity, SecretaryOpenActivity.class);
        intent.putExtra("file", file);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secretaryopen;
    }

    @Override
    protected void initInjector() {
        FileModel file = (FileModel) getIntent().getSerializableExtra("file");
        if (file != null) {
            pdfbl = new PDFDownloadBundle(file);
            imgurl = ApiType.DOMAIN.getUrl() + file.getDocumenturl();
        }
        // 没有 ddid（已下载的文件）时不预览
        mPresenter = new SecretaryOpenPresenter(this, pdfbl == null || pdfbl.getDdid() == null ? 0 : pdfbl.getDdid());
    }

    @Override
    protected void init() {
        String name;
        if (pdfbl != null) {
            // A null documenttype becomes 0, giving an empty suffix and ICON[0]. Types 1 to 7
            // index both SUFFIX and SecretaryAdapter.ICON.
            int type = pdfbl.getDocumenttype() == null ? 0 : pdfbl.getDocumenttype();
            suffix = SUFFIX[type];
            name = pdfbl.getName();
            // SecretaryOpenPresenter.savePath builds the path from dcsid, name and suffix, so the
            // same document always maps to the same file.
            localFile = new File(SecretaryOpenPresenter.savePath(pdfbl.getDcsid(), pdfbl.getName(), suffix));
            imgFile.setImageResource(SecretaryAdapter.ICON[type]);
            tvFileSize.setText(pdfbl.getDocumentsize() == null ? "" : FormatUtils.setBtoKB(pdfbl.getDocumentsize()));
        } else {
            // The "filename" extra is required in this branch, since File's constructor rejects a
            // null path with NullPointerException.
            localFile = new File(getIntent().getStringExtra("filename"));
            suffix = getIntent().getStringExtra("suffix");
            name = localFile.getName();
        }
        new ToolBarBuilder(this)
                .setTitle(name)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> finish());
        tvFilename.setText(name);
        boolean downloaded = localFile.exists();
        // Download is offered only for a server file not yet on disk. A local file (pdfbl null)
        // never shows it.
        btnDown.setVisibility(downloaded || pdfbl == null ? View.GONE : View.VISIBLE);
        // Open shows only when the file is already on disk; otherwise downloadFinished reveals it
        // later.
        btnOpen.setVisibility(downloaded ? View.VISIBLE : View.GONE);
        lyLoading.setVisibility(View.GONE);
        // 下载不能中途取消
        imgCancleDownload.setVisibility(View.GONE);
        btnDown.setOnClickListener(v -> download());
        // Restart runs the same download again from zero progress.
        imgDownloadReStart.setOnClickListener(v -> download());
        btnOpen.setOnClickListener(v -> open());
    }

    private void download() {
        // Resets the whole progress row before the presenter starts. A retry after downOnErr then
        // begins at 0 with the restart icon hidden again.
        btnDown.setVisibility(View.GONE);
        lyLoading.setVisibility(View.VISIBLE);
        imgDownloadReStart.setVisibility(View.GONE);
        tvLoading.setText(R.string.txt_downloading);
        proLoading.setProgress(0);
        mPresenter.downloadFromOther(pdfbl);
    }

    /**
     * 用能打开该类型文件的应用打开
     */
    private void open() {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException if no provider with a path covering localFile is declared.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", localFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        // Grants the receiving app read access to this one content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the type, so the user gets a toast instead of a crash.
            showShortToast(R.string.txt_no_app_open);
        }
    }

    /**
     * 显示预览，url 为空时不加载
     */
    public void displayPreview(String url) {
        if (!TextUtils.isEmpty(url)) {
            wvDetail.setVisibility(View.VISIBLE);
            wvDetail.loadUrl(url);
        }
    }

    public void downOnErr() {
        // The progress row stays visible with the failure text, and the restart icon is shown for
        // a retry.
        tvLoading.setText(R.string.txt_download_failed);
        imgDownloadReStart.setVisibility(View.VISIBLE);
    }

    public void downloadFinished() {
        lyLoading.setVisibility(View.GONE);
        btnOpen.setVisibility(View.VISIBLE);
        showShortToast(R.string.txt_download_finished);
    }
}
