package com.ys.myacs.common;

/**
 * 消息类型
 */
public class MsgType {

    /** 设备告警 **/
    public static final int DEVICE_ALARM = 0;
    /** 针对自己的设备的设备添加 **/
    public static final int DEVICE_ADDED = 202;
    /** 针对自己的设备的删除操作 **/
    public static final int DEVICE_DELETED = 203;
    /** 系统移除设备 - 搬出 **/
    public static final int DEVICE_MOVED = 401;
    /** 远程隧道建立 **/
    public static final int TUNNEL_BUILD = 208;
    /** 远程隧道延时 **/
    public static final int TUNNEL_DELAYED = 209;
    /** 远程隧道断开 **/
    public static final int TUNNEL_FORCE_OUT = 210;

}
