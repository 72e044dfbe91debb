/*
 * Queries the direct owners of a device and the ancestor chains of users.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.DevOwner;
import com.ys.myacs.dao.bean.UserFatherChain;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface DevOwnerDao {

    /**
     * Each of the users with its father chain, null for a user that has none.
     */
    @Select("<script>SELECT u.ys_id, c.father_chain FROM user u LEFT JOIN user_chain c ON c.ys_id = u.ys_id"
            + " WHERE u.ys_id IN"
            + "<foreach collection='ysIds' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    List<UserFatherChain> queryDirectOwnersChains(@Param("ysIds") String[] ysIds);

    /**
     * Only ys_id is selected, so each DevOwner carries just that field, and the owner equal to
     * ysId is left out.
     */
    @Select("SELECT ys_id FROM dev_owner WHERE device_id = #{deviceId} AND ys_id <> #{ysId}")
    List<DevOwner> queryDirectOwnersExceptYsId(@Param("deviceId") long deviceId, @Param("ysId") String ysId);
}
