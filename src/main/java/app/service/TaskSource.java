/*
 * Lets implementing classes expose a Google Play services Task through getTask.
 */
package app.service;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    Task getTask();
}
