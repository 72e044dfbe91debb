/*
 * Builds alarm email text from a per-language properties file under i18n on the classpath.
 * getInstance loads that file as UTF-8. parse picks the template keyed alarm_<alarmType>, fills in
 * the device name, operator and operator IP, then replaces each ${key} named in the message's JSON
 * detail with its value. getSubject and getEmailBody read fixed keys from the same file.
 */
package com.ys.myacs.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ys.myacs.queue.bean.EmailMessage;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailTemplate {

    private static final Logger LOG = LoggerFactory.getLogger(EmailTemplate.class);

    private final Properties properties;

    private final TypeReference<HashMap<String,String>> hashMapTypeReference;

    public EmailTemplate(Properties properties){
        this.properties = properties;
        hashMapTypeReference = new TypeReference<HashMap<String,String>>(){};
    }

    // 解析模板
    public String parse(EmailMessage message){

        // The operator name "#admin" is swapped for the file's system_admin text before
        // substitution, and this change is made on the passed message itself.
        if ("#admin".equals(message.getOperatorName())) {
            message.setOperatorName(properties.getProperty("system_admin"));
        }

        String alarmType = String.format("alarm_%s",message.getAlarmType());
        // An alarm type with no matching key gives an empty template, so parse then returns an
        // empty string.
        String alarmTemplate = properties.getProperty(alarmType,"");

        // 添加设备名称
        alarmTemplate = alarmTemplate.replace("${device_name}",stringNotNull(message.getDeviceName()));
        // 添加操作人
        alarmTemplate = alarmTemplate.replace("${operator}",stringNotNull(message.getOperatorName()));
        // 添加操作人IP
        alarmTemplate = alarmTemplate.replace("${operator_ip}",stringNotNull(message.getOperatorIp()));

        // For example, the detail {"port":"WAN"} turns ${port} into WAN. Placeholders with no
        // matching key stay in the text as written.
        HashMap<String,String> messageValues = JSON.parseObject(message.getMsgDetail(),hashMapTypeReference);
        assert messageValues != null;
        for (Map.Entry<String,String> entry :messageValues.entrySet()){
            String target = String.format("${%s}",entry.getKey());
            alarmTemplate = alarmTemplate.replace(target,entry.getValue());
        }

        return alarmTemplate;
    }

    public String getSubject(){
        return properties.getProperty("email_subject","");
    }

    public String getEmailBody(){
        return properties.getProperty("email_template","");
    }

    /**
     * Returns null when reading the file throws IOException. A language with no file makes
     * requireNonNull throw NullPointerException instead.
     */
    public static EmailTemplate getInstance(String language){
        EmailTemplate template = null;
        String resource = String.format("i18n/alarm_%s.properties",language);

        Properties properties = new Properties();
        try (InputStreamReader reader = new InputStreamReader(Objects.requireNonNull(EmailTemplate.class.getClassLoader().getResourceAsStream(resource)), StandardCharsets.UTF_8)) {
            properties.load(reader);
            template = new EmailTemplate(properties);
        } catch (IOException e) {
            LOG.error("init template source failed. language: {}, error: {}",language,e.getMessage());
        }

        return template;
    }

    private String stringNotNull(String val){
        return val == null ? "" : val;
    }
}
