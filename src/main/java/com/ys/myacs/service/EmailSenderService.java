package com.ys.myacs.service;

public interface EmailSenderService {

    /**
     * Sends one MIME email to toReceiver; content takes the place of ${content} in emailBody.
     */
    void sendMimeEmail(String toReceiver, String subject, String content, String emailBody);

}
