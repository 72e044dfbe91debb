/*
 * Puts email jobs on the "email" list and takes them off to send.
 */
package com.ys.myacs.service;

import com.ys.myacs.queue.bean.EmailMessage;

import java.util.List;

public interface EmailService {

    void pushMsg2EmailQueue(List<EmailMessage> msg);

    void consumeEmailQueue();
}
