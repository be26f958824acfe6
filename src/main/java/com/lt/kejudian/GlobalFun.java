/*
 * Reads and writes login-related values in shared preferences through static helpers: role codes,
 * account level, a derived shop state and the privacy-policy flag. Every getter reads storage on
 * each call, so a value saved elsewhere shows up on the next call.
 */
package com.lt.kejudian;

import android.text.TextUtils;

import com.lt.kejudian.util.SPStaticUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.view.DianZhu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 全局登录状态：子账号权限、店铺状态、隐私政策是否已同意
 */
public class GlobalFun {

    /** 登录时保存的角色编码（逗号分隔），存于 spRoles */
    public static List<String> getPermission() {
        String roles = SharePrefUtil.getRolesList(DianZhu.getContext(), "roles", "");
        // An empty stored string gives an empty list, not a list holding one empty string; "a,b"
        // gives [a, b].
        return TextUtils.isEmpty(roles) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(roles.split(",")));
    }

    /** 0 主账号，1 子账号 */
    public static int getPermissionLevel() {
        return SharePrefUtil.getInt(DianZhu.getContext(), "permissionLevel", 0);
    }

    /**
     * 店铺状态：首页与我的页面获取店铺信息时保存 shopstate（0 正常，1 停用）与 checkstate（"1" 审核通过）；
     * 审核通过且正常的店铺为 2，唯一可进入店铺管理的状态
     */
    public static int returnShopState() {
        int state = SharePrefUtil.getInt(DianZhu.getContext(), "shopstate", 0);
        boolean approved = "1".equals(SharePrefUtil.getString(DianZhu.getContext(), "checkstate", null));
        // Examples: shopstate 0 with checkstate "1" gives 2; shopstate 0 without approval gives 0;
        // shopstate 1 stays 1 either way.
        return approved && state == 0 ? 2 : state;
    }

    /** 是否已同意隐私政策；退出登录时不清除 */
    public static void setFirstLogin(boolean agreed) {
        SPStaticUtils.put("firstLogin", agreed);
    }

    public static boolean isFirstLogin() {
        return SPStaticUtils.getBoolean("firstLogin", false);
    }
}
