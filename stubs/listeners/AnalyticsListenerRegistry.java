// Stand-in for Crashlytics' BreadcrumbSource (alias package listeners): where analytics listeners are registered.
package listeners;

public interface AnalyticsListenerRegistry {
    void register(AnalyticsListener listener);
}
