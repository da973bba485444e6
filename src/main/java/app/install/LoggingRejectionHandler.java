package app.install;

import common.text.StringUtils2;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class LoggingRejectionHandler implements RejectedExecutionHandler {

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        // Rejected tasks are dropped; this only logs when logging is enabled.
        if (Logger.enabled) {
            Logger.log(StringUtils2.of("Task rejected by ").append(executor.toString()).toString());
        }
    }

}
