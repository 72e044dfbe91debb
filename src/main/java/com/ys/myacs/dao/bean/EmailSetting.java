/*
 * Carries SMTP connection settings: host, port, sender address, password and two flags for
 * STARTTLS and SSL. All are held as strings, with no parsing or checks here.
 */
package com.ys.myacs.dao.bean;

public class EmailSetting {

    private String smtpHost;
    private String smtpPort;
    private String smtpEmail;
    private String smtpPsw;
    private String starttls;
    private String useSsl;

    public String getSmtpHost() {
        return smtpHost;
    }

    /**
     * Although the setter parameters use snake_case names, the bean properties are smtpHost,
     * smtpPort, smtpEmail and smtpPsw, as the getter and setter names define.
     */
    public void setSmtpHost(String smtp_host) {
        this.smtpHost = smtp_host;
    }

    public String getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(String smtp_port) {
        this.smtpPort = smtp_port;
    }

    public String getSmtpEmail() {
        return smtpEmail;
    }

    public void setSmtpEmail(String smtp_email) {
        this.smtpEmail = smtp_email;
    }

    public String getSmtpPsw() {
        return smtpPsw;
    }

    public void setSmtpPsw(String smtp_psw) {
        this.smtpPsw = smtp_psw;
    }

    public String getStarttls() {
        return starttls;
    }

    public void setStarttls(String starttls) {
        this.starttls = starttls;
    }

    public String getUseSsl() {
        return useSsl;
    }

    public void setUseSsl(String useSsl) {
        this.useSsl = useSsl;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public EmailSetting(){

    }

    /**
     * Each argument goes to the field of the same name, in the order listed. All six are strings,
     * so two swapped arguments still compile without an error.
     */
    public EmailSetting(String smtpHost, String smtpPort, String smtpEmail, String smtpPsw, String starttls, String useSsl) {
        this.smtpHost = smtpHost;
        this.smtpPort = smtpPort;
        this.smtpEmail = smtpEmail;
        this.smtpPsw = smtpPsw;
        this.starttls = starttls;
        this.useSsl = useSsl;
    }

    @Override
    public String toString() {
        return "EmailSetting{" +
                "smtpHost='" + smtpHost + '\'' +
                ", smtpPort='" + smtpPort + '\'' +
                ", smtpEmail='" + smtpEmail + '\'' +
                ", smtpPsw='" + smtpPsw + '\'' +
                ", starttls='" + starttls + '\'' +
                ", useSsl='" + useSsl + '\'' +
                '}';
    }
}
