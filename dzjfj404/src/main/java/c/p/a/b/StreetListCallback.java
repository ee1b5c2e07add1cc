package c.p.a.b;

/** Stand-in for the in-house scenic-spot list result event; delivered to StreetListEvent subscribers. */
public class StreetListCallback extends StreetListEvent {
}
