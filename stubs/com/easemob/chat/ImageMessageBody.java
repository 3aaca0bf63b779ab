// Stand-in for the EaseMob 2.x SDK's ImageMessageBody: the local picture file of an IMAGE message.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {

    private final String localUrl;

    public ImageMessageBody(File imageFile) {
        localUrl = imageFile.getAbsolutePath();
    }
}
