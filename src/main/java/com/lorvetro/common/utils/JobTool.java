/*
 * Keeps one Quartz scheduler behind the singleton, created on first use, and schedules jobs by
 * name on cron expressions. Scheduling a name again replaces the earlier job and its trigger.
 */
package com.lorvetro.common.utils;

import com.lorvetro.common.framework.Exception.JobException;

import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Schedules jobs on cron expressions with one Quartz scheduler.
 */
public class JobTool {
    private static final JobTool INSTANCE = new JobTool();

    private Scheduler scheduler;

    public static JobTool getInstance() {
        return INSTANCE;
    }

    /** Schedules the job under the name on the cron expression, replacing a job of that name. */
    public synchronized void addJob(String name, String cron, Class<? extends Job> jobClass) throws JobException {
        try {
            // The default scheduler is created and started by the first addJob. The method is
            // synchronized, so two first calls cannot both create it.
            if (scheduler == null) {
                scheduler = StdSchedulerFactory.getDefaultScheduler();
                scheduler.start();
            }
            JobDetail job = JobBuilder.newJob(jobClass).withIdentity(name).build();
            // The job and its trigger share the name. An invalid cron string makes cronSchedule
            // throw a RuntimeException, which is caught below.
            Trigger trigger = TriggerBuilder.newTrigger().withIdentity(name)
                    .withSchedule(CronScheduleBuilder.cronSchedule(cron)).build();
            // Deleting first lets scheduleJob accept a name that is already in use, which it would
            // otherwise reject; when no job has the name, the delete does nothing.
            scheduler.deleteJob(job.getKey());
            scheduler.scheduleJob(job, trigger);
        } catch (SchedulerException | RuntimeException e) {
            // Scheduler and cron failures both reach the caller as one checked exception naming
            // the job.
            throw new JobException("job " + name + " not scheduled", e);
        }
    }
}
