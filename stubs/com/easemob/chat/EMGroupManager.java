// Stand-in for the EaseMob 2.x SDK's EMGroupManager: the groups known on this device, kept in memory
// (a group becomes known when its chat screen is opened).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    public static EMGroupManager getInstance() {
        return instance;
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public synchronized void createOrUpdateLocalGroup(EMGroup group) {
        groups.put(group.getGroupId(), group);
    }
}
