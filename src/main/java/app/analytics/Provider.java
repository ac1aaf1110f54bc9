/*
 * Lists the analytics back ends that a tracking call can be routed to.
 */
package app.analytics;

public enum Provider {
    FIREBASE,
    MIXPANEL
}
