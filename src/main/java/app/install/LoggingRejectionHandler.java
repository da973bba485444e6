/*
 * Handles tasks a full pool turns away by logging the executor when logging is enabled; the
 * rejected task is dropped and never run.
 */
package app.install;

import app.util.StringUtils;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class LoggingRejectionHandler implements RejectedExecutionHandler {

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        if (Logger.enabled) {
            Logger.log(StringUtils.newBuilder("Task rejected by ").append(executor.toString()).toString());
        }
    }

}
