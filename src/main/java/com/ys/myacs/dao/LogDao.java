/*
 * Stores, in one statement, the rows that show one log entry to each of its readers.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.LogMsgReader;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;

public interface LogDao {

    /**
     * Every reader becomes one tuple of a single INSERT; an empty list leaves VALUES with nothing
     * after it.
     */
    @Insert("<script>INSERT INTO log_msg_reader (log_id, ys_id, operator_name, device_name, log_type) VALUES"
            + "<foreach collection='readers' item='r' separator=','>"
            + "(#{r.logId}, #{r.ysId}, #{r.operatorName}, #{r.deviceName}, #{r.logType})</foreach></script>")
    void batchInsertLogMsgReader(@Param("readers") List<LogMsgReader> readers);
}
