/*
 * Downloads one file over HTTP on whichever thread runs it and writes it under the external
 * storage Download folder. Progress goes to a Handler as Message.what codes. Each constructor
 * fixes the request URL; the bundle constructors also set a FileModel and a suffix. run picks the
 * local path from the file, the document or the bare URL, checked in that order, and refuses a
 * path that leaves Download before connecting. It then streams the body in 8196-byte chunks,
 * unzipping when the server says gzip, and stops with code 4 if the thread is interrupted.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alnora.common.base.Configure;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.entity.model.DocumentModel;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PDFDownloadBundle;
import com.wellero.dqxt.untils.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/***
 * pdf下载
 */
public class PDFDownload implements Runnable {
    /**
     * Base address used only by the DocumentModel constructor, which appends its query; every
     * other constructor replaces it.
     */
    private String urlstr = "https://mobile.docs.example/mobile/api2/doclibrary.do";
    private DocumentModel document = null;
    private FileModel file = null;
    /**
     * Stays empty unless a bundle constructor maps a document type from 1 to 7; for example type 4
     * gives "xlsx".
     */
    private String fileSuffix = "";
    private Handler myHandler;
    /**
     * Set only inside run when an interrupt is seen, so the catch block can tell a cancel (what 4)
     * from a failure (what 0).
     */
    private boolean isCancelDownload = false;

    //为 true 时下载文件名不带 dcsid 和后缀
    private boolean isUplan = false;

    public PDFDownload(DocumentModel document, Handler handler) {
        this.myHandler = handler;
        this.document = document;
        // Example: docid 7 yields "...doclibrary.do?cmd=archdownload&docid=7&version=" followed by
        // Configure.version and "&debugmode=false".
        urlstr = urlstr+"?cmd=archdownload&docid="+document.getDocid()+"&version="+Configure.version+"&debugmode=false";

    }

