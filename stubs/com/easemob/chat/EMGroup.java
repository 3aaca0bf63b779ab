// Stand-in for the EaseMob 2.x SDK's EMGroup: a chat group's id and name.
package com.easemob.chat;

public class EMGroup {

    private final String groupId;
    private String groupName;

    public EMGroup(String groupId) {
        this.groupId = groupId;
        this.groupName = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
