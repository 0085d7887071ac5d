/*
 * Declares no members; it implements AdComplianceService with only what that interface supplies.
 */
package app.ads.listener;

public final class EmptyAdListener implements AdComplianceService {
}
