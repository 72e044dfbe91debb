/*
 * Reads the alarm switches of a device's direct owners and stores one alarm with its reader rows.
 * insertAlarmAndGetId writes the key the database generates back into the AlarmMsg, and that key
 * is the value the alarm_id column of alarm_msg_reader holds.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.AlarmMsg;
import com.ys.myacs.dao.bean.AlarmMsgReader;
import com.ys.myacs.dao.bean.DevOwnerSettings;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface AlarmDao {

    /**
     * The switches of each direct owner of the device, with id set to the device's id.
     */
    @Select("SELECT s.*, d.id FROM device d JOIN dev_owner o ON o.device_id = d.id"
            + " JOIN alarm_settings s ON s.ys_id = o.ys_id WHERE d.sn = #{sn}")
    List<DevOwnerSettings> queryDirectAlarmSettings(String sn);

    /**
     * keyProperty "id" makes MyBatis set alarmMsg's id after the insert, so getId() returns 0
     * before this call and the new key after it.
     */
    @Insert("INSERT INTO alarm_msg (device_id, msg_detail, operator_ip, time, operator_id)"
            + " VALUES (#{deviceId}, #{msgDetail}, #{operatorIp}, #{time}, #{operatorId})")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    void insertAlarmAndGetId(AlarmMsg alarmMsg);

    /**
     * All readers go into one multi-row INSERT; the list must hold at least one reader, since an
     * empty foreach leaves VALUES with nothing after it.
     */
    @Insert("<script>INSERT INTO alarm_msg_reader (alarm_id, ys_id, operator_name, alarm_type, level) VALUES"
            + "<foreach collection='readers' item='r' separator=','>"
            + "(#{r.alarmId}, #{r.ysId}, #{r.operatorName}, #{r.alarmType}, #{r.level})</foreach></script>")
    void batchInsertAlarmMsgReader(@Param("readers") List<AlarmMsgReader> readers);
}
