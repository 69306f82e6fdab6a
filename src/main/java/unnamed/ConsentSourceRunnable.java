/*
 * Proposes a consent source to stored preferences and logs the numeric source when the preferences
 * reject it. When it is accepted, a pending consent update is applied if the feature flag is on
 * and one exists; otherwise consent is re-evaluated with updateConsent(false).
 */
package unnamed;

public final class ConsentSourceRunnable implements Runnable {
    public final ConsentSource consentSource;

    public final ActivityHost context;

    public ConsentSourceRunnable(ActivityHost context, ConsentSource consentSource) {
        this.consentSource = consentSource;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!context.getPreferences().updateConsentSource(consentSource)) {
            context.getLogger().getChannel().log("Lower precedence consent source ignored, proposed source", Integer.valueOf(consentSource.getSource()));
        } else if (!context.getConfig().isEnabled(FeatureKeys.CONSENT_FLAG) || !context.getConsentManager().hasPendingUpdate()) {
            context.getConsentManager().updateConsent(false);
        } else {
            context.getConsentManager().applyPendingUpdate();
        }
    }
}
