/*
 * MyBatis mapper that reads per-user notification data from the user table by ys_id.
 * queryEmailLanguage aliases notify_email to notifyEmail so that the column fills EmailNotify's
 * property.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.EmailNotify;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface UserDao {

    @Select("SELECT nick_name FROM user WHERE ys_id = #{ysId}")
    String queryNickName(String ysId);

    @Select("SELECT enable_notify FROM user WHERE ys_id = #{ysId}")
    int queryEnableNotify(String ysId);

    @Select("SELECT notify_email FROM user WHERE ys_id = #{id}")
    String queryNotifyEmail(@Param("id")String id);

    @Select("SELECT notify_email AS notifyEmail, language FROM user WHERE ys_id = #{id}")
    EmailNotify queryEmailLanguage(@Param("id")String id);
}
