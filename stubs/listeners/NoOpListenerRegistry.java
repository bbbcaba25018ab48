// Stand-in for Crashlytics' disabled breadcrumb source (alias package listeners): takes listeners and never calls them.
package listeners;

public class NoOpListenerRegistry implements AnalyticsListenerRegistry {
    @Override
    public void register(AnalyticsListener listener) {
    }
}
