/*
 * Reads the name one user gives one device.
 */
package com.ys.myacs.dao;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface GroupDeviceDao {

    /**
     * The name the user gives the device.
     */
    @Select("SELECT device_name FROM group_device WHERE ys_id = #{ysId} AND device_id = #{deviceId}")
    String queryDeviceName(@Param("ysId") String ysId, @Param("deviceId") long deviceId);
}
