/*
 * Declares the type codes for user actions on devices and sorts each one into MY_DEVICE (1) or
 * USER_DEVICE (2) through typeLevelMap. The map is filled once in the static initializer, and any
 * code not put there looks up as null.
 */
package com.ys.myacs.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 其他用户行为的日志
 */
public class Log {

    /**
     * A public, mutable HashMap: every 2xx code shown maps to 1 and every 4xx code maps to 2, so
     * get(404) gives 2 and get(401) gives null.
     */
    public static final Map<Integer,Integer> typeLevelMap = new HashMap<>();

    /**
     * 宿主对自己设备的操作
     */
    public static final int MY_DEVICE_ADDED = 202;
    public static final int MY_DEVICE_DELETED = 203;
    public static final int MY_DEVICE_MOVED_OUT = 204;
    public static final int MY_DEVICE_MOVED_IN = 205;
    /**
     * 宿主对其他设备的操作
     */
    public static final int USER_DEVICE_ADDED = 402;
    public static final int USER_DEVICE_DELETED = 403;
    public static final int USER_DEVICE_MOVED_OUT = 404;

    public static final int MY_DEVICE = 1;
    public static final int USER_DEVICE = 2;

    static {
        // 用户的操作
        typeLevelMap.put(MY_DEVICE_ADDED,MY_DEVICE);
        typeLevelMap.put(MY_DEVICE_DELETED,MY_DEVICE);
        typeLevelMap.put(MY_DEVICE_MOVED_IN,MY_DEVICE);
        typeLevelMap.put(MY_DEVICE_MOVED_OUT,MY_DEVICE);

        // 用户管理的其他设备
        typeLevelMap.put(USER_DEVICE_ADDED,USER_DEVICE);
        typeLevelMap.put(USER_DEVICE_DELETED,USER_DEVICE);
        typeLevelMap.put(USER_DEVICE_MOVED_OUT,USER_DEVICE);
    }

}
