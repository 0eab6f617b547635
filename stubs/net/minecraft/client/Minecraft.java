// Stand-in for Minecraft's client: the one game instance, which the host makes before any mod class loads.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static Minecraft instance;

    public final File gameDirectory;
    /** null until a world is joined. */
    public LocalPlayer player;
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    /**
     * Key mappings are kept on the client here; Minecraft keeps them in its options' key mapping
     * array.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    private final LanguageManager languageManager = new LanguageManager();

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }
}
