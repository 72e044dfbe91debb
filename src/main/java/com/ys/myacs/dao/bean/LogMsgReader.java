/*
 * Carries one log_msg_reader row. The no-argument constructor and the setters fill a reader step
 * by step, while the five-argument constructor builds it in one call. LogDao's batch insert reads
 * all five fields.
 */
package com.ys.myacs.dao.bean;

/**
 * One log_msg_reader row.
 */
public class LogMsgReader {
    /**
     * Has a setter but no getter, so the batch insert reads the field itself.
     */
    private long logId;
    private String ysId;
    private String operatorName;
    private String deviceName;
    /**
     * Also setter-only; the stored rows show values such as 203 or 402.
     */
    private int logType;

    public LogMsgReader() {
    }

    public LogMsgReader(long logId, String ysId, String operatorName, String deviceName, int logType) {
        this.logId = logId;
        this.ysId = ysId;
        this.operatorName = operatorName;
        this.deviceName = deviceName;
        this.logType = logType;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getYsId() {
        return ysId;
    }

    public void setYsId(String ysId) {
        this.ysId = ysId;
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

    public void setLogType(int logType) {
        this.logType = logType;
    }
}
