package com.ys.myacs.service;

public interface EmailSenderService {

    /**
     * Sends one MIME email to toReceiver; logMsgDetail travels with the content.
     */
    void sendMimeEmail(String toReceiver, String subject, String content, String logMsgDetail);

}
