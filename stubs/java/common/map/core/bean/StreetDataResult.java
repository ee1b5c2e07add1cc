package common.map.core.bean;

/** Stand-in for the in-house street-view look-up result event: the response body of the look-up. */
public class StreetDataResult {
    public boolean success;
    public String result;
}
