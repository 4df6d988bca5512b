/*
 * Quartz job that counts the previous calendar day's service invocations per service and status
 * and stores them in service_invocation_stat. execute works out the day's bounds in the JVM's
 * default time zone and hands them to stat. The monthly job also calls stat, with its own period
 * label and range.
 */
package com.lorvetro.control.jobs;

import com.lorvetro.common.framework.spring.ServiceBeanContext;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.utils.LogUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 每天统计前一天各服务的调用情况（按状态计数）并持久化
 */
public class ServiceInvocationDailyStatJob implements Job {

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        // Truncating the current time to midnight gives the exclusive end. A firing at 00:05 on
        // the 10th yields end = 10th 00:00 and start = 9th 00:00, and so does any other firing
        // time on the 10th.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        Calendar start = (Calendar) end.clone();
        // Stepping back a calendar day rather than 24 hours keeps the range one whole day, even
        // across a daylight-saving change.
        start.add(Calendar.DAY_OF_MONTH, -1);
        stat("day", start.getTime(), end.getTime());
    }

    /**
     * Counts each service's invocations in [start, end) by status and keeps one row a service and
     * status in service_invocation_stat, replacing the rows of an earlier run of the same period.
     */
    static void stat(String period, Date start, Date end) throws JobExecutionException {
        // The data source is looked up by bean name from the Spring context on every run; the job
        // keeps no fields. A failure here happens outside the try block and is not wrapped.
        DataSource dataSource = (DataSource) ServiceBeanContext.getInstance().getBean("dataSource");
        try (Connection conn = dataSource.getConnection()) {
            // The codes and their statuses are read before anything is deleted, so if this query
            // fails the earlier rows stay in place.
            Map<String, List<String>> codes = LogUtil.queryServiceInvocationCodes(start, end);
            try (PreparedStatement delete = conn.prepareStatement(
                    "DELETE FROM service_invocation_stat WHERE period = ? AND start_time = ?")) {
                delete.setString(1, period);
                delete.setTimestamp(2, new Timestamp(start.getTime()));
                delete.executeUpdate();
            }
            try (PreparedStatement insert = conn.prepareStatement("INSERT INTO service_invocation_stat"
                    + " (id, period, start_time, end_time, code, status, count) VALUES (?, ?, ?, ?, ?, ?, ?)")) {
                for (Map.Entry<String, List<String>> code : codes.entrySet()) {
                    for (String status : code.getValue()) {
                        insert.setString(1, IDGenerator.getID());
                        insert.setString(2, period);
                        insert.setTimestamp(3, new Timestamp(start.getTime()));
                        insert.setTimestamp(4, new Timestamp(end.getTime()));
                        insert.setString(5, code.getKey());
                        insert.setString(6, status);
                        // Each count is its own query per service and status: a range with 20
                        // services of 3 statuses each makes 60 count queries.
                        insert.setLong(7, LogUtil.queryServiceInvocationStat(code.getKey(), start, end, status));
                        // Rows are written one at a time, and no commit or transaction is managed
                        // here.
                        insert.executeUpdate();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure inside the try, whether from SQL or the log queries, reaches Quartz as a
            // JobExecutionException wrapping the cause.
            throw new JobExecutionException(e);
        }
    }
}
