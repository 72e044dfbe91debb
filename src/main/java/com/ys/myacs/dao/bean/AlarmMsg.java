/*
 * Holds the values bound into an alarm_msg insert; only id is read back, and only after
 * insertAlarmAndGetId has filled it in.
 */
package com.ys.myacs.dao.bean;

/**
 * One alarm_msg row. id is the key that the database generates on insert.
 */
public class AlarmMsg {
    /**
     * Stays 0 until the insert sets it through keyProperty "id".
     */
    private long id;
    private long deviceId;
    private String msgDetail;
    private String operatorIp;
    private long time;
    private String operatorId;

    public AlarmMsg(long deviceId, String msgDetail, String operatorIp, long time, String operatorId) {
        this.deviceId = deviceId;
        this.msgDetail = msgDetail;
        this.operatorIp = operatorIp;
        this.time = time;
        this.operatorId = operatorId;
    }

    public long getId() {
        return id;
    }
}
