package core.platform.app.event;

import com.weltanor.dzjfj404.net.DataResponse;

/**
 * Stand-in for the in-house request-result event (core.platform.app.event): the outcome of a network request, posted
 * on EventBus.
 */
public class ResultEvent<T> {
    /**
     * The fields have no defaults beyond Java's: false and null until set.
     */
    public boolean success;
    public String tag;
    public DataResponse<T> response;
}
