package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a task from the status of a remote call: success, or an ApiException carrying it. */
public class TaskResultHolder implements BaseImplementation.ResultHolder<Status> {
    private final TaskCompletionSource taskCompletionSource;

    public TaskResultHolder(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void setResult(Status status) {
        if (status.isSuccess()) {
            taskCompletionSource.setResult(null);
        } else {
            taskCompletionSource.setException(new ApiException(status));
        }
    }
}
