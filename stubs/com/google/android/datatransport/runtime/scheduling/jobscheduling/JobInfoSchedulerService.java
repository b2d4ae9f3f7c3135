/*
 * Stand-in for the datatransport runtime's JobInfoSchedulerService (no served artifact): the job
 * service that uploads queued events; the upload back end is a host, so a job finishes at once
 * (DispatchRunnable kind 26) without rescheduling.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
