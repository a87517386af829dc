/*
 * Contract for finishing a job with a reschedule flag, asking shouldStop by id, and handling an
 * intent.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {
    void finishJob(JobParameters jobParameters, boolean reschedule);

    boolean shouldStop(int id);
    void handleIntent(Intent intent);
}
