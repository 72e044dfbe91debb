/*
 * Drives the running application end to end. Each test clears Redis and the database, seeds one
 * device with two owners and a small user hierarchy, and pushes one raw JSON job onto "alarm". It
 * then polls the tables and the GreenMail server until the consumer thread has done its work. Rows
 * are joined with "|" by CONCAT_WS and sorted, so a whole table compares as one ordered list of
 * strings.
 */
package com.ys.myacs.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Each job of the "alarm" list, pushed as the producers push it and read back from MariaDB and
 * the SMTP server. Empties the tables of the configured database.
 */
@SpringBootTest
class AlarmLogConsumerTest {

    /**
     * GreenMail listens on a free port; setUp writes that port into email_setting so the
     * application sends its mail there.
     */
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort());

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private StringRedisTemplate redis;

    /**
     * CONCAT_WS skips NULL arguments, so a null column drops out together with its separator
     * instead of showing as text.
     */
    private static final String LOGS = "SELECT CONCAT_WS('|', log_id, ys_id, operator_name, device_name, log_type)"
            + " FROM log_msg_reader ORDER BY 1";
    /**
     * ORDER BY 1 sorts by the joined string, which puts the rows in the fixed order that
     * assertRows compares.
     */
    private static final String ALARM_READERS = "SELECT CONCAT_WS('|', ys_id, operator_name, alarm_type, level)"
            + " FROM alarm_msg_reader ORDER BY 1";

    /**
     * Device SN001 (id 1) is owned by A (Alice) and B (Bob). P (Paul) is A's father, and C (Carol)
     * has the chain "P,A". A and P want emails, B does not.
     */
    @BeforeEach
    void setUp() {
        // Both queues are emptied so that jobs left over from another test are not consumed during
        // this one.
        redis.delete(Arrays.asList("alarm", "email"));
        for (String table : new String[]{"device", "dev_owner", "user_chain", "group_device", "user",
                "alarm_settings", "alarm_msg", "alarm_msg_reader", "log_msg_reader", "email_setting"}) {
            // The table names are fixed literals, which is why plain concatenation builds each
            // statement.
            jdbc.update("DELETE FROM " + table);
        }
        jdbc.update("INSERT INTO device (id, sn) VALUES (1, 'SN001')");
        jdbc.update("INSERT INTO user (ys_id, nick_name, enable_notify, notify_email) VALUES"
                + " ('A', 'Alice', 1, 'a@localhost'), ('B', 'Bob', 0, 'b@localhost'),"
                + " ('P', 'Paul', 1, 'p@localhost'), ('C', 'Carol', 0, NULL)");
        jdbc.update("INSERT INTO dev_owner VALUES (1, 'A'), (1, 'B')");
        jdbc.update("INSERT INTO group_device VALUES ('A', 1, 'A-router'), ('B', 1, 'B-router')");
        jdbc.update("INSERT INTO user_chain VALUES ('A', 'P'), ('C', 'P,A')");
        // B has a4006 switched off but a102 and a104 on, so only A hears the WAN alarm while both
        // owners hear the deletion.
        jdbc.update("INSERT INTO alarm_settings (ys_id, a4006, a102, a104) VALUES"
                + " ('A', 1, 1, 1), ('B', 0, 1, 1), ('P', 1, 1, 1)");
        // The port is passed as text because the sender parses smtp_port with Integer.parseInt.
        jdbc.update("INSERT INTO email_setting (id, smtp_host, smtp_port, smtp_email) VALUES (1, '127.0.0.1', ?, 'myacs@localhost')",
                String.valueOf(greenMail.getSmtp().getPort()));
    }

    @Test
    void deviceAlarmEndsAsRowsAndAnEmailInTheOwnersInbox() throws Exception {
        // msgDetail is a JSON string nested inside the job's JSON, hence the double escaping.
        push("{\"msgType\":0,\"sn\":\"SN001\",\"alarmTypeId\":4006,\"msgDetail\":\"{\\\"port\\\":\\\"wan1\\\"}\",\"time\":5}");

        // A is the only reader, because B's a4006 is 0; operator_name is NULL and so is absent
        // from the joined row.
        assertRows(ALARM_READERS, "A|4006|1");
        // The stored msg_detail has the device's sn added to the port sent in the job.
        assertEquals("1|{\"port\":\"wan1\",\"sn\":\"SN001\"}|5",
                jdbc.queryForObject("SELECT CONCAT_WS('|', device_id, msg_detail, time) FROM alarm_msg", String.class));
        // The email names the device by A's own name from group_device, A-router.
        assertEquals("Device A-router (SN SN001): WAN interface down.<br/>", content(inbox("a@localhost", 1)));
    }

    @Test
    void deviceAddedLogsForTheOperatorsChain() throws Exception {
        // Operator C has the chain "P,A": A, the nearest ancestor, sees Carol, and P sees Alice,
        // the next one towards C.
        push("{\"msgType\":202,\"operatorId\":\"C\",\"logId\":10,\"deviceId\":1,\"msgDetail\":\"{}\"}");

        assertRows(LOGS, "10|A|Carol|Device|402", "10|P|Alice|Device|402");
    }

    @Test
    void deviceDeletedLogsAndAlarmsThePreviousOwners() throws Exception {
        // before lists the previous owners, and deviceName lists their names for the device in the
        // same order.
        push("{\"msgType\":203,\"operatorId\":\"C\",\"operatorIp\":\"192.0.2.9\",\"logId\":11,\"deviceId\":1,"
                + "\"msgDetail\":\"{\\\"before\\\":\\\"A,B\\\",\\\"deviceName\\\":\\\"A-router,B-router\\\"}\"}");

        // The previous owners get type 203 with their own device names, and B, who is off C's
        // chain, sees "#admin". P is not an owner but sits on the chain, so P gets a 403 row with
        // Alice as the operator.
        assertRows(LOGS, "11|A|Carol|A-router|203", "11|B|#admin|B-router|203", "11|P|Alice|Device|403");
        // Both previous owners become readers of type 102 at level 1, with the same operator names
        // as their log rows.
        assertRows(ALARM_READERS, "A|Carol|102|1", "B|#admin|102|1");
        // Only A is mailed, because B has enable_notify 0.
        assertEquals("Device A-router was deleted by Carol (IP 192.0.2.9).<br/>", content(inbox("a@localhost", 1)));
    }

    @Test
    void deviceMovedLogsAndAlarmsThoseMovedOutAndIn() throws Exception {
        // Operator 2016 is shown as "#admin" to everyone. A is in before but not in after, so A is
        // moved out; P is in after but not in before, so P is moved in; B, in both, gets nothing.
        push("{\"msgType\":401,\"operatorId\":\"2016\",\"logId\":12,\"deviceId\":1,\"msgDetail\":"
                + "\"{\\\"before\\\":\\\"A,B\\\",\\\"after\\\":\\\"B,P\\\",\\\"deviceName\\\":\\\"A-router,B-router\\\"}\"}");

        // A gets 204 for moving out; P gets 205 for moving in and 404 as an ancestor of A.
        assertRows(LOGS, "12|A|#admin|A-router|204", "12|P|#admin|Device|205", "12|P|#admin|Device|404");
        assertRows(ALARM_READERS, "A|#admin|106|2", "P|#admin|105|2");
        // Both readers share one alarm_msg row.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM alarm_msg", Integer.class));
        // A and P are each mailed once, so P's email is there once two have arrived in all.
        assertTrue(content(inbox("p@localhost", 2)).startsWith("Device Device was moved in by System administrator"));
    }

    @Test
    void tunnelEventLogsTheOtherDirectOwners() throws Exception {
        // Only the direct owners are logged: A on C's chain sees Carol, and B sees "#admin".
        push("{\"msgType\":209,\"operatorId\":\"C\",\"logId\":13,\"deviceId\":1,\"msgDetail\":\"{}\"}");

        assertRows(LOGS, "13|A|Carol|A-router|209", "13|B|#admin|B-router|209");
    }

    @Test
    void badMessagesAreSkippedAndTheNextIsTaken() throws Exception {
        // Invalid JSON and an unknown msgType must not stop the consumer; the rows of the third
        // job prove it kept taking jobs.
        push("not json");
        push("{\"msgType\":3000,\"msgDetail\":\"{}\"}");
        // Even with no deviceId in the job, both chain readers get their rows.
        push("{\"msgType\":202,\"operatorId\":\"C\",\"logId\":14,\"msgDetail\":\"{}\"}");

        assertRows(LOGS, "14|A|Carol|Device|402", "14|P|Alice|Device|402");
    }

    private void push(String message) {
        // Pushes raw text, so malformed jobs can be sent as well.
        redis.opsForList().leftPush("alarm", message);
    }

    /**
     * Polls up to 50 times at 100 ms, about five seconds, until the rows match; the final
     * assertEquals reports the difference if they never do.
     */
    private void assertRows(String sql, String... expected) throws InterruptedException {
        List<String> rows = jdbc.queryForList(sql, String.class);
        for (int i = 0; i < 50 && !rows.equals(Arrays.asList(expected)); i++) {
            Thread.sleep(100);
            rows = jdbc.queryForList(sql, String.class);
        }
        assertEquals(Arrays.asList(expected), rows);
    }

    /**
     * The one email to address, once the server has received count emails in all.
     */
    private MimeMessage inbox(String address, int count) {
        // waitForIncomingEmail counts emails to every address, so count is the total expected so
        // far, not the count for address.
        assertTrue(greenMail.waitForIncomingEmail(5000, count));
        MimeMessage[] messages = greenMail.getReceivedMessagesForDomain(address);
        // Exactly one email to that address is expected, which also proves that jobs for one user
        // were not sent twice.
        assertEquals(1, messages.length);
        return messages[0];
    }

    /**
     * The alarm texts of an email, without the template around them.
     */
    static String content(MimeMessage message) throws Exception {
        // Assumes a plain HTML body with a single part.
        String html = (String) message.getContent();
        // Cuts between the first and the last "</p><p>", skipping the marker's seven characters:
        // "<p>Hi</p><p>X<br/></p><p>Bye</p>" gives "X<br/>". The template must contain the marker
        // at least twice.
        return html.substring(html.indexOf("</p><p>") + 7, html.lastIndexOf("</p><p>"));
    }
}
