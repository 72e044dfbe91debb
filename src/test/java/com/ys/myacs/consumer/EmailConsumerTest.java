/*
 * Writes three users with different languages and the SMTP port into the database, then puts five
 * jobs on "email" in one call. E1 has two jobs, E2 has one, E3 has one but no notify_email, and
 * one job is not JSON. The checks then read what GreenMail received.
 */
package com.ys.myacs.consumer;

import static com.ys.myacs.consumer.AlarmLogConsumerTest.content;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.ys.myacs.util.RedisListUtil;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The "email" list: one combined email per user, in that user's language.
 */
@SpringBootTest
class EmailConsumerTest {

    /**
     * A free SMTP port, written into email_setting below so the application sends there.
     */
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort());

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private RedisListUtil listUtil;

    @Test
    void eachUserGetsOneEmailInTheirLanguage() throws Exception {
        // Only user and email_setting are reset; the other tables keep whatever they hold.
        jdbc.update("DELETE FROM user");
        jdbc.update("INSERT INTO user (ys_id, notify_email, language) VALUES"
                + " ('E1', 'e1@localhost', 'zh-CN'), ('E2', 'e2@localhost', 'fr'), ('E3', NULL, 'en')");
        jdbc.update("DELETE FROM email_setting");
        jdbc.update("INSERT INTO email_setting (id, smtp_host, smtp_port, smtp_email) VALUES (1, '127.0.0.1', ?, 'alarm@localhost')",
                String.valueOf(greenMail.getSmtp().getPort()));

        listUtil.putMsg("email", new String[]{
                "{\"ysId\":\"E1\",\"alarmType\":4006,\"deviceName\":\"r1\",\"msgDetail\":\"{\\\"sn\\\":\\\"S1\\\"}\"}",
                "{\"ysId\":\"E2\",\"alarmType\":4005,\"deviceName\":\"r2\",\"msgDetail\":\"{\\\"sn\\\":\\\"S2\\\"}\"}",
                "not json",
                "{\"ysId\":\"E3\",\"alarmType\":4005,\"deviceName\":\"r3\",\"msgDetail\":\"{\\\"sn\\\":\\\"S3\\\"}\"}",
                "{\"ysId\":\"E1\",\"alarmType\":102,\"deviceName\":\"r1\",\"operatorName\":\"#admin\","
                        + "\"operatorIp\":\"192.0.2.1\",\"msgDetail\":\"{}\"}"});

        // Two emails must arrive, and the wait for a third must time out. This shows that E1's two
        // jobs were merged, E3 was skipped, and the bad job stopped nothing.
        assertTrue(greenMail.waitForIncomingEmail(5000, 2));
        assertFalse(greenMail.waitForIncomingEmail(1000, 3));
        MimeMessage chinese = greenMail.getReceivedMessagesForDomain("e1@localhost")[0];
        // The sender is the smtp_email of the settings row.
        assertEquals("alarm@localhost", chinese.getFrom()[0].toString());
        assertEquals("设备告警通知", chinese.getSubject());
        // E1's two texts appear in job order, each ending in <br/>, with "#admin" shown as 系统管理员.
        assertEquals("设备 r1（SN S1）：WAN 接口已断开。<br/>设备 r1 已被 系统管理员（IP 192.0.2.1）删除。<br/>", content(chinese));
        MimeMessage english = greenMail.getReceivedMessagesForDomain("e2@localhost")[0];
        // E2's language "fr" yields the English subject and text.
        assertEquals("Device alarm notification", english.getSubject());
        assertEquals("Device r2 (SN S2): WAN interface up.<br/>", content(english));
    }
}
