// Stand-in for the EaseMob 2.x SDK's MessageBody: the content of a chat message.
package com.easemob.chat;

public abstract class MessageBody {
}
