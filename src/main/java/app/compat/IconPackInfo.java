package app.compat;

import android.os.Bundle;

// The pack behind an icon-pack info card, with the navigator and options its launch uses.
public final class IconPackInfo extends PackSource {
    public IconPackInfo(IconPackManager manager, Navigator navigator, Bundle config) {
        super(manager);
        this.navigator = navigator;
        this.config = config;
    }
}
