package app.task;

/**
 * Implementations decide where and how a Task runs; the Task's type parameter fixes runTask's
 * result type.
 */
public interface TaskRunner {

    // Ejecuta la tarea y devuelve su resultado.
    <T> T runTask(Task<T> task);

    // Unidad ejecutora basica de tarea.
    interface Task<T> {
        T execute();
    }

}
