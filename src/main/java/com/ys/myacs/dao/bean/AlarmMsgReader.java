/*
 * Carries one alarm_msg_reader row for the batch insert; the class has no getters, so MyBatis
 * reads the private fields directly.
 */
package com.ys.myacs.dao.bean;

/**
 * One alarm_msg_reader row. level is null for an alarm type that Alarm.typeLevelMap does not hold.
 */
public class AlarmMsgReader {
    private long alarmId;
    private String ysId;
    private String operatorName;
    private int alarmType;
    /**
     * Integer rather than int, so a missing level is written as SQL NULL.
     */
    private Integer level;

    public AlarmMsgReader(long alarmId, String ysId, String operatorName, int alarmType, Integer level) {
        this.alarmId = alarmId;
        this.ysId = ysId;
        this.operatorName = operatorName;
        this.alarmType = alarmType;
        this.level = level;
    }
}
