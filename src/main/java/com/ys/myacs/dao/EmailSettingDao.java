/*
 * Reads the single SMTP configuration row of email_setting.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.EmailSetting;

import org.apache.ibatis.annotations.Select;

public interface EmailSettingDao {

    /**
     * The aliases map snake_case columns onto EmailSetting's properties; with no row whose id is 1
     * the result is null.
     */
    @Select("SELECT smtp_host AS smtpHost, smtp_port AS smtpPort, smtp_email AS smtpEmail, smtp_psw AS smtpPsw,"
            + " starttls, use_ssl AS useSsl FROM email_setting WHERE id = 1")
    EmailSetting queryEmailSetting();
}
