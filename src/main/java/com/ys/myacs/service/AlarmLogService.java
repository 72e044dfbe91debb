/*
 * Declares one handler per event an "alarm" job can report: a device alarm, a device added,
 * deleted or moved, and a tunnel operation.
 */
package com.ys.myacs.service;

import com.ys.myacs.queue.bean.AlarmLogMessage;

public interface AlarmLogService {

    void processDeviceAlarm(AlarmLogMessage msg);

    void processDeviceAdded(AlarmLogMessage msg);

    void processDeviceDeleted(AlarmLogMessage msg);

    void processDeviceMoved(AlarmLogMessage msg);

    void processTunnelOperated(AlarmLogMessage msg);
}
