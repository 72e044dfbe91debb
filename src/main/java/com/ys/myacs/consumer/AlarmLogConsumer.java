/*
 * Starts a configured number of daemon threads once the Spring bean is ready. Each thread blocks
 * on the Redis list "alarm", parses every JSON string it receives into an AlarmLogMessage, and
 * hands it, by msgType, to the matching AlarmLogService method. The thread count comes from
 * alarm.consumer.count in consumer.properties on the classpath. All threads share the one injected
 * queue utility and service, so both are called from several threads at once.
 */
package com.ys.myacs.consumer;

import com.alibaba.fastjson.JSON;
import com.ys.myacs.common.MsgType;
import com.ys.myacs.queue.bean.AlarmLogMessage;
import com.ys.myacs.service.AlarmLogService;
import com.ys.myacs.util.RedisListUtil;

import java.io.IOException;
import java.util.Properties;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AlarmLogConsumer {

    private final Logger LOG = LoggerFactory.getLogger(getClass());

    private static final String ALARM_LOG_QUEUE = "alarm";

    @Autowired
    private RedisListUtil queueUtil;

    @Autowired
    AlarmLogService alarmLogService;

    /**
     * Runs once after injection, so queueUtil and alarmLogService are already set when the threads
     * start. The threads are daemons, so they do not hold the JVM open at shutdown.
     */
    @PostConstruct
    public void runConsumer(){
        int consumerCount = getConsumerCount();

        for (int i=consumerCount;i>0;i--){
            Runnable runnable = () -> doRun();
            // The name given here is replaced by setName just below, so threads show up as
            // alarm-consumer-thread-N, numbered down from the count to 1.
            Thread t = new Thread(runnable,"alarmConsumerThread" + i);
            String threadName = String.format("alarm-consumer-thread-%d",i);
            t.setName(threadName);
            t.setDaemon(true);
            t.start();
            LOG.info("start {}",threadName);
        }
    }

    // 处理消息
    protected void doRun(){
        while (true){
            // Each thread loops forever. A failed fetch, or a message that fails to parse or
            // process, is logged and not retried, so neither stops the thread.
            try {
                String alarmMsg = queueUtil.blockingGetMsg(0,ALARM_LOG_QUEUE);
                AlarmLogMessage msg = JSON.parseObject(alarmMsg,AlarmLogMessage.class);
                processMsgByType(msg);
            }catch (Exception e){
                LOG.error("fetch msg from redis failed. ",e);
            }
        }
    }

    private void processMsgByType(AlarmLogMessage msg){
        // 根据消息类型执行不同方法
        switch (msg.getMsgType()){
            case MsgType.DEVICE_ALARM:{
                alarmLogService.processDeviceAlarm(msg);
                break;
            }
            // 添加设备
            case MsgType.DEVICE_ADDED:{
                alarmLogService.processDeviceAdded(msg);
                break;
            }
            // 删除设备
            case MsgType.DEVICE_DELETED:{
                alarmLogService.processDeviceDeleted(msg);
                break;
            }
            case MsgType.DEVICE_MOVED:{
                alarmLogService.processDeviceMoved(msg);
                break;
            }
            case MsgType.TUNNEL_BUILD:
            case MsgType.TUNNEL_DELAYED:
            case MsgType.TUNNEL_FORCE_OUT:{
                alarmLogService.processTunnelOperated(msg);
                break;
            }
            default:{
                LOG.error("The msg's type  is illegal :"+msg.toString());
                break;
            }
        }

    }

    /**
     * If loading the file throws IOException, the count stays 0 and runConsumer starts no threads.
     * With a count of 3, threads 3, 2 and 1 start in that order.
     */
    public int getConsumerCount(){
        int consumerCount = 0;
        Properties pro = new Properties();
        try {
            ClassLoader classLoader = AlarmLogConsumer.class.getClassLoader();
            pro.load(classLoader.getResourceAsStream("consumer.properties"));
            consumerCount = Integer.parseInt(pro.getProperty("alarm.consumer.count"));
        } catch (IOException e) {
            LOG.error(e.toString());
        }

        return consumerCount;
    }


}
