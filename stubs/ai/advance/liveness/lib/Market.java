// Stand-in for the advance.ai liveness SDK 2.x (not served here): the market a licence is issued
// for. Only the market the app names is here; its alias is what initWithLicense sends to AuthManager.
package ai.advance.liveness.lib;

public enum Market {
    Nigeria("Nigeria");

    private final String alias;

    Market(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
