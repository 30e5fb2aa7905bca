package unnamed;

import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A status callback that completes its task as {@link TaskResultHolder} does. */
public class TaskStatusCallback extends StatusCallback {
    public TaskStatusCallback(TaskCompletionSource taskCompletionSource) {
        super(new TaskResultHolder(taskCompletionSource));
    }
}
