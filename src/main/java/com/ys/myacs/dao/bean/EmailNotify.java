/*
 * Carries one user's notification email address and language, as returned by
 * UserDao.queryEmailLanguage, whose column alias notifyEmail matches the property here.
 */
package com.ys.myacs.dao.bean;

public class EmailNotify {

    private String notifyEmail;
    private String language;

    public String getNotifyEmail() {
        return notifyEmail;
    }

    public void setNotifyEmail(String notifyEmail) {
        this.notifyEmail = notifyEmail;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public EmailNotify(String notifyEmail, String language) {
        this.notifyEmail = notifyEmail;
        this.language = language;
    }

    /**
     * The no-argument constructor lets the mapper build the object empty and then fill it through
     * the setters.
     */
    public EmailNotify(){

    }

    @Override
    public String toString() {
        return "EmailNotify{" +
                "notifyEmail='" + notifyEmail + '\'' +
                ", language='" + language + '\'' +
                '}';
    }
}
