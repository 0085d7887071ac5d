package app.ads.listener;

/**
 * Compliance hooks of the ad SDK (AmberAdSdk.getAdComplianceService). The app uses the plain
 * {@link EmptyAdListener}, so nothing is intercepted and the interface declares no members.
 */
public interface AdComplianceService {
}
