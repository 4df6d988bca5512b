/*
 * Quartz job that stores the previous calendar month's invocation counts per service and status by
 * calling the daily job's stat with the label month.
 */
package com.lorvetro.control.jobs;

import java.util.Calendar;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 每月统计上一个月各服务的调用情况（按状态计数）并持久化
 */
public class ServiceInvocationMonthlyStatJob implements Job {

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        Calendar end = Calendar.getInstance();
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        Calendar start = (Calendar) end.clone();
        // A run on any day of March gives end = 1 March 00:00 and start = 1 February 00:00. A
        // January run steps back into December of the prior year.
        start.add(Calendar.MONTH, -1);
        ServiceInvocationDailyStatJob.stat("month", start.getTime(), end.getTime());
    }
}
