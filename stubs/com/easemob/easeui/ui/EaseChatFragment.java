// Stand-in for EaseUI's EaseChatFragment (the app's customised copy, with setUerId/setUserName/setUserHeader):
// lists the messages of the conversation named by the "userId" argument and sends typed text (or a camera
// picture) into it through EMChatManager. Arguments: "userId" (user or group id), "chatType" (1 single,
// 2 group), and "title"/"tpid", which are also put on each sent message.
package com.easemob.easeui.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.easemob.util.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds a title, a message list and an input bar in code, reads the chat target from its
 * arguments in onViewCreated, and sends text or camera pictures by stamping sender and group
 * attributes onto a message, storing it through EMChatManager and reloading the list.
 * refreshMessages copies the conversation into shownMessages, which MessageAdapter draws, and
 * marks every message read; it runs when the view is created, on resume and after each send.
 * setUerId, setUserName and setUserHeader have to be called before sending for their attributes to
 * be put on messages.
 */
public class EaseChatFragment extends Fragment {

    public interface EaseChatFragmentHelper {
        /** Last chance to put attributes on a message about to be sent. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        /** true when the click was handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** true when the screen handled the menu item itself. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * This fragment never calls this method, so every row is drawn by MessageAdapter; EaseUI
         * passes the returned provider to its message list to draw some messages with custom rows.
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int ITEM_TAKE_PICTURE = 1;
    public static final int REQUEST_CODE_CAMERA = 2;
    /** Request code of the camera permission; the activity calls selectPicFromCamera() when it comes back. */
    public static final int REQUEST_PERMISSION_CAMERA = 1;

    protected Bundle fragmentArgs;
    protected int chatType = CHATTYPE_SINGLE;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseChatFragmentHelper chatFragmentHelper;

    protected TextView titleView;
    protected ListView listView;
    protected EditText inputView;
    protected Button sendButton;
    protected Button cameraButton;

    private boolean showTitleBar = true;
    private String uerId;
    private String userName;
    private String userHeader;
    private File cameraFile;
    private final List<EMMessage> shownMessages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    /** The IM id of the user of this device; sent messages come from it. */
    public void setUerId(String uerId) {
        this.uerId = uerId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    public void hideTitleBar() {
        showTitleBar = false;
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setDivider(null);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        cameraButton = new Button(context);
        cameraButton.setText("拍照");
        inputBar.addView(cameraButton);
        inputView = new EditText(context);
        inputView.setHint("请输入消息");
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt("chatType", CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString("userId");
        String title = fragmentArgs.getString("title");
        titleView.setText(title != null ? title : toChatUsername);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        if (chatType == CHATTYPE_GROUP && toChatUsername != null
                && EMGroupManager.getInstance().getGroup(toChatUsername) == null) {
            EMGroupManager.getInstance().createOrUpdateLocalGroup(new EMGroup(toChatUsername));
        }
        listView.setAdapter(adapter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString();
                if (content.trim().length() > 0) {
                    sendTextMessage(content);
                    inputView.setText("");
                }
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(ITEM_TAKE_PICTURE, v)) {
                    return;
                }
                if (ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    selectPicFromCamera();
                } else if (getActivity() != null) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
                }
            }
        });
        refreshMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMessages();
    }

    /** Shows the conversation's messages again (they may have been added elsewhere) and marks them read. */
    public void refreshMessages() {
        shownMessages.clear();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            shownMessages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        if (listView != null && !shownMessages.isEmpty()) {
            listView.setSelection(shownMessages.size() - 1);
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(File imageFile) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.addBody(new ImageMessageBody(imageFile));
        message.setReceipt(toChatUsername);
        sendMessage(message);
    }

    /** Puts the sender's id, nick, picture and the group's title/tpid on message, then stores it. */
    protected void sendMessage(EMMessage message) {
        if (toChatUsername == null) {
            return;
        }
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        if (uerId != null) {
            message.setFrom(uerId);
            message.setAttribute("ChatUserId", uerId);
        }
        if (userName != null) {
            message.setAttribute("ChatUserNick", userName);
        }
        if (userHeader != null) {
            message.setAttribute("ChatUserPic", userHeader);
        }
        if (fragmentArgs.getString("title") != null) {
            message.setAttribute("title", fragmentArgs.getString("title"));
        }
        if (fragmentArgs.containsKey("tpid")) {
            message.setAttribute("tpid", fragmentArgs.getInt("tpid"));
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // Unlike the SDK, which delivers the message to the server and reports the result later,
        // this stub stores it in the local conversation at once, so the refresh below already
        // shows it.
        EMChatManager.getInstance().sendMessage(message, null);
        refreshMessages();
    }

    /** Closes the keyboard and leaves the chat. */
    public void onBackPressed() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (inputView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
            }
        }
        activity.finish();
    }

    /** Opens the camera; the picture taken is sent as an image message. */
    public void selectPicFromCamera() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        cameraFile = new File(dir, (uerId != null ? uerId : "me") + System.currentTimeMillis() + ".jpg");
        try {
            // Unlike EaseUI, which passes cameraFile to the camera as the capture output so that
            // the full picture is written there, this intent names no output file;
            // onActivityResult instead saves the small bitmap returned in the "data" extra into
            // cameraFile.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CAMERA || resultCode != Activity.RESULT_OK
                || data == null || data.getExtras() == null || cameraFile == null) {
            return;
        }
        Object picture = data.getExtras().get("data");
        if (picture instanceof Bitmap) {
            try {
                FileOutputStream out = new FileOutputStream(cameraFile);
                try {
                    ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
                sendImageMessage(cameraFile);
            } catch (IOException e) {
                Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** One row per message: the sender's nick and time above the message, on the right (all are sent from here). */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shownMessages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return shownMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = getItem(position);
            Context context = parent.getContext();
            int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.END);

            TextView head = new TextView(context);
            String nick = message.getStringAttribute("ChatUserNick", message.getFrom());
            head.setText((nick != null ? nick : "") + "  " + DateUtils.getTimestampString(new Date(message.getMsgTime())));
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarClick(message.getFrom());
                    }
                }
            });
            row.addView(head);

            TextView bubble = new TextView(context);
            // Every message that is not text shows the placeholder text here rather than the
            // picture that EaseUI's image rows show, and every row is aligned to the end as a sent
            // message.
            bubble.setText(message.getType() == EMMessage.Type.TXT
                    ? ((TextMessageBody) message.getBody()).getMessage() : "[图片]");
            bubble.setPadding(pad, pad, pad, pad);
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleClick(message);
                    }
                }
            });
            bubble.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleLongClick(message);
                    }
                    return true;
                }
            });
            row.addView(bubble);
            return row;
        }
    }
}
