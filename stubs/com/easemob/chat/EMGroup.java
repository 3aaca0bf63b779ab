// Stand-in for the EaseMob 2.x SDK's EMGroup: a chat group, by its id.
package com.easemob.chat;

public class EMGroup {

    private final String groupId;

    public EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
