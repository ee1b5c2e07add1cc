/* Replacement for the maker's in-house map library (not served): event carrying a street-view lookup's answer. */
package common.map.core.bean;

public class StreetDataResult {
    public boolean success;
    /** The response body. */
    public String result;
}
