package com.ys.myacs.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 自己的设备的告警
 */
public class Alarm {

    /**
     * Maps each alarm type code to its level, EMERGENCY or NORMAL. It is filled only in the static
     * block below and is a plain HashMap, so it is meant to be read, not changed at run time. A
     * code with no entry makes get return null, so a new type constant needs a line below as well.
     */
    public static final Map<Integer,Integer> typeLevelMap = new HashMap<>();

    //Alarm Level
    public final static int EMERGENCY = 1; // Emergency
    /**
     * These two are the values stored in typeLevelMap, not alarm type codes.
     */
    public final static int NORMAL = 2;    // simple tip

    // 设备脱机
    public final static int DEVICE_LOST_CONNECTED = 101;
    // 设备被删除
    public final static int DEVICE_DELETED = 102;
    // 设备宣布搬家
    public final static int DEVICE_MOVED = 103;
    // 设备被操作
    public final static int SYSTEM_USER_LOCKED = 104;
    // 设备被成员搬入
    public final static int DEVICE_MOVED_IN = 105;
    // 设备被成员搬出
    public final static int DEVICE_MOVED_OUT = 106;


    // Cellular Interface Up
    public final static int CELL_UP = 4003;
    // Cellular Interface Down
    public final static int CELL_DOWN = 4004;
    // WAN Interface Up
    public final static int WAN_UP = 4005;
    // WAN Interface Down
    public final static int WAN_DOWN = 4006;
    // VPN Interface Up
    public final static int VPN_UP = 4007;
    // VPN Interface Down
    public final static int VPN_DOWN = 4008;
    // SMS Received (Cellular)
    public final static int SMS_RECV = 4013;
    // SMS Sent (Cellular)
    public final static int SMS_SEND = 4014;
    // DI-1 Status Changed
    public final static int DI_1 = 4009;
    // DI-1 Counter Changed
    public final static int DI_1_COUNTER = 4010;
    // DI-2 Status Changed
    public final static int DI_2 = 4011;
    // DI-2 Counter Changed
    public final static int DI_2_COUNTER = 4012;
    // DO-1 Status Changed
    public final static int DO_1 = 4015;
    // DO-1 Pulse
    public final static int DO_1_PULSE = 4016;
    // DO-2 Status Changed
    public final static int DO_2 = 4017;
    // DO-2 Pulse
    public final static int DO_2_PULSE = 4018;


    static {
        // Each put uses a distinct key, so the order of these lines does not matter.
        typeLevelMap.put(DEVICE_LOST_CONNECTED,EMERGENCY);//设备脱机(在线=》离线)
        typeLevelMap.put(DEVICE_DELETED,EMERGENCY);//设备被删除

        typeLevelMap.put(DEVICE_MOVED, NORMAL);//设备宣布搬家
        typeLevelMap.put(DEVICE_MOVED_IN, NORMAL);//设备被成员搬入
        typeLevelMap.put(DEVICE_MOVED_OUT, NORMAL);//设备被成员搬出
        typeLevelMap.put(SYSTEM_USER_LOCKED,NORMAL);//设备被操作

        // The 4003–4018 keys match the aNNNN switches in DevOwnerSettings.
        typeLevelMap.put(CELL_UP,NORMAL);
        typeLevelMap.put(CELL_DOWN,EMERGENCY);
        typeLevelMap.put(WAN_UP,NORMAL);
        typeLevelMap.put(WAN_DOWN,EMERGENCY);
        typeLevelMap.put(VPN_UP,NORMAL);
        typeLevelMap.put(VPN_DOWN,EMERGENCY);
        typeLevelMap.put(SMS_RECV,NORMAL);
        typeLevelMap.put(SMS_SEND,EMERGENCY);
        typeLevelMap.put(DI_1,NORMAL);
        typeLevelMap.put(DI_1_COUNTER,NORMAL);
        typeLevelMap.put(DI_2,NORMAL);
        typeLevelMap.put(DI_2_COUNTER,NORMAL);
        typeLevelMap.put(DO_1,NORMAL);
        typeLevelMap.put(DO_1_PULSE,NORMAL);
        typeLevelMap.put(DO_2,NORMAL);
        typeLevelMap.put(DO_2_PULSE,NORMAL);
    }
}
