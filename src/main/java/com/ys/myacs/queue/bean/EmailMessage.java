/*
 * Holds one email notification for one user, keyed by ysId. AlarmLogServiceImpl builds one for
 * each reader whose alarm switch and enable-notify flag are both on, and passes them as a list to
 * EmailService.pushMsg2EmailQueue. msgDetail is the alarm message's JSON text, and time is the
 * event time. For a direct device alarm, operatorName and operatorIp are passed as null; deleted
 * and moved events fill them from the log reader and the message.
 */
package com.ys.myacs.queue.bean;

public class EmailMessage {
    private String ysId;
    private int alarmType;
    private String msgDetail;
    private String operatorName;
    private String deviceName;
    private String operatorIp;
    private long time;

    public String getYsId() {
        return ysId;
    }

    public void setYsId(String ysId) {
        this.ysId = ysId;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getMsgDetail() {
        return msgDetail;
    }

    public void setMsgDetail(String msgDetail) {
        this.msgDetail = msgDetail;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getOperatorIp() {
        return operatorIp;
    }

    public void setOperatorIp(String operatorIp) {
        this.operatorIp = operatorIp;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "EmailMessage{" +
                "ysId='" + ysId + '\'' +
                ", alarmType=" + alarmType +
                ", msgDetail='" + msgDetail + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", operatorIp='" + operatorIp + '\'' +
                ", time=" + time +
                '}';
    }

    public EmailMessage() {
    }

    /**
     * Assigns the fields in argument order. The service supplies deviceName per recipient, either
     * queried per user or taken from that user's log reader, so recipients of one alarm can see
     * different device names.
     */
    public EmailMessage(String ysId, int alarmType, String msgDetail, String operatorName, String deviceName, String operatorIp, long time) {
        this.ysId = ysId;
        this.alarmType = alarmType;
        this.msgDetail = msgDetail;
        this.operatorName = operatorName;
        this.deviceName = deviceName;
        this.operatorIp = operatorIp;
        this.time = time;
    }
}
