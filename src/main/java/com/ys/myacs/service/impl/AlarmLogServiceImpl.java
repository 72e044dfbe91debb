/*
 * Turns queued device events into per-user log rows, alarm rows and email notifications. Users to
 * inform are found from device owners and their comma-separated father chains. generateShips and
 * getOperatorName then decide which operator name each user sees. Added and tunnel events stop
 * after batch-inserting log_msg_reader rows. Alarm, deleted and moved events also store one
 * alarm_msg row, write its generated id back onto the message, and hand the message, the owners'
 * alarm settings and the log readers to insertAlarmMsgReaderAndPushEmail. That step reads alarmId
 * and alarmTypeId from the message, so both must be set before it runs.
 */
package com.ys.myacs.service.impl;

import com.alibaba.fastjson.JSON;
import com.ys.myacs.common.Alarm;
import com.ys.myacs.common.Log;
import com.ys.myacs.dao.AlarmDao;
import com.ys.myacs.dao.AlarmSettingsDao;
import com.ys.myacs.dao.DevOwnerDao;
import com.ys.myacs.dao.GroupDeviceDao;
import com.ys.myacs.dao.LogDao;
import com.ys.myacs.dao.UserChainDao;
import com.ys.myacs.dao.UserDao;
import com.ys.myacs.dao.bean.AlarmMsg;
import com.ys.myacs.dao.bean.AlarmMsgReader;
import com.ys.myacs.dao.bean.DevOwner;
import com.ys.myacs.dao.bean.DevOwnerSettings;
import com.ys.myacs.dao.bean.LogMsgReader;
import com.ys.myacs.dao.bean.OwnerOperator;
import com.ys.myacs.dao.bean.UserFatherChain;
import com.ys.myacs.queue.bean.AlarmLogMessage;
import com.ys.myacs.queue.bean.EmailMessage;
import com.ys.myacs.service.AlarmLogService;
import com.ys.myacs.service.EmailService;
import com.ys.util.StringArrayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AlarmLogServiceImpl implements AlarmLogService {
    private final Logger LOG = LoggerFactory.getLogger(getClass());

    /**
     * Operator name shown for ADMIN_OPERATOR_ID; the moved handlers also pass it directly into
     * each LogMsgReader they build.
     */
    private static final String ADMIN = "#admin";
    /**
     * Generic device name given to users who are not direct owners and so have no device name of
     * their own.
     */
    private static final String DEVICE = "Device";
    @Autowired
    private AlarmDao alarmDao;
    @Autowired
    private UserChainDao userChainDao;
    @Autowired
    private DevOwnerDao devOwnerDao;
    @Autowired
    private LogDao logDao;
    @Autowired
    private UserDao userDao;
    @Autowired
    private GroupDeviceDao groupDeviceDao;
    @Autowired
    private AlarmSettingsDao alarmSettingsDao;
    @Autowired
    private EmailService emailService;
    private static final int NOTIFY    = 1;

    /**
     * Operator id that generateShips assigns to owners outside the operator's father chain;
     * getOperatorName shows it as ADMIN.
     */
    private static final String ADMIN_OPERATOR_ID = "2016";

    /**
     * Handles an alarm raised by a device itself. The alarm settings found by sn decide who is
     * told, and the first row's id becomes the message's deviceId before sn is added to msgDetail
     * and the alarm row is stored. The empty log reader list sends
     * insertAlarmMsgReaderAndPushEmail down its settings-only branch, so readers carry no operator
     * name. The alarm type id is used as received.
     */
    @Override
    public void processDeviceAlarm(AlarmLogMessage msg) {
        LOG.info("process device alarm msg: {}", msg.toString());
        //1 DB:select all owners of the certain device
        List<DevOwnerSettings> devOwnerSettings = alarmDao.queryDirectAlarmSettings(msg.getSn());
        // With no settings rows there is no one to notify and no device id to take, so nothing is
        // stored.
        if (devOwnerSettings.size() == 0) {
            LOG.warn("the device {} has no users to notify", msg.getSn());
            return;
        }

        msg.setDeviceId(devOwnerSettings.get(0).getId());
        addSn2MsgDetail(msg);


        // 2 DB:insert alarm into alarm_msg
        insertAlarmMsg(msg);
        // 4 DB:get direct owners
        // 5 DB:insert alarm_msg_reader into alarm_msg_reader
        // 6 select enable notify
        // 7 push to email queue
        insertAlarmMsgReaderAndPushEmail(msg, devOwnerSettings, new ArrayList<LogMsgReader>());
    }

    /**
     * Adds the device sn to the JSON in msgDetail, so {"a":"1"} with sn X1 becomes an object
     * holding a and sn. A null parse result starts from an empty map. A parse or serialize failure
     * is logged and leaves msgDetail unchanged.
     */
    private void addSn2MsgDetail(AlarmLogMessage msg) {
        try {
            HashMap<String, String> map = JSON.parseObject(msg.getMsgDetail(), HashMap.class);
            if( map == null ) {
                map = new HashMap<>();
            }
            map.put("sn", msg.getSn());
            msg.setMsgDetail(JSON.toJSONString(map));
        } catch (Exception e) {
            LOG.error("add sn tag into device alarm message failed. msg: {}", msg);
        }
    }

    /**
     * just add msg_reader
     */
    @Override
    public void processDeviceAdded(AlarmLogMessage msg) {
        LOG.info("process add device event: {}", msg);
        //2 get operator father chain
        String[] fatherChain = getFatherChain(msg.getOperatorId());
        // The users told are the operator's own father chain. Passing the chain as both owners and
        // chain makes generateShips pair each member with the next member, and the last member
        // with the operator. For chain A,B,C and operator D, A sees B, B sees C and C sees D. An
        // operator without a chain logs nothing.
        if (fatherChain != null) {
            //3 generate ship: lack device owner part
            List<OwnerOperator> ownerOperatorShips = generateShips(fatherChain, fatherChain, msg.getOperatorId());
            if (ownerOperatorShips.size() > 0) {
                List<LogMsgReader> logMsgReaders = new ArrayList<>();
                for (OwnerOperator o : ownerOperatorShips) {
                    LogMsgReader logMsgReader = new LogMsgReader();
                    logMsgReader.setLogType(Log.USER_DEVICE_ADDED);
                    logMsgReader.setDeviceName(DEVICE);
                    logMsgReader.setOperatorName(getOperatorName(o.getOperatorId()));
                    logMsgReader.setLogId(msg.getLogId());
                    logMsgReader.setYsId(o.getYsId());
                    logMsgReaders.add(logMsgReader);
                }
                //5 DB:insert log_msg_reader to create messages unread
                logDao.batchInsertLogMsgReader(logMsgReaders);
            }
        }
    }

    /**
     * Handles a device removal. The users told are the former owners in msgDetail.before plus
     * their father chains, minus the operator. Direct owners get MY_DEVICE_DELETED with their own
     * device name, and others get USER_DEVICE_DELETED with the generic name. The alarm row is
     * stored only when at least one log reader exists, and alarm readers go only to direct owners
     * who also got a log reader.
     */
    @Override
    public void processDeviceDeleted(AlarmLogMessage msg) {
        LOG.info("process delete device event: {}", msg);

        // 2 get all owners
        String[] allDevOwner = getAllOwnersExceptSelf(msg);
        if (allDevOwner == null) {
            return;
        }
        // 3 generate ship
        String[] fatherChain = getFatherChain(msg.getOperatorId());
        // A null father chain is passed on as is, and generateShips then pairs every owner with
        // the admin id.
        List<OwnerOperator> ownerOperatorShips = generateShips(allDevOwner, fatherChain, msg.getOperatorId());
        Map<String, String> ownerDevNameMap = generateOwnerDevName(msg);
        String[] directOwners = getDirectOwners(ownerDevNameMap);
        //4 generate log_msg_reader
        if (ownerOperatorShips.size() > 0) {
            List<LogMsgReader> logMsgReaders = new ArrayList<>();
            for (OwnerOperator o : ownerOperatorShips) {
                LogMsgReader logMsgReader = new LogMsgReader();
                if (ownerDevNameMap.containsKey(o.getYsId())) {
                    logMsgReader.setLogType(Log.MY_DEVICE_DELETED);
                    logMsgReader.setDeviceName(ownerDevNameMap.get(o.getYsId()));
                } else {
                    logMsgReader.setLogType(Log.USER_DEVICE_DELETED);
                    logMsgReader.setDeviceName(DEVICE);
                }
                logMsgReader.setOperatorName(getOperatorName(o.getOperatorId()));
                logMsgReader.setLogId(msg.getLogId());
                logMsgReader.setYsId(o.getYsId());
                logMsgReaders.add(logMsgReader);
            }
            //5 DB:insert log_msg_reader
            logDao.batchInsertLogMsgReader(logMsgReaders);

            //6 DB:alarm
            msg.setAlarmTypeId(Alarm.DEVICE_DELETED);
            // Setting the type before the alarm row and readers are written makes them all carry
            // DEVICE_DELETED; the alarm row must also be inserted before the readers, which take
            // its id from msg.
            List<DevOwnerSettings> devOwnerSettings = alarmSettingsDao.queryAlarmSettings(directOwners);
            //fill alarmMsg
            insertAlarmMsg(msg);

            //5 DB:insert alarm_msg_reader and push to email queue
            insertAlarmMsgReaderAndPushEmail(msg, devOwnerSettings, logMsgReaders);
        }
    }

    /**
     * Returns the map's keys, in HashMap iteration order, which is unspecified; an empty map gives
     * an empty array.
     */
    private String[] getDirectOwners(Map<String, String> userDevNameMap) {
        List<String> ownerList = new ArrayList<>();
        for (Map.Entry<String, String> e : userDevNameMap.entrySet()) {
            ownerList.add(e.getKey());
        }
        String[] ownerArray = new String[ownerList.size()];
        return ownerList.toArray(ownerArray);
    }

    /**
     * Collects each id in msgDetail.before and every id in its father chain from the DAO into a
     * set, so duplicates collapse, then drops the operator. For before u1 with chain a,b and
     * operator b, the result holds u1 and a. Returns null when the DAO returns null or nothing is
     * left, which the caller treats as no one to notify.
     */
    private String[] getAllOwnersExceptSelf(AlarmLogMessage msg) {
        Map<String, String> map = JSON.parseObject(msg.getMsgDetail(), HashMap.class);
        String[] ys_ids = map.get("before").split(",");


        //2 select all the owners, include parent and father
        List<UserFatherChain> fatherChains = devOwnerDao.queryDirectOwnersChains(ys_ids);
        if (fatherChains == null) {
            return null;
        }
        Iterator<UserFatherChain> it = fatherChains.iterator();
        Set<String> ownersSet = new HashSet<>();
        while (it.hasNext()) {
            UserFatherChain temp = it.next();
            ownersSet.add(temp.getYs_id());
            if (temp.getFather_chain() != null) {
                String[] fatherChainArray = temp.getFather_chain().split(",");
                ownersSet.addAll(Arrays.asList(fatherChainArray));
            }
        }
        ownersSet.remove(msg.getOperatorId()); //delete operator
        if (!ownersSet.isEmpty()) {
            String[] ownersArray = new String[ownersSet.size()];
            ownersSet.toArray(ownersArray);
            return ownersArray;
        }
        return null;
    }

    /**
     * Handles moving a device between owners. msgDetail.before and after are comma lists of owner
     * ids, and removeSame compares them both ways to give movedOut and movedIn. One alarm row is
     * stored before either half runs, and both halves share its id. Each half sets its own alarm
     * type on msg before writing readers, and moved-in runs second, so msg ends with
     * DEVICE_MOVED_IN.
     */
    @Override
    public void processDeviceMoved(AlarmLogMessage msg) {
        //1 get before and after
        HashMap<String, String> map = JSON.parseObject(msg.getMsgDetail(), HashMap.class);
        String[] beforeMoved = map.get("before").split(",");
        String[] afterMoved = map.get("after").split(",");

        String[] movedOut = StringArrayUtils.removeSame(beforeMoved, afterMoved);
        String[] movedIn = StringArrayUtils.removeSame(afterMoved, beforeMoved);

        Map<String, String> ownerDevNameMap = generateOwnerDevName(msg);

        //3 alarm: alarm_msg and alarm_msg_reader
        //alarm_id
        insertAlarmMsg(msg);

        // 4 log，and alarm for moved out devices' and father chains' direct owners
        processMovedOut(movedOut, msg, ownerDevNameMap);
        // 6 log for moved in devices' owners ,alarm for chains' direct owners
        processMovedIn(movedIn, msg);
    }

    /**
     * Pairs each id in msgDetail.before with the name at the same position in
     * msgDetail.deviceName. Both lists must be in the same order, with deviceName at least as
     * long. For before u1,u2 and deviceName cam,door the map is u1 to cam and u2 to door. A
     * repeated id keeps the later name.
     */
    private Map<String, String> generateOwnerDevName(AlarmLogMessage msg) {
        HashMap<String, String> map = JSON.parseObject(msg.getMsgDetail(), HashMap.class);
        String[] beforeMoved = map.get("before").split(",");
        String[] deviceName = map.get("deviceName").split(",");
        Map<String, String> ownerDevNameMap = new HashMap<>();
        for (int i = 0; i < beforeMoved.length; i++) {
            ownerDevNameMap.put(beforeMoved[i], deviceName[i]);
        }
        return ownerDevNameMap;
    }

    /**
     * Filters movedIn with removeSame against the operator's id, logs MY_DEVICE_MOVED_IN for the
     * remaining ids, and raises DEVICE_MOVED_IN alarms for them according to their settings.
     * Nothing is written when the filtered list is empty.
     */
    private void processMovedIn(String[] movedIn, AlarmLogMessage msg) {
        LOG.info("process move in device event: {}", msg);
        if (movedIn.length > 0) {
            String[] self = new String[]{msg.getOperatorId()};
            movedIn = StringArrayUtils.removeSame(movedIn, self);
            List<LogMsgReader> lmrList = new ArrayList<>();
            for (String m : movedIn) {
                lmrList.add(new LogMsgReader(msg.getLogId(), m, ADMIN, DEVICE, Log.MY_DEVICE_MOVED_IN));
            }
            if (lmrList.size() > 0) {
                //5 DB:insert log_msg_reader
                logDao.batchInsertLogMsgReader(lmrList);

                //6 DB:alarm
                msg.setAlarmTypeId(Alarm.DEVICE_MOVED_IN);
                List<DevOwnerSettings> devOwnerSettings = alarmSettingsDao.queryAlarmSettings(movedIn);

                //7 alarm_msg_reader and push to email queue
                insertAlarmMsgReaderAndPushEmail(msg, devOwnerSettings, lmrList);
            }
        }
    }

    /**
     * Former owners in movedOut get MY_DEVICE_MOVED_OUT with their name from userDevNameMap, and
     * all other users get USER_DEVICE_MOVED_OUT with the generic name. Alarm settings are fetched
     * for every former owner, but only those also in lmrList receive alarm readers.
     */
    private void processMovedOut(String[] movedOut, AlarmLogMessage msg, Map<String, String> userDevNameMap) {
        LOG.info("process move out device event: {}", msg);
        if (movedOut.length > 0) {
            //1 get users need logging:the father chains of movedOut's users, and the direct's users
            String[] needLogIds = getNeedLogUsersWhenDevMoved(movedOut, msg);
            LOG.debug("The users need to log when device moved out: {}", Arrays.toString(needLogIds));
            if (needLogIds.length > 0) {
                //log of direct owners
                List<LogMsgReader> lmrList = new ArrayList<>();
                for (String n : needLogIds) {
                    //movedOut里面的，直接主人
                    //还在chain里的，需要log_admin的
                    int flag = 0;
                    for (String m : movedOut) {
                        if (n.equals(m)) {
                            lmrList.add(new LogMsgReader(msg.getLogId(), m, ADMIN, userDevNameMap.get(n), Log.MY_DEVICE_MOVED_OUT));
                            flag = 1;
                            break;
                        }
                    }
                    if (flag == 0) {
                        lmrList.add(new LogMsgReader(msg.getLogId(), n, ADMIN, DEVICE, Log.USER_DEVICE_MOVED_OUT));
                    }
                }
                //5 DB:insert log_msg_reader
                logDao.batchInsertLogMsgReader(lmrList);
                //6 DB:alarm
                msg.setAlarmTypeId(Alarm.DEVICE_MOVED_OUT);
                String[] directOwners = getDirectOwners(userDevNameMap);
                List<DevOwnerSettings> devOwnerSettings = alarmSettingsDao.queryAlarmSettings(directOwners);
                //7 alarm_msg_reader and push to email queue
                insertAlarmMsgReaderAndPushEmail(msg, devOwnerSettings, lmrList);
            }
        }
    }

    /**
     * Unions every moved-out owner's father chain with the moved-out owners themselves. It then
     * applies removeSame with the operator and the operator's father chain as the second array. An
     * operator with no chain contributes only its own id.
     */
    private String[] getNeedLogUsersWhenDevMoved(String[] movedOut, AlarmLogMessage msg) {
        List<String[]> chainsList = new ArrayList<>();
        for (String m : movedOut) {
            String[] operatorFather = getFatherChain(m);
            if (operatorFather != null) {
                chainsList.add(operatorFather);
            }
        }
        chainsList.add(movedOut);
        String[] allOwners = StringArrayUtils.union(chainsList);//all owners(direct and chain's) will be logged

        //select those users whose 'viewId' should be operator and its father
        String[] operatorFather = getFatherChain(msg.getOperatorId());
        if (operatorFather == null) { //use an empty string array
            operatorFather = new String[0];
        }

        List<String> operatorAndFather = new ArrayList<>();
        Collections.addAll(operatorAndFather, operatorFather);
        operatorAndFather.add(msg.getOperatorId());

        String[] operatorAndFatherArray = new String[operatorAndFather.size()];
        operatorAndFather.toArray(operatorAndFatherArray);
        return StringArrayUtils.removeSame(allOwners, operatorAndFatherArray);
    }

    /**
     * Logs an operation on a device for its direct owners other than the operator, with msgType as
     * the log type and each owner's own name for the device. It returns early when the owners are
     * null or the operator has no chain, so the null-chain branch of generateShips is never
     * reached from here.
     */
    @Override
    public void processTunnelOperated(AlarmLogMessage msg) {
        LOG.debug("process tunnel event: {}", msg);
        //1 find direct owner which is not operator
        List<DevOwner> devOwners = devOwnerDao.queryDirectOwnersExceptYsId(msg.getDeviceId(), msg.getOperatorId());
        if (devOwners == null) {//no need to log
            return;
        }
        //2 get operator father chain(exclude self)
        String[] fatherChain = getFatherChain(msg.getOperatorId());
        if (fatherChain == null) {
            return;
        }
        //3 generate ship
        List<OwnerOperator> ownerOperatorShips = generateShips(getDevOwnersFromList(devOwners), fatherChain, msg.getOperatorId());
        if (ownerOperatorShips.size() > 0) {
            List<LogMsgReader> logMsgReaders = new ArrayList<>();
            for (OwnerOperator ownerOperatorShip : ownerOperatorShips) {
                LogMsgReader logMsgReader = new LogMsgReader();
                logMsgReader.setLogId(msg.getLogId());
                logMsgReader.setYsId(ownerOperatorShip.getYsId());
                logMsgReader.setOperatorName(getOperatorName(ownerOperatorShip.getOperatorId()));
                logMsgReader.setLogType(msg.getMsgType());
                logMsgReader.setDeviceName(groupDeviceDao.queryDeviceName(ownerOperatorShip.getYsId(), msg.getDeviceId()));
                logMsgReaders.add(logMsgReader);
            }
            logDao.batchInsertLogMsgReader(logMsgReaders);
        }
    }

    /**
     * Maps ADMIN_OPERATOR_ID, which generateShips uses for owners outside the chain, to #admin
     * without a database call; any other id is looked up as a nickname.
     */
    public String getOperatorName(String operatorId) {
        if (operatorId.equals(ADMIN_OPERATOR_ID)) {
            //the operator is the admin, give '#admin'
            return ADMIN;
        }
        return userDao.queryNickName(operatorId);
    }


    /**
     * With no log readers, each settings row whose switch for the alarm type equals NOTIFY gets a
     * reader with no operator name and a device name queried per user. With log readers, only
     * users present in both lists qualify, and they take operator and device names from their log
     * reader. An email is added only when the user's enable-notify flag is NOTIFY too. An empty
     * list skips its insert or push.
     */
    private void insertAlarmMsgReaderAndPushEmail(AlarmLogMessage msg
            , List<DevOwnerSettings> devOwnerSettings
            , List<LogMsgReader> logMsgReaders) {
        List<AlarmMsgReader> msgReaders = new ArrayList<>();
        List<EmailMessage> emailQueue = new ArrayList<>();
        //有两类type的alarmMsgReader，以logType为判断基础
        if (logMsgReaders.size() == 0) {
            for (DevOwnerSettings ownerNotifySetting : devOwnerSettings) {
                //enable notify and the 'owner_setting' of this owner enable: add alarmMsgReader
                int alarmTypeId = msg.getAlarmTypeId();
                // A type missing from switchMap counts as off.
                if (ownerNotifySetting.getSwitchMap().get(alarmTypeId) != null
                        && ownerNotifySetting.getSwitchMap().get(alarmTypeId) == NOTIFY) {
                    msgReaders.add(new AlarmMsgReader(msg.getAlarmId(), ownerNotifySetting.getYsId(), null
                            , msg.getAlarmTypeId(), Alarm.typeLevelMap.get(msg.getAlarmTypeId())));
                    if (enableNotify(ownerNotifySetting.getYsId())) {
                        //generate email object and queue it
                        String deviceName = groupDeviceDao.queryDeviceName(ownerNotifySetting.getYsId(), msg.getDeviceId());
                        emailQueue.add(new EmailMessage(ownerNotifySetting.getYsId(), msg.getAlarmTypeId(),
                                msg.getMsgDetail(), null,
                                deviceName, null, msg.getTime()));
                    }
                }
            }
        } else {
            // Every log reader is compared with every settings row, so a user listed twice among
            // the log readers gets two alarm readers and two emails.
            for (LogMsgReader logMsgReader : logMsgReaders) {
                for (DevOwnerSettings ownerNotifySetting : devOwnerSettings) {
                    // The null test must come before the == NOTIFY test: the switch value is
                    // boxed, and comparing a null one with an int unboxes it and throws.
                    if (logMsgReader.getYsId().equals(ownerNotifySetting.getYsId())
                            && ownerNotifySetting.getSwitchMap().get(msg.getAlarmTypeId()) != null
                            && ownerNotifySetting.getSwitchMap().get(msg.getAlarmTypeId()) == NOTIFY) {
                        //enable 'owner_setting' of this owner enable: add AlarmMsgReader
                        msgReaders.add(new AlarmMsgReader(msg.getAlarmId(), logMsgReader.getYsId(), logMsgReader.getOperatorName()
                                , msg.getAlarmTypeId(), Alarm.typeLevelMap.get(msg.getAlarmTypeId())));
                        if (enableNotify(ownerNotifySetting.getYsId())) {
                            //generate email object and queue it
                            emailQueue.add(new EmailMessage(ownerNotifySetting.getYsId(), msg.getAlarmTypeId(),
                                    msg.getMsgDetail(), logMsgReader.getOperatorName(),
                                    logMsgReader.getDeviceName(), msg.getOperatorIp(), msg.getTime()));
                        }
                    }
                }
            }
        }

        //insert alarmReaderList to table
        if (msgReaders.size() > 0) {
            alarmDao.batchInsertAlarmMsgReader(msgReaders);
        }

        //6 push
        if (emailQueue.size() > 0) {
            emailService.pushMsg2EmailQueue(emailQueue);
        }
    }

    private boolean enableNotify(String ysId) {
        return userDao.queryEnableNotify(ysId) == NOTIFY;
    }

    /**
     * insert alarm_msg and get *alarmId*
     */
    private void insertAlarmMsg(AlarmLogMessage msg) {
        AlarmMsg alarmMsg = new AlarmMsg(msg.getDeviceId(), msg.getMsgDetail(),
                msg.getOperatorIp(), msg.getTime(), msg.getOperatorId());
        // The id is read back from alarmMsg after this call, so the insert must fill it; all later
        // alarm readers for this event take their alarmId from msg.
        alarmDao.insertAlarmAndGetId(alarmMsg);
        msg.setAlarmId(alarmMsg.getId());
        LOG.info("insert alarm into database with alarm id: {}", alarmMsg.getId());
    }

    public String[] getDevOwnersFromList(List<DevOwner> devOwners) {
        String[] devOwnerArray = new String[devOwners.size()];
        for (int i = 0; i < devOwnerArray.length; i++) {
            devOwnerArray[i] = devOwners.get(i).getYs_id();
        }
        return devOwnerArray;
    }

    /**
     * Splits the stored chain on commas, or returns null when none is stored; generateShips pairs
     * the last element with the operator itself.
     */
    public String[] getFatherChain(String ys_id) {
        String operatorFatherChain = userChainDao.getFatherChain(ys_id);
        if (null == operatorFatherChain) {
            return null;
        }
        return operatorFatherChain.split(",");
    }

    /**
     * generate log_msg_reader users should get msg
     * 比如：一个设备，它的主人是A，A的主人是B，操作者是C
     * 走这个方法时，上面的传进来的ownerIds应该是A,B
     */
    public List<OwnerOperator> generateShips(String[] ownerIds, String[] operatorFatherIds, String operatorId) {
        List<OwnerOperator> ownerOperatorShips = new ArrayList<>();
        if (operatorFatherIds == null) {//no father chain: every owner sees the admin as operator
            for (String ownerId : ownerIds) {
                ownerOperatorShips.add(new OwnerOperator(ownerId, ADMIN_OPERATOR_ID));
            }
        } else {
            for (String ownerId : ownerIds) {
                int flag = 0;
                // An owner found at position j is paired with the entry at j+1, or with operatorId
                // when j is the last position; an owner not in the chain gets ADMIN_OPERATOR_ID.
                // For chain B,X, operator C and owners A,B, B gets X and A gets the admin id.
                for (int j = operatorFatherIds.length - 1; j >= 0; j--) {//  from near to far
                    if (ownerId.equals(operatorFatherIds[j])) {
                        flag = 1;
                        if (j == operatorFatherIds.length - 1) {
                            ownerOperatorShips.add(new OwnerOperator(ownerId, operatorId));
                        } else { //get next one: father or self
                            ownerOperatorShips.add(new OwnerOperator(ownerId, operatorFatherIds[j + 1]));
                        }
                    }
                }
                if (flag == 0) {
                    ownerOperatorShips.add(new OwnerOperator(ownerId, ADMIN_OPERATOR_ID));
                }
            }
        }
        return ownerOperatorShips;
    }

}
