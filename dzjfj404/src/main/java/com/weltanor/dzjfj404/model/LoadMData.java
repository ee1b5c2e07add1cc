/*
 * The group list starts empty rather than null, so it can be iterated at once.
 */
package com.weltanor.dzjfj404.model;

import java.util.ArrayList;
import java.util.List;

/**
 * assets/chinaMap.txt 的根节点
 */
public class LoadMData {
    private List<MapGroup> groupList = new ArrayList<>();

    public List<MapGroup> getGroupList() {
        return groupList;
    }
}
