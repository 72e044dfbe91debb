/*
 * Loads the alarm_settings rows of several users in one query.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.DevOwnerSettings;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface AlarmSettingsDao {

    /**
     * ysIds must hold at least one id: an empty array yields "IN" with no list after it.
     */
    @Select("<script>SELECT * FROM alarm_settings WHERE ys_id IN"
            + "<foreach collection='ysIds' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    List<DevOwnerSettings> queryAlarmSettings(@Param("ysIds") String[] ysIds);
}
