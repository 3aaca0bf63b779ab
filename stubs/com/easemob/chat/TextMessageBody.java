// Stand-in for the EaseMob 2.x SDK's TextMessageBody: the text of a TXT message.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
