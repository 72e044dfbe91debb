/*
 * At bean start-up, launches email.consumer.count daemon threads, each of which calls
 * EmailService.consumeEmailQueue in an endless loop. Any exception is logged as text and the loop
 * simply calls again, so one failed email does not end the thread.
 */
package com.ys.myacs.consumer;

import com.ys.myacs.service.EmailService;

import java.io.IOException;
import java.util.Properties;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EmailConsumer {

    private final Logger LOG = LoggerFactory.getLogger(getClass());

    @Autowired
    private EmailService emailService;

    @PostConstruct
    public void runConsumer(){
        int consumerCount = getConsumerCount();

        for (int i=consumerCount;i>0;i--){
            Runnable runnable = () -> doRun();
            Thread t = new Thread(runnable,"emailConsumerThread" + i);
            t.setDaemon(true);

            // Overrides the emailConsumerThreadN name passed to the constructor.
            t.setName(String.format("email-consumer-thread-%d",i));
            t.start();
            LOG.info("start email-consumer-thread-{}",i);
        }
    }

    // 处理消息
    protected void doRun(){
        while (true){
            try {
                emailService.consumeEmailQueue();
            }catch (Exception e){
                LOG.error(e.toString());
            }
        }
    }

    public int getConsumerCount(){
        // Starts at 3 and keeps that value when reading consumer.properties throws IOException, so
        // unlike the alarm consumer, a read failure still starts three threads.
        int consumerCount = 3;
        Properties pro = new Properties();
        try {
            ClassLoader classLoader = EmailConsumer.class.getClassLoader();
            pro.load(classLoader.getResourceAsStream("consumer.properties"));
            consumerCount = Integer.parseInt(pro.getProperty("email.consumer.count"));
        } catch (IOException e) {
            LOG.error("read email properties failed. (consumer.properties) ",e);
        }

        return consumerCount;
    }
}
