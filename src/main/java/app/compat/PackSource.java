package app.compat;

import android.os.Bundle;

import java.util.List;

// What an icon-pack page works on: the chosen pack and its blacklisted apps, as the manager loads
// them; reload() reads both again.
public class PackSource implements ParentDialog {
    public final IconPackManager manager;
    public IconPack pack;
    public List<IconPackEntry> packs;
    public Navigator navigator;
    public Bundle config;
    public ListResult root;

    public PackSource(IconPackManager manager) {
        this.manager = manager;
        reload();
    }

    public void reload() {
        pack = manager.currentPack();
        packs = manager.blacklistedApps();
    }
}
