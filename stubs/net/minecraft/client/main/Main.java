// Stand-in for the game host (Minecraft with Fabric Loader and Mod Menu): it loads the mods named by each
// fabric.mod.json on the classpath as the loader does, then runs typed commands, one a line, from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class Main {
    private final Minecraft minecraft;
    private final Map<String, String> translations = new HashMap<>();
    private final List<ModMenuApi> modMenuEntries = new ArrayList<>();
    /** The game runs 20 ticks a second; a test may set 0. */
    public long tickMillis = 50L;

    public Main(File gameDirectory) {
        this.minecraft = new Minecraft(gameDirectory);
    }

    public static void main(String[] args) throws Exception {
        String gameDir = "run";
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                gameDir = args[i + 1];
            }
        }
        Main host = new Main(new File(gameDir));
        host.load();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            host.run(line.trim());
        }
    }

    /** Reads every fabric.mod.json, calls the main entry points, then the client ones, and keeps the modmenu ones. */
    public void load() throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        Enumeration<URL> manifests = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (manifests.hasMoreElements()) {
            try (InputStream in = manifests.nextElement().openStream()) {
                JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                mods.add(mod);
                readLang(mod.get("id").getAsString());
            }
        }
        for (Object entry : entryPoints(mods, "main")) {
            ((ModInitializer) entry).onInitialize();
        }
        for (Object entry : entryPoints(mods, "client")) {
            ((ClientModInitializer) entry).onInitializeClient();
        }
        for (Object entry : entryPoints(mods, "modmenu")) {
            modMenuEntries.add((ModMenuApi) entry);
        }
        for (KeyMapping mapping : minecraft.keyMappings) {
            Identifier category = mapping.getCategory().id();
            System.out.println("key: " + translate(mapping.getName()) + " [" + (char) mapping.getKey() + "] ("
                    + translate("key.category." + category.getNamespace() + "." + category.getPath()) + ")");
        }
    }

    private static List<Object> entryPoints(List<JsonObject> mods, String kind) throws Exception {
        List<Object> entries = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            JsonArray names = all == null || !all.has(kind) ? new JsonArray() : all.getAsJsonArray(kind);
            for (JsonElement name : names) {
                // Only plain class names are taken, each made by its no-argument constructor;
                // Fabric Loader also accepts Class::member names and adapter objects.
                entries.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return entries;
    }

    private void readLang(String namespace) throws IOException {
        // Only en_us.json is read, once, at load, and the lang command does not reread it;
        // Minecraft loads the selected language over English and reloads on a change.
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                JsonObject lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                lang.entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
            }
        }
    }

    private String translate(String key) {
        return translations.getOrDefault(key, key);
    }

    /** Runs one typed command and prints what it did. */
    public void run(String line) throws InterruptedException {
        String[] words = line.split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "" -> {
            }
            case "join" -> {
                minecraft.player = new LocalPlayer();
                System.out.println("joined a world");
            }
            case "key" -> {
                for (KeyMapping mapping : minecraft.keyMappings) {
                    if (arg.length() == 1 && mapping.getKey() == Character.toUpperCase(arg.charAt(0))) {
                        mapping.click();
                    }
                }
            }
            case "tick" -> {
                int count = arg.isEmpty() ? 1 : Integer.parseInt(arg);
                for (int i = 0; i < count; i++) {
                    for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
                        listener.onEndTick(minecraft);
                    }
                    Thread.sleep(tickMillis);
                }
            }
            case "give" -> give(arg.split("\\s+"));
            case "hud" -> {
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                for (HudElement element : HudElementRegistry.elements()) {
                    element.render(graphics, new DeltaTracker());
                }
                print("hud", graphics);
            }
            case "lang" -> minecraft.getLanguageManager().setSelected(arg);
            case "modmenu" -> {
                // Every entry's screen opens in turn, each over the one before; Mod Menu opens
                // just the mod picked in its list, with that list as the parent.
                for (ModMenuApi entry : modMenuEntries) {
                    minecraft.gui.setScreen(entry.getModConfigScreenFactory().create(minecraft.gui.screen));
                    System.out.println("opened screen: " + minecraft.gui.screen.getTitle().getString());
                }
            }
            case "screen" -> {
                Screen screen = minecraft.gui.screen;
                if (screen == null) {
                    System.out.println("no screen is open");
                    return;
                }
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                screen.extractRenderState(graphics, 0, 0, 0.0F);
                print("screen", graphics);
            }
            case "click" -> click(arg);
            default -> System.out.println("unknown command: " + line);
        }
    }

    private void give(String[] args) {
        if (minecraft.player == null) {
            System.out.println("give needs a world: join first");
            return;
        }
        Item item;
        try {
            item = BuiltInRegistries.ITEM.getValue(Identifier.parse(args[0]));
        } catch (IllegalArgumentException e) {
            item = Items.AIR;
        }
        if (item == Items.AIR) {
            System.out.println("no item is called " + args[0]);
            return;
        }
        int count = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        minecraft.player.getInventory().add(new ItemStack(item, count));
        System.out.println("gave " + count + " " + item);
    }

    private void click(String label) {
        Screen screen = minecraft.gui.screen;
        for (Button button : screen == null ? List.<Button>of() : screen.children()) {
            // Buttons are found by exact label text and pressed directly; in the game a press
            // comes from a mouse click inside the button's bounds.
            if (button.getMessage().getString().equals(label)) {
                button.onPress();
                System.out.println("clicked " + label);
                return;
            }
        }
        System.out.println("no button is labelled " + label);
    }

    private static void print(String what, GuiGraphicsExtractor graphics) {
        System.out.println(what + (graphics.drawn.isEmpty() ? ": nothing drawn" : ":"));
        graphics.drawn.forEach(drawn -> System.out.println("  " + drawn));
    }
}
