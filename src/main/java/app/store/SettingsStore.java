/*
 * Pairs a TariffItem owner with the shared Prefs instance that PrefsProvider returns for the name
 * "common" at construction time.
 */
package app.store;

import app.tariff.TariffItem;

import app.prefs.Prefs;
import app.prefs.PrefsProvider;

public final class SettingsStore {
    private final TariffItem owner;
    private final Prefs prefs;

    public SettingsStore(TariffItem owner) {
        Prefs prefs = PrefsProvider.getPrefs("common");
        this.owner = owner;
        this.prefs = prefs;
    }
}
