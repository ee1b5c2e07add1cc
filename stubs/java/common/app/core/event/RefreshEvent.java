/* Replacement for the maker's in-house event library (not served): location services may have changed, locate again. */
package common.app.core.event;

public class RefreshEvent {
}
