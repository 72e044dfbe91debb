/*
 * Carries one alarm or log event from the queue into AlarmLogServiceImpl, which both reads its
 * fields and writes back into it. deviceId is set from the owners' settings for a device alarm,
 * and alarmId from the row id once the alarm is stored. alarmTypeId is set per event kind, and
 * msgDetail gains extra keys. msgDetail holds a JSON object with string keys, such as before,
 * after, deviceName and sn, which the service parses back into a map. toString is what the service
 * logs for each event.
 */
package com.ys.myacs.queue.bean;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class AlarmLogMessage {
    /**
     * Stays 0 until the service stores an alarm row and copies its id here; every alarm reader and
     * email for the event then uses it.
     */
    private long alarmId;
    private long logId;
    private long deviceId;
    private int msgType;
    private String sn;
    private String operatorId;
    private int alarmTypeId;
    private String msgDetail;
    private long time;
    private String operatorIp;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public int getAlarmTypeId() {
        return alarmTypeId;
    }

    public void setAlarmTypeId(int alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public String getMsgDetail() {
        return msgDetail;
    }

    public void setMsgDetail(String msgDetail) {
        this.msgDetail = msgDetail;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getOperatorIp() {
        return operatorIp;
    }

    public void setOperatorIp(String operatorIp) {
        this.operatorIp = operatorIp;
    }

    public long getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(long alarmId) {
        this.alarmId = alarmId;
    }

    @Override
    public String toString() {
        return "AlarmLogMessage{" +
                "alarmId=" + alarmId +
                ", logId=" + logId +
                ", deviceId=" + deviceId +
                ", msgType=" + msgType +
                ", sn=\'" + sn + '\'' +
                ", operatorId=\'" + operatorId + '\'' +
                ", alarmTypeId=" + alarmTypeId +
                ", msgDetail=\'" + msgDetail + '\'' +
                ", time=" + time +
                ", operatorIp=\'" + operatorIp + '\'' +
                '}';
    }

    /**
     * Parses msgDetail into a map, copies in every entry of map, and stores the re-serialized
     * JSON, so keys already present take map's value: {"sn":"A"} merged with {"sn":"B","x":"1"}
     * gives an object with sn B and x 1. Precondition: msgDetail holds a JSON object, because the
     * merge is done on the parsed map.
     */
    public void addMap2MsgDetail(Map<String, String> map) {
        Map<String, String> msgDetailJson = JSON.parseObject(this.msgDetail, HashMap.class);
        msgDetailJson.putAll(map);
        this.msgDetail = JSON.toJSONString(msgDetailJson);
    }
}
