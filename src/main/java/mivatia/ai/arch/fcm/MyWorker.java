/*
 * A WorkManager worker that, when run, only writes a fixed message through LogUtils and reports
 * success, so WorkManager does not retry this job.
 */
package mivatia.ai.arch.fcm;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.conversation.db.LogUtils;

public final class MyWorker
  extends Worker
{
  public MyWorker(Context appContext, WorkerParameters workerParams)
  {
    super(appContext, workerParams);
  }
  
  @Override
  public final ListenableWorker.Result doWork()
  {
    LogUtils.log("MyWorker", "Performing long running task in scheduled job", 4);
    // Success is returned whatever happens; no input data is read.
    ListenableWorker.Result result = ListenableWorker.Result.success();
    return result;
  }
}
