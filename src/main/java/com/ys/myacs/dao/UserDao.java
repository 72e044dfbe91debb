package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.EmailNotify;

import org.apache.ibatis.annotations.Param;

public interface UserDao {

    String queryNickName(String ysId);

    int queryEnableNotify(String ysId);

    String queryNotifyEmail(@Param("id")String id);

    EmailNotify queryEmailLanguage(@Param("id")String id);
}
