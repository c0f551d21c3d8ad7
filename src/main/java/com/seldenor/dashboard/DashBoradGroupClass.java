package com.seldenor.dashboard;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the drawer menu (DashBoardMenuAdapter): its name and icon; a group holds its
 * entries (DashBoardSubMenuAdapter), shown while divider is set.
 */
public class DashBoradGroupClass {
    public int menuName;
    public int menuImgId;
    public boolean divider;
    public List<DashBoradGroupClass> subgroupList = new ArrayList<>();

    public DashBoradGroupClass(int menuName, int menuImgId) {
        this.menuName = menuName;
        this.menuImgId = menuImgId;
    }
}
