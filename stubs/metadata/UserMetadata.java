// Stand-in for Crashlytics' UserMetadata (alias package metadata): the user and custom keys kept for crash reports.
package metadata;

public class UserMetadata {
}
