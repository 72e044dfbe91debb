/*
 * Sends one HTML email per call. Each call builds a new JavaMailSenderImpl from the database row,
 * so nothing is cached, and a changed row takes effect on the next email. The caller passes the
 * body template, and the alarm text is spliced into it. A MessagingException while building the
 * message is only logged. A failure during sending is Spring's unchecked MailException, which
 * propagates to the caller.
 */
package com.ys.myacs.service.impl;

import com.ys.myacs.dao.EmailSettingDao;
import com.ys.myacs.dao.bean.EmailSetting;
import com.ys.myacs.service.EmailSenderService;

import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

/**
 * Sends HTML emails through the SMTP server of the email_setting row, read anew for every email.
 */
@Service
public class EmailSenderServiceImpl implements EmailSenderService {

    private final Logger LOG = LoggerFactory.getLogger(getClass());

    @Autowired
    private EmailSettingDao emailSettingDao;

    /**
     * content takes the place of ${content} in the body template emailBody.
     */
    @Override
    public void sendMimeEmail(String toReceiver, String subject, String content, String emailBody) {
        // Requires the row with id 1; a null result makes the next line throw a
        // NullPointerException.
        EmailSetting setting = emailSettingDao.queryEmailSetting();
        JavaMailSenderImpl sender = new JavaMailSenderImpl();
        sender.setHost(setting.getSmtpHost());
        // smtp_port is stored as text; a non-numeric value throws NumberFormatException before any
        // connection is tried.
        sender.setPort(Integer.parseInt(setting.getSmtpPort()));
        sender.setUsername(setting.getSmtpEmail());
        sender.setPassword(setting.getSmtpPsw());
        Properties properties = sender.getJavaMailProperties();
        // Boolean.parseBoolean gives false for null and for anything but "true" in any case, so
        // unset columns leave STARTTLS and SSL off, as in the test rows.
        properties.put("mail.smtp.starttls.enable", Boolean.parseBoolean(setting.getStarttls()));
        properties.put("mail.smtp.ssl.enable", Boolean.parseBoolean(setting.getUseSsl()));
        try {
            MimeMessage message = sender.createMimeMessage();
            // UTF-8 keeps non-ASCII subjects and bodies intact, such as the Chinese ones the tests
            // compare.
            MimeMessageHelper helper = new MimeMessageHelper(message, "UTF-8");
            helper.setFrom(setting.getSmtpEmail());
            helper.setTo(toReceiver);
            helper.setSubject(subject);
            // Replaces every ${content} with the raw text; true marks the body as HTML, so markup
            // in content such as <br/> takes effect.
            helper.setText(emailBody.replace("${content}", content), true);
            sender.send(message);
            LOG.info("send email to {}", toReceiver);
        } catch (MessagingException e) {
            // Only errors raised while building end here, such as a bad address; the email is then
            // dropped after logging.
            LOG.error("build email to {} failed. ", toReceiver, e);
        }
    }
}