    public PDFDownload(PDFDownloadBundle fdpbl, Handler handler) {
        this.myHandler = handler;
        this.file = new FileModel();
        this.file.setDcsid(fdpbl.getDcsid() );
        this.file.setName(fdpbl.getName() );
        this.file.setDocumenttype(fdpbl.getDocumenttype() );
        this.file.setDocumenturl(fdpbl.getDocumenturl() );
        this.file.setDocumentsize(fdpbl.getDocumentsize() );
        // In the switch below, a type outside 1 to 7 leaves fileSuffix empty, so run's path then
        // ends in a bare dot.
        urlstr = "https://mobile.docs.example/iext/mobile/document/DocumentController/downLoadFile.do?dcsId="+fdpbl.getDcsid();

        //1，2，3，4，5，6，7  pdf，doc，ppt，excel，jpg，png，txt
        switch (fdpbl.getDocumenttype()){
            case 1:
                fileSuffix = "pdf";
                break;
            case 2:
                fileSuffix = "docx";
                break;
            case 3:
                fileSuffix = "pptx";
                break;
            case 4:
                fileSuffix = "xlsx";
                break;
            case 5:
                fileSuffix = "jpg";
                break;
            case 6:
                fileSuffix = "png";
                break;
            case 7:
                fileSuffix = "txt";
                break;
        }
    }
    //带计划和任务参数的文件下载
    public PDFDownload(PDFDownloadBundle fdpbl, Handler handler,int planid,int ptid) {
        this.myHandler = handler;
        this.file = new FileModel();
        this.file.setDcsid(fdpbl.getDcsid() );
        this.file.setName(fdpbl.getName() );
        this.file.setDocumenttype(fdpbl.getDocumenttype() );
        this.file.setDocumenturl(fdpbl.getDocumenturl() );
        this.file.setDocumentsize(fdpbl.getDocumentsize() );
        // Same as the two-argument bundle constructor except that the plan and task ids are added
        // to the query.
        urlstr = "https://mobile.docs.example/iext/mobile/document/DocumentController/downLoadFile.do?dcsId="+fdpbl.getDcsid()+"&planId="+planid+"&taskId="+ptid;

        //1，2，3，4，5，6，7  pdf，doc，ppt，excel，jpg，png，txt
        switch (fdpbl.getDocumenttype()){
            case 1:
                fileSuffix = "pdf";
                break;
            case 2:
                fileSuffix = "docx";
                break;
            case 3:
                fileSuffix = "pptx";
                break;
            case 4:
                fileSuffix = "xlsx";
                break;
            case 5:
                fileSuffix = "jpg";
                break;
            case 6:
                fileSuffix = "png";
                break;
            case 7:
                fileSuffix = "txt";
                break;
        }
    }
    /**
     * Leaves dcsid unset and sets isUplan, so run names the file from the bundle name alone,
     * without the dcsid prefix or the suffix chosen below; planid is sent as ddid and ptid as
     * gstid.
     */
    public PDFDownload(PDFDownloadBundle fdpbl, Handler handler,Integer planid,Integer ptid,Integer gaid) {
        this.myHandler = handler;
        this.file = new FileModel();
        this.file.setName(fdpbl.getName() );
        this.file.setDocumenttype(fdpbl.getDocumenttype() );
        this.isUplan=true;
        urlstr = "https://mobile.docs.example/iext/mobile/document/DocumentController/downloadByDdid.do?ddid="+planid+"&gaid="+gaid+"&gstid="+ptid;
        Log.e("urlstr",urlstr);
        //1，2，3，4，5，6，7  pdf，doc，ppt，excel，jpg，png，txt
        switch (fdpbl.getDocumenttype()){
            case 1:
                fileSuffix = "pdf";
                break;
            case 2:
                fileSuffix = "docx";
                break;
            case 3:
                fileSuffix = "pptx";
                break;
            case 4:
                fileSuffix = "xlsx";
                break;
            case 5:
                fileSuffix = "jpg";
                break;
            case 6:
                fileSuffix = "png";
                break;
            case 7:
                fileSuffix = "txt";
                break;
        }
    }
    /**
     * Uses the caller's URL unchanged; as with the five-argument constructor, isUplan makes the
     * local name just the bundle name.
     */
    public PDFDownload(PDFDownloadBundle fdpbl,Handler handler,String url) {
        this.myHandler = handler;
        this.file = new FileModel();
        this.file.setName(fdpbl.getName() );
        this.file.setDocumenttype(fdpbl.getDocumenttype() );
        this.file.setDocumentsize(fdpbl.getDocumentsize() );
        this.isUplan=true;
        urlstr = url;
        //1，2，3，4，5，6，7  pdf，doc，ppt，excel，jpg，png，txt
        switch (fdpbl.getDocumenttype()){
            case 1:
                fileSuffix = "pdf";
                break;
            case 2:
                fileSuffix = "docx";
                break;
            case 3:
                fileSuffix = "pptx";
                break;
            case 4:
                fileSuffix = "xlsx";
                break;
            case 5:
                fileSuffix = "jpg";
                break;
            case 6:
                fileSuffix = "png";
                break;
            case 7:
                fileSuffix = "txt";
                break;
        }
    }
    /**
     * Leaves file and document null, so run derives the local name from the text after the last
     * slash of url.
     */
    public PDFDownload(String url, Handler handler) {
        this.urlstr = url;
        this.myHandler = handler;

    }

