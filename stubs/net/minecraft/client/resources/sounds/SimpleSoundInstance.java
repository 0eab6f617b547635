// Stand-in for Minecraft's sound instance: a sound and a volume.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(SoundEvent sound, float volume) {
    public static SimpleSoundInstance forUI(SoundEvent sound, float volume) {
        return new SimpleSoundInstance(sound, volume);
    }
}
