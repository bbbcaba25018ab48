// Stand-in for Crashlytics' native SessionData (alias package report): the app, OS and device data a native session opens with.
package report;

public final class SessionData {
}