    @Override
    public void run() {
        OutputStream output = null;
        HttpURLConnection connection = null;
        // Needs a URL of at least four characters; a shorter one throws here, before the try, so
        // the handler gets no message.
        String stru = urlstr.substring(urlstr.length()-4);
        String filepath = "";

        if(file!=null){
            if(!isUplan) {

                // Example: dcsid 12, name "My File", type 1 gives
                // "<storage>/Download/12MyFile.pdf"; only spaces are removed from the name.
                filepath = Environment.getExternalStorageDirectory() + "/Download/" + file.getDcsid() + file.getName().replaceAll(" ", "") + "." + fileSuffix;
            }else {
                filepath = Environment.getExternalStorageDirectory() + "/Download/"+file.getName().replaceAll(" ","");
            }
        }else if(document!=null){

            // Built the same way from the document's id, title and its own suffix.
            filepath = Environment.getExternalStorageDirectory()+"/Download/"+document.getDocid()+document.getDoctitle().replaceAll(" ", "")+"."+document.getSuffix();
        }else {
            int len = urlstr.lastIndexOf("/");
            String name = urlstr.substring(len);
            if(stru.equals("doc?")) {

                filepath = Environment.getExternalStorageDirectory() + "/Download" + name.replaceAll(" ", "");
            }else {

                filepath = Environment.getExternalStorageDirectory() + "/Download" + name.replaceAll(" ", "");
            }
        }

        try {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
            File targetFile = new File(filepath);
            // Both paths are made canonical first, so a name holding ".." that resolves outside
            // Download raises IOException here and is reported as what 0 before any connection is
            // opened.
            if (!isInsideFolder(downloadDir, targetFile)) {
                throw new IOException("Download path is outside the download folder: " + filepath);
            }
            // The address actually requested is whatever ApiType.redirect returns for urlstr.
            URL url = new URL(ApiType.redirect(urlstr));
            connection = (HttpURLConnection) url.openConnection();
            connection.setUseCaches(false);

            // Timeouts are in milliseconds; the read timeout applies to each blocking read, not to
            // the whole transfer.
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            //压缩数据

            connection.setRequestProperty(
                    "Accept-Encoding", "gzip");

            connection.setRequestProperty("Connection",
                    "keep-alive");
            // Sends the session id held by Session as the JSESSIONID cookie.
            connection.addRequestProperty(
                    "Cookie", "JSESSIONID="
                            + Session.initialize().jsessionid);

            connection.connect();
            int downloadTemp = 0;

            // what 1 is sent after connect but before the response code is read, so it arrives
            // even when the server then answers with an error.
            Message msg = new Message(); // 发送开始下载的信息
            msg.what = 1;
            myHandler.sendMessage(msg);

            //服务器的应答码
            int code = connection.getResponseCode();

            if (code == HttpURLConnection.HTTP_OK) {
                InputStream input = connection.getInputStream();
                // Only a gzip Content-Encoding is unwrapped; any other body is written as
                // received.
                if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                    input = new GZIPInputStream(input);
                }

                final int LEN = 8196;
                byte[] buf = new byte[LEN];

                int len = 0;
                output = new FileOutputStream(targetFile);

                while ((len = input.read(buf, 0, LEN)) > 0) {
                    // Cancellation works by yielding and then checking the interrupt flag once per
                    // chunk: an interrupted thread throws here, which sets isCancelDownload for
                    // the catch block.
                    Thread.yield();
                    if (Thread.currentThread().isInterrupted()) {
                        isCancelDownload = true;
                        throw new InterruptedException(
                                "Stopped by ifInterruptedStop()");
                    }

                    output.write(buf, 0, len);
                    downloadTemp = downloadTemp + len;
                    msg = new Message();
                    msg.what = 2;
                    // arg1 is the running total of bytes written, counted after decompression:
                    // chunks of 8196 and 1000 bytes give 8196 then 9196.
                    msg.arg1 = downloadTemp;
                    myHandler.sendMessage(msg);

                }
                output.flush();
                msg = new Message();
                msg.what = 3;
                // what 3 means the whole body was written and flushed.
                myHandler.sendMessage(msg);
            } else {
                msg = new Message();
                // Any status other than 200, including redirects and 206, ends as what 5 with the
                // status in arg1.
                msg.what = 5;
                msg.arg1 = code;
                myHandler.sendMessage(msg);
            }

        }  catch (Exception e) {
            e.printStackTrace();

            // Any exception other than the interrupt, including the path check and I/O errors,
            // becomes what 0.
            if (isCancelDownload) {
                Message msg = new Message();
                msg.what = 4;
                myHandler.sendMessage(msg);
            } else {

                Message msg = new Message();
                msg.what = 0;
                myHandler.sendMessage(msg);
            }

        } finally {
            // Closes the file and drops the connection on every path, success or failure.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null)
                connection.disconnect();

        }


    }

    private static boolean isInsideFolder(File folder, File target) throws IOException {
        String base = folder.getCanonicalPath();
        String path = target.getCanonicalPath();
        // Appending the separator makes the folder itself and siblings such as "Download2" fail
        // the test; only entries below Download pass.
        return path.startsWith(base + File.separator);
    }



}
